/*
 * Singleton whose static field holds one shared MethodPair, which stays null until it is assigned.
 */
package app.reflect.annotations;

public final class ReflectionCache {
    public static final ReflectionCache INSTANCE = new ReflectionCache();
    public static MethodPair cachedMethods;
}
