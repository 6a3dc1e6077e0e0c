// Stand-in for the Bigo Ads SDK's internal logger (sg.bigo.ads.bm.a; the SDK is not served), with only the
// member installations.Helpers calls. It records and sends nothing.
package sg.bigo.ads.bm;

public class a_2 {
    /** Logs an SDK message: dropped. */
    public static void a(int level, int id, String tag, String message) {
    }
}
