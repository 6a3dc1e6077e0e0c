package base;

/**
 * Marker that every callback interface of app.common.callback (Function0 ... Function8) extends:
 * something that can be invoked. It has no members of its own.
 */
public interface Invocable {
}
