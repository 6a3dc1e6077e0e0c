/*
 * Builds a lookup table sized to the number of LoginStep constants and fills its first five slots,
 * indices 0 to 4, with 1 to 5.
 */
package app.navigation2;

import app.login.LoginStep;

/**
 * Switch table over {@link LoginStep} constants.
 */
public abstract class LoginSwitchMap {
    public static final int[] $SwitchMap$vl$b_2;

    static {
        int[] table = new int[LoginStep.values().length];
        try {
            LoginStep step = LoginStep.LOGIN;
            // Each slot is set in its own try block, so a NoSuchFieldError raised while reading
            // the constant leaves only that slot at zero and the others are still filled.
            table[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStep step = LoginStep.LOGIN;
            table[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStep step = LoginStep.LOGIN;
            table[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStep step = LoginStep.LOGIN;
            table[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStep step = LoginStep.LOGIN;
            table[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vl$b_2 = table;
    }
}
