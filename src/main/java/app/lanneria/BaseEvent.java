/*
 * Abstract event base with no members of its own; getTimeMillis stays abstract.
 */
package app.lanneria;

public abstract class BaseEvent extends BaseSerializableModel {}
