/*
 * Exposes one shared ResponseReader subclass instance through INSTANCE; it adds no members.
 */
package app.defaults;

public final class DefaultInstance extends ResponseReader {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
