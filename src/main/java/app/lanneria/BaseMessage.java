/*
 * Abstract message base with no members of its own; getTimeMillis stays abstract.
 */
package app.lanneria;

public abstract class BaseMessage extends BaseSerializableModel {}
