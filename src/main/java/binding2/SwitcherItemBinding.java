/*
 * View binding for a list row that pairs a SwitcherX toggle with a text label inside a
 * RelativeLayout root.
 */
package binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bitvale.switcher.SwitcherX;

import androidx.viewbinding.ViewBinding;

public final class SwitcherItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final SwitcherX switcher;
    public final AppCompatTextView textView;

    /**
     * The caller supplies views already found in the inflated row, and nothing here checks them
     * for null.
     */
    public SwitcherItemBinding(RelativeLayout root, SwitcherX switcher, AppCompatTextView textView) {
        this.root = root;
        this.switcher = switcher;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
