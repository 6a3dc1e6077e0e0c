package com.ru.notifications.repackage.gson.internal.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * {@link ReflectionAccessor} implementation which uses older reflection based APIs for Java versions
 * Java 8 and lower and therefore also works on Android versions.
 */
final class PreJava9ReflectionAccessor extends ReflectionAccessor {
    @Override public void makeAccessible(AccessibleObject ao) {
        // Lifts Java language access checks on this member so private fields and constructors can
        // be used reflectively.
        ao.setAccessible(true);
    }

}
