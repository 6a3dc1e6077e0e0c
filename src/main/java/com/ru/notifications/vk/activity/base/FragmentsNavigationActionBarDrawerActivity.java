/*
 * Hosts a stack of BaseFragment screens in one container inside a drawer layout, showing the
 * selected entry and hiding the others. The fragments list mirrors the fragment manager: each
 * fragment is added under a tag built from its list index. After recreation, the list is rebuilt
 * by looking those tags up, using the count and selected position saved in the bundle. Push, pop
 * and swap operations edit the list and a FragmentTransaction together, and set
 * selectedFragmentPosition to the top index. Swaps requested while paused are stored and replayed
 * in onResume.
 */
package com.ru.notifications.vk.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import by.soldeto.lib.helper.layout.Inflater;

import com.ru.notifications.vk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentsNavigationActionBarDrawerActivity extends AppCompatActivity {
    private final static String TAG = FragmentsNavigationActionBarDrawerActivity.class.getName();
    /**
     * Bundle keys written in onSaveInstanceState and read back in attachFragments to rebuild the
     * stack.
     */
    private final static String FRAGMENTS_COUNT = "FRAGMENT";
    private final static String SELECTED_FRAGMENT_POSITON = "SELECTED_FRAGMENT_POSITION";

    private FrameLayout container, containerTop;
    private DrawerLayout drawerLayout;
    private View toolbarContainer, drawerContainer;
    private Toolbar toolbar;
    private List<BaseFragment> fragments;
    private int selectedFragmentPosition;
    /**
     * Starts true, so swap calls made before the first onResume are deferred instead of committed.
     */
    private boolean onPause = true;
    /**
     * Pending-swap flags and their fragments, filled while paused and consumed once in onResume.
     */
    private boolean requestSwapMainFragment;
    private boolean requestSwapCurrentFragmentFragment;
    private BaseFragment mainFragment, currentFragmentToFragment;

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public void disableDrawer() {
        if (drawerLayout != null) drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void enableDrawer() {
        if (drawerLayout != null) drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void toggleDriver() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer();

            } else {
                openDrawer();
            }
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void openDrawer() {
        if (drawerLayout != null) drawerLayout.openDrawer(GravityCompat.START);
    }

    public View getDrawerContainer() {
        return drawerContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflated layout is expected to hold the ids looked up below; containerTop is used
        // without a null check when a top view is supplied.
        drawerLayout = (DrawerLayout) Inflater.inflate(this, R.layout.fragments_navigation_drawer_activity);
        setContentView(drawerLayout);

        container = (FrameLayout) findViewById(R.id.container);
        containerTop = (FrameLayout) findViewById(R.id.containerTop);
        toolbarContainer = findViewById(R.id.toolbarContainer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerContainer = findViewById(R.id.drawerContainer);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        View topContainer = onCreateTopContainer(this);
        if (topContainer != null) {
            containerTop.removeAllViews();
            containerTop.addView(topContainer);
            // Moves the top overlay to the front of its parent's drawing order so it stays above
            // its siblings.
            containerTop.bringToFront();
        }

        attachFragments(savedInstanceState);
    }

    public void attachFragments(@Nullable Bundle savedInstanceState) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().addToBackStack(null);

        if (savedInstanceState == null) {
            fragments = onCreateFragments(getIntent().getExtras());

            //no fragments? no app...
            if (fragments != null) {
                try {
                    // The last fragment returned by the subclass is the visible one. With three
                    // fragments, index 2 is shown and indices 0 and 1 are added but hidden.
                    selectedFragmentPosition = fragments.size() - 1;

                    for (int i = 0; i < fragments.size(); i++) {
                        fragmentTransaction.add(R.id.container, fragments.get(i), getTagByPosition(i));
                        if (selectedFragmentPosition != i) {
                            fragmentTransaction.hide(fragments.get(i));
                        }
                    }
                    fragmentTransaction.commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        } else {

            int fragmentsCount = savedInstanceState.getInt(FRAGMENTS_COUNT);
            selectedFragmentPosition = savedInstanceState.getInt(SELECTED_FRAGMENT_POSITON);
            fragments = new ArrayList<>();

            try {
                for (int i = 0; i < fragmentsCount; i++) {
                    // Relies on each fragment having been added under getTagByPosition of its
                    // index. For example, index 1 is found under the class name plus "_1".
                    BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(getTagByPosition(i));
                    fragments.add(fragment);

                    if (selectedFragmentPosition == i) {
                        fragmentTransaction.show(fragment);
                    } else {
                        fragmentTransaction.hide(fragment);
                    }
                }
                fragmentTransaction.commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            // The subclass receives the rebuilt list in stack order, root first.
            onRestoreFragments(fragments, savedInstanceState);
        }
    }

    public FrameLayout getContainer() {
        return container;
    }

    public FrameLayout getContainerTop() {
        return containerTop;
    }

    public int getSelectedFragmentPosition() {
        return selectedFragmentPosition;
    }

    public View getToolbarContainer() {
        return toolbarContainer;
    }

    public BaseFragment getSelectedFragment() {
        // Returns null when the list is missing or the position is out of range, such as -1 after
        // the stack has been emptied.
        if (fragments != null && selectedFragmentPosition >= 0 && fragments.size() > selectedFragmentPosition) {
            return fragments.get(selectedFragmentPosition);
        }
        return null;
    }

    public boolean isFragmentInStack(Class clazz) {
        if (fragments != null) {
            for (BaseFragment fragment : fragments) {
                // Uses isAssignableFrom, so subclasses of clazz also count as present.
                if (fragment != null && clazz.isAssignableFrom(fragment.getClass())) return true;
            }
        }
        return false;
    }

    /**
     * Appends the fragment and makes it the top. With hideCurrent or notifyHideFragment set, an
     * entry must already exist below it at index size-2. Example: with two entries, the new one
     * gets index 2 and tag "_2", index 1 is hidden, and the selection becomes 2. The transaction
     * is returned uncommitted.
     */
    private FragmentTransaction addFragment(FragmentTransaction fragmentTransaction, BaseFragment fragment, boolean hideCurrent, boolean notifyHideFragment, boolean animate) {
        fragments.add(fragment);

        if (hideCurrent) {
            fragmentTransaction.hide(fragments.get(fragments.size() - 2));
        }

        fragmentTransaction.add(R.id.container, fragment, getTagByPosition(fragments.size() - 1));

        if (notifyHideFragment) {
            fragments.get(fragments.size() - 2).onFragmentHide();
        }
        selectedFragmentPosition = fragments.size() - 1;

        return fragmentTransaction;
    }

    private FragmentTransaction addFragment(FragmentTransaction fragmentTransaction, BaseFragment fragment) {
        return addFragment(fragmentTransaction, fragment, true, true, true);
    }

    /**
     * Only notifies the entry below that it is shown again; the caller must add the show to the
     * transaction. showPrevious needs position at least 1. The selection then drops to the new
     * last index.
     */
    private FragmentTransaction removeFragment(FragmentTransaction fragmentTransaction, int position, boolean showPrevious, boolean notifyHide) {
        fragmentTransaction.remove(fragments.get(position));

        if (notifyHide) {
            fragments.get(position).onFragmentHide();
        }
        if (showPrevious) {
            fragments.get(position - 1).onFragmentShowFromBackStack(this);
        }
        fragments.remove(position);
        selectedFragmentPosition = fragments.size() - 1;

        return fragmentTransaction;
    }

    /**
     * Pops entries from the top until the list size is fragnebtByPosition + 1. With four entries
     * and position 1, indices 3 and 2 are removed and index 1 is shown. With -1, the list is
     * emptied and nothing is shown. The returned transaction is uncommitted and not on the back
     * stack.
     */
    private FragmentTransaction backToFragment(int fragnebtByPosition, boolean notify) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        while (fragments.size() > fragnebtByPosition + 1) {
            fragmentTransaction = removeFragment(fragmentTransaction, fragments.size() - 1, false, false);
        }

        if (fragnebtByPosition >= 0) {
            fragmentTransaction.show(fragments.get(fragnebtByPosition));

            if (notify) {
                fragments.get(fragnebtByPosition).onFragmentShowFromBackStack(this);
            }
        }
        selectedFragmentPosition = fragnebtByPosition;

        return fragmentTransaction;
    }

    private FragmentTransaction backToFragment(int fragnebtByPosition) {
        return backToFragment(fragnebtByPosition, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the count and selection are saved; the fragments themselves are found again by tag
        // on restore.
        outState.putInt(FRAGMENTS_COUNT, fragments.size());
        outState.putInt(SELECTED_FRAGMENT_POSITON, selectedFragmentPosition);
    }

    public void swapMainFragment(BaseFragment fragment) {
        if (!onPause) {
            try {
                // Empties the whole stack, then adds the fragment as the only entry. hideCurrent
                // and notify are false because there is no entry below it.
                addFragment(backToFragment(-1), fragment, false, false, true).commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            mainFragment = fragment;
            requestSwapMainFragment = true;
        }
    }

    public void swapCurrentFragment(BaseFragment fragment) {
        if (!onPause) {
            try {
                // Replaces the top entry. When the selection is 0, backToFragment(-1) empties the
                // list, so there is nothing left to hide. When it is 2, index 1 is uncovered and
                // told it is shown, then hidden again under the new fragment.
                boolean hidePrevious = selectedFragmentPosition > 0;
                addFragment(backToFragment(selectedFragmentPosition - 1), fragment, hidePrevious, false, true).commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            currentFragmentToFragment = fragment;
            requestSwapCurrentFragmentFragment = true;
        }
    }

    public void setSecondFragment(BaseFragment fragment) {
        try {
            // Keeps only the root and pushes the fragment above it. The root is not told it is
            // shown, but the default addFragment overload does notify it of being hidden.
            addFragment(backToFragment(0, false), fragment).commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void backToMainFragment() {
        try {
            // Pops everything above the root and notifies the root that it is shown from the back
            // stack.
            backToFragment(0, true).commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void addFragment(BaseFragment fragment) {
        try {
            // This transaction is not added to the back stack.
            addFragment(getSupportFragmentManager().beginTransaction(), fragment).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPause = true;
    }

    public boolean isOnPause() {
        return onPause;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before replaying, so the swap calls below take their immediate
        // branch instead of deferring again. A main swap runs before a current swap.
        onPause = false;

        if (requestSwapMainFragment) {
            requestSwapMainFragment = false;
            swapMainFragment(mainFragment);
        }
        if (requestSwapCurrentFragmentFragment) {
            requestSwapCurrentFragmentFragment = false;
            swapCurrentFragment(currentFragmentToFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        toolbar = null;
        toolbarContainer = null;
        containerTop = null;
        container = null;
        mainFragment = null;
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void back() {
        // With the selection at the root, or at -1 when the stack is empty, the activity finishes
        // instead of popping.
        if (selectedFragmentPosition > 0) {

            try {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().addToBackStack(null);

                // removeFragment notifies the uncovered entry and updates the selection; show
                // makes that entry visible in the same transaction. This transaction, unlike the
                // swap transactions, is added to the back stack.
                removeFragment(fragmentTransaction, fragments.size() - 1, true, false)
                        .show(fragments.get(fragments.size() - 1)).commit();
                selectedFragmentPosition = fragments.size() - 1;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    /**
     * TAG is the name of this base class, not of the subclass, so tags are stable across
     * subclasses.
     */
    private String getTagByPosition(int position) {
        return TAG + "_" + position;
    }

    /**
     * The returned order is the stack order, and the last element is shown. Returning null leaves
     * the stack unset.
     */
    public abstract List<BaseFragment> onCreateFragments(Bundle args);

    public abstract void onRestoreFragments(List<BaseFragment> restoredFragments, Bundle savedInstanceState);

    public abstract View onCreateTopContainer(Activity activity);

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * Returns the live list the navigation methods mutate. Edits made through it bypass the
     * fragment transactions.
     */
    public List<BaseFragment> getFragments() {
        return fragments;
    }
}
