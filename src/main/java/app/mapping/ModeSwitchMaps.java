/*
 * Builds a table once, when the class loads, that maps Mode slot indices to codes 1 to 13, and
 * publishes it through the static field.
 */
package app.mapping;

import model.Mode;

public abstract class ModeSwitchMaps {

    public static final int[] $SwitchMap$model$Mode;

    static {
        // Codes do not follow slot order: slot 1 gets 5, while slots 2, 3 and 4 get 2, 3 and 4, so
        // a lookup of slot 1 returns 5. Mode needs at least 13 values, because a shorter array
        // throws ArrayIndexOutOfBoundsException here, and the catch clauses do not handle that
        // exception.
        int[] is = new int[Mode.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError error) {}
        try {
            is[4] = 4;
        } catch (NoSuchFieldError error) {}
        try {
            is[1] = 5;
        } catch (NoSuchFieldError error) {}
        try {
            is[5] = 6;
        } catch (NoSuchFieldError error) {}
        try {
            is[6] = 7;
        } catch (NoSuchFieldError error) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError error) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError error) {}
        try {
            is[9] = 10;
        } catch (NoSuchFieldError error) {}
        try {
            is[10] = 11;
        } catch (NoSuchFieldError error) {}
        try {
            is[11] = 12;
        } catch (NoSuchFieldError error) {}
        try {
            is[12] = 13;
        } catch (NoSuchFieldError error) {}
        $SwitchMap$model$Mode = is;
    }
}
