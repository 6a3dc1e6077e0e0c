/*
 * Pops the back stack through the named entry, inclusive (flag 1), but only when it holds entries.
 */
package by.soldeto.lib.helper.fragment;

import androidx.fragment.app.FragmentManager;

public class FragmentHelper {


    public static void clearBackStack(FragmentManager fragmentManager, String name) {
        if (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStackImmediate(name, 1);
    }
}
