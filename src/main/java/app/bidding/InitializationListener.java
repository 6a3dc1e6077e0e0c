/*
 * Implements MolocoInitializationListener but declares no members of its own.
 */
package app.bidding;

import com.moloco.sdk.publisher.MolocoInitializationListener;

public final class InitializationListener implements MolocoInitializationListener {
}
