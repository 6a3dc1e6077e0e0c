/*
 * Holds a getter and a setter Method together; ReflectionCache keeps one such pair in a static
 * field.
 */
package app.reflect.annotations;

import java.lang.reflect.Method;

public final class MethodPair {

    public final Method getterMethod;
    public final Method setterMethod;

    public MethodPair(Method getterMethod, Method setterMethod) {
        this.getterMethod = getterMethod;
        this.setterMethod = setterMethod;
    }
}
