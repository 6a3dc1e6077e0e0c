/*
 * Final PageHistorySource that only forwards its SolroToSource to the superclass constructor.
 */
package app.historycache;

import app.historycache.request.PageHistorySource;
import solroto.SolroToSource;

public final class ChatListLoader extends PageHistorySource {

    public ChatListLoader(SolroToSource source) {
        super(source);
    }
}
