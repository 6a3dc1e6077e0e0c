/*
 * Data-free PageState with one shared instance; LoadTrigger checks for it by type.
 */
package app.history.state;

public final class Idle implements PageState
{
	public static final Idle instance = new Idle();
}
