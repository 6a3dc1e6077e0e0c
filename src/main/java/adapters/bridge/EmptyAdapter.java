/*
 * Makes a final DefaultHistorySource subclass that adds nothing and keeps the implicit no-argument
 * constructor.
 */
package adapters.bridge;

import app.historycache.request.DefaultHistorySource;

public final class EmptyAdapter extends DefaultHistorySource {
}
