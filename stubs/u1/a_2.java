// Stand-in for androidx.media3's AnalyticsListener.EventTime (media3 is not served) (not served), with only the members app.callbacks.BooleanAction, app.callbacks.TabsAction and app.util3.ReviewLoggerHolder uses.
// Does nothing real: no media, no ads, no tracking.
package u1;

public class a_2 {
}
