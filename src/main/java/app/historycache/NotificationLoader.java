/*
 * Final subclass of BaseHistorySource that adds no members of its own.
 */
package app.historycache;

import app.historycache.request.BaseHistorySource;

public final class NotificationLoader extends BaseHistorySource {

}
