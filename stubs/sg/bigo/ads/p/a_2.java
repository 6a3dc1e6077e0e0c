// Stand-in for a Bigo Ads SDK internal view (sg.bigo.ads.p.a; the SDK is not served), under the obfuscated
// name installations.Helpers.addSpaceView uses: a plain horizontal container. Shows no ads.
package sg.bigo.ads.p;

import android.content.Context;
import android.widget.LinearLayout;

public class a_2 extends LinearLayout {
    public a_2(Context context) {
        super(context);
    }
}
