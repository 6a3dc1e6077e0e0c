/*
 * Abstract BaseMessage subtype with no members of its own; getTimeMillis stays abstract.
 */
package app.lanneria;

public abstract class TypedMessage extends BaseMessage {}
