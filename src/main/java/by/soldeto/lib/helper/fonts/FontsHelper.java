/*
 * Changes fonts and finds text views by walking an activity's view tree depth-first, recursing
 * into every ViewGroup and handing each TextView leaf to a caller-supplied callback. The
 * constructor does the font pass right away, so getInstance applies fonts at once and returns a
 * new object on each call. To find the action bar title, the title is briefly replaced with an
 * eight-space marker. The tree is then searched for a TextView holding exactly that text, and the
 * old title is put back. Callbacks run synchronously inside the walk.
 */
package by.soldeto.lib.helper.fonts;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Class to change font recursively
 *
 */
public class FontsHelper {

    private FontsHelper(Activity activity, FontsHelperInterface fontsHelperInterface) {

        setTypefaceToAll(activity, fontsHelperInterface);
    }

    public static FontsHelper getInstance(Activity activity, FontsHelperInterface fontsHelperInterface) {

        return new FontsHelper(activity, fontsHelperInterface);
    }

    /**
     * Scanning views for one with text same as {@link android.app.ActionBar#getTitle()} from {@link android.app.Activity#getActionBar()} method.
     *
     * @param activity                 Activity
     * @param searchTextViewInterface  SearchTextViewInterface.
     */

    public static void scanForActionBarTextView(Activity activity, SearchTextViewInterface searchTextViewInterface) {
        // With no action bar the method returns early, so the callback is never invoked.
        if (activity == null || activity.getActionBar() == null || searchTextViewInterface == null) {
            return;
        }
        ActionBar actionBar = activity.getActionBar();
        // A null title is saved as "", so it is restored as an empty string rather than null.
        String actionBarTitle = actionBar.getTitle() != null ? actionBar.getTitle().toString() : "";
        // The marker stays set until the search ends, so the callback sees the TextView while it
        // still shows eight spaces; any other TextView holding exactly eight spaces is reported
        // too.
        actionBar.setTitle("        ");
        // Searches the whole window tree from the root view, whereas setActionBarFont searches
        // only the action bar container.
        searchForTextViewWithTitle(activity.findViewById(android.R.id.content).getRootView(), "        ", searchTextViewInterface);
        actionBar.setTitle(actionBarTitle);
    }

    /**
     * Scanning views for one with text.
     *
     * @param activity Activity.
     * @param title Text to search for.
     * @param searchTextViewInterface SearchTextViewInterface.
     */

    public static void scanForTextViewWithText(Activity activity, String title, SearchTextViewInterface searchTextViewInterface) {
        if (activity == null || title == null || searchTextViewInterface == null) {
            return;
        }
        searchForTextViewWithTitle(activity.findViewById(android.R.id.content).getRootView(), title, searchTextViewInterface);
    }


    /**
     * Set font to {@link android.app.ActionBar#getTitle()} from {@link android.app.Activity#getActionBar()} method if it's exists.
     *
     * @param activity                 Activity
     * @param typeface                 Font
     */

    public static void setActionBarFont(final Activity activity, final Typeface typeface) {
        if (activity == null || activity.getActionBar() == null) {
            return;
        }
        ActionBar actionBar = activity.getActionBar();
        final String actionBarTitle = actionBar.getTitle() != null ? actionBar.getTitle().toString() : "";
        actionBar.setTitle("        ");
        // If getActionBarView returns null, that view is neither a ViewGroup nor a TextView, so
        // nothing is found and the title is still restored.
        searchForTextViewWithTitle(getActionBarView(activity), "        ", new SearchTextViewInterface() {
            @Override
            public void found(TextView tv) {
                tv.setTypeface(typeface);
            }
        });
        actionBar.setTitle(actionBarTitle);
    }

    public static View getActionBarView(Activity activity){
        Window window = activity.getWindow();
        View v = window.getDecorView();
        // getIdentifier returns 0 when the framework has no resource with this name.
        int resId = activity.getResources().getIdentifier("action_bar_container", "id", "android");
        return v.findViewById(resId);
    }

    private static void setTypefaceToAll(Activity activity, FontsHelperInterface fontsHelperInterface) {
        // getRootView is called on the result of findViewById without a null check, so the content
        // view must already exist.
        setTypefaceToAll(activity.findViewById(android.R.id.content).getRootView(), fontsHelperInterface);
    }

    private static void setTypefaceToAll(View view, FontsHelperInterface fontsHelperInterface) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                setTypefaceToAll(child, fontsHelperInterface);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // A null callback still lets the walk visit every view, but nothing is changed.
            if (fontsHelperInterface != null) {
                fontsHelperInterface.setFont(textView);
            }
        }
    }

    private static void searchForTextViewWithTitle(View view, String title, SearchTextViewInterface searchTextViewInterface) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                searchForTextViewWithTitle(child, title, searchTextViewInterface);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Matching is exact, case-sensitive equality on the whole text, and every match is
            // reported, not just the first.
            if (textView.getText().toString().equals(title) && searchTextViewInterface != null) {
                searchTextViewInterface.found(textView);
            }
        }
    }

    public interface FontsHelperInterface {
        public abstract void setFont(TextView textView);
    }

    public interface SearchTextViewInterface {
        public abstract void found(TextView textView);
    }
}
