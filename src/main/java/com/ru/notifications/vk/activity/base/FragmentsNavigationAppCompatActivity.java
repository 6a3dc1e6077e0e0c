/*
 * Keeps a stack of fragments in one container, usually with just the top one visible, and finds
 * each fragment again by a random tag held in an ordered list, so a tag's list index is its stack
 * position. Subclasses supply the first fragments, an optional top view and restore handling.
 * attachFragments builds or restores the stack, addFragment pushes, back and backToFragment pop,
 * and the swap methods replace the main or current fragment. The tag list is saved in the instance
 * state, and swaps asked for while paused are stored and replayed in onResume. A bottom banner ad
 * is loaded once and can be shown or hidden.
 */
package com.ru.notifications.vk.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import by.soldeto.lib.helper.layout.Inflater;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ru.notifications.vk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ru.soldeto.servicetask.utils.StringGenerator;

public abstract class FragmentsNavigationAppCompatActivity extends AppCompatActivity {
    private static final String TAGS = "TAGS";
    /**
     * Starts true so a swap requested before the first onResume is stored and replayed instead of
     * being committed early.
     */
    private boolean onPause = true;
    /**
     * Index 0 is the main fragment and the last index is the selected one;
     * getSelectedFragmentPosition derives the position from the size alone.
     */
    private ArrayList<String> fragmentsTags;
    /**
     * The next four fields hold a swap requested while paused, together with its flag, until
     * onResume replays it.
     */
    private BaseFragment mainFragment;
    private BaseFragment currentFragmentToFragment;
    private boolean requestSwapMainFragment;
    private boolean requestSwapCurrentFragmentFragment;
    private FrameLayout container;
    private FrameLayout containerTop;
    private AdView adViewBottom;
    /**
     * Ensures loadAd runs only on the first showAd call; later calls just change visibility.
     */
    private boolean adInitialized;

    /**
     * Passed to setTransition by back and hideFragment.
     */
    public static final int TRANSITION_BACK = 999;
    public static final int TRANSITION_HIDE_SILENT = 998;
    public static final int TRANSITION_REMOVE_SILENT = 997;

    public abstract View onCreateTopContainer(Activity activity);

    public abstract List<BaseFragment> onCreateFragments(Bundle savedInstanceState);

    public abstract void onRestoreFragments(List<WeakReference<BaseFragment>> fragments, Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Inflater.inflate(this, R.layout.fragments_navigation_activity));
        container = (FrameLayout) findViewById(R.id.container);
        containerTop = (FrameLayout) findViewById(R.id.containerTop);
        adViewBottom = (AdView) findViewById(R.id.adViewBottom);
        // A null result leaves the top container as inflated; otherwise its content is replaced
        // and it is brought to front so it draws over the fragment container.
        View top = onCreateTopContainer(this);
        if (top != null) {
            containerTop.removeAllViews();
            containerTop.addView(top);
            containerTop.bringToFront();
        }
        // Runs after the views are looked up because fragments are added into R.id.container.
        attachFragments(savedInstanceState);
    }

    public void showAd() {
        if (!adInitialized) {
            adInitialized = true;
            AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();
            adViewBottom.loadAd(adRequest);
        }
        adViewBottom.setVisibility(View.VISIBLE);
    }

    public void hideAd() {
        adViewBottom.setVisibility(View.GONE);
    }

    public void attachFragments(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On a fresh start the initial fragments get the intent extras, and each one gets a new
        // tag appended in the same order.
        if (savedInstanceState == null) {
            fragmentsTags = new ArrayList<>();
            List<BaseFragment> liste = onCreateFragments(getIntent().getExtras());
            try {
                for (int i = 0; i < liste.size(); i++) {
                    String tag = generateTag();
                    fragmentsTags.add(tag);
                    transaction.add(R.id.container, liste.get(i), tag);
                    // All but the last are hidden, e.g. three fragments give tags at positions 0
                    // to 2 with only position 2 visible.
                    if (i != liste.size() - 1) {
                        transaction.hide(liste.get(i));
                    }
                }
                transaction.commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            // On recreation the FragmentManager restores the fragments itself, so only the tag
            // list is read back to map positions to them; a missing key gives an empty stack.
            fragmentsTags = savedInstanceState.getStringArrayList(TAGS);
            if (fragmentsTags == null) {
                fragmentsTags = new ArrayList<>();
            }
            // Entries hold null where no fragment has the tag.
            List<WeakReference<BaseFragment>> fragments = getFragments();
            try {
                for (int i = 0; i < fragments.size(); i++) {
                    // Only the top entry is acted on, so it ends up shown if its tag still
                    // resolves.
                    if (i == fragments.size() - 1) {
                        if (fragments.get(i).get() != null) {
                            transaction.show(fragments.get(i).get());
                        } else if (fragments.get(i).get() != null) {
                            transaction.hide(fragments.get(i).get());
                        }
                    }
                }
                transaction.commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Called after the commit with the same list so the subclass can pick up references to
            // the restored fragments.
            onRestoreFragments(fragments, savedInstanceState);
        }
    }

    private String generateTag() {
        // Ten-character tag; distinct positions rely on the generator not repeating.
        return StringGenerator.generate(10);
    }

    // Получение контейнера для фрагментов
    public FrameLayout getContainer() {
        return container;
    }

    public FrameLayout getContainerTop() {
        return containerTop;
    }

    // Возвращает индекс текущего вкладки, если тегов вкладок нет, то null
    public Integer getSelectedFragmentPosition() {
        // E.g. three tags give position 2; a null or empty list gives null.
        return (fragmentsTags != null && fragmentsTags.size() > 0) ? fragmentsTags.size() - 1 : null;
    }

    /**
     * Resolves the top tag through the FragmentManager and casts it, so every tagged fragment is
     * expected to be a BaseFragment; null when the stack is empty or the tag does not resolve.
     */
    public BaseFragment getSelectedFragment() {
        Integer indexC = getSelectedFragmentPosition();
        if (indexC != null) {
            String tag = getTagByPosition(indexC);
            if (tag != null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    return (BaseFragment) fragment;
                }
            }
        }
        return null;
    }

    // Получение фрагмента из стэка определенного класса (первая находка)
    public BaseFragment getFragment(Class<? extends BaseFragment> classFragment) {
        List<WeakReference<BaseFragment>> fragments = getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            // Scans from the bottom; an entry matches when classFragment is the same as or a
            // subclass of that fragment's runtime class.
            if (fragments.get(i) != null && fragments.get(i).get() != null &&
                    fragments.get(i).get().getClass().isAssignableFrom(classFragment)) {
                return fragments.get(i).get();
            }
        }
        return null;
    }

    public BaseFragment getPreviousFragment() {
        Integer selectedIndex = getSelectedFragmentPosition();
        // Needs at least two entries, e.g. selected position 2 returns position 1.
        if (selectedIndex != null && selectedIndex > 0) {
            return getFramentByPostion(selectedIndex - 1);
        }
        return null;
    }

    /**
     * Reads the current top before the new tag is appended, otherwise getSelectedFragment would
     * look up the new fragment. onFragmentHide fires at once, before any commit. The caller must
     * commit the returned transaction.
     */
    private FragmentTransaction addFragment(FragmentTransaction transaction, BaseFragment fragment, boolean hidePrevious, boolean listener) {
        BaseFragment currentFragment = getSelectedFragment();
        if (hidePrevious && currentFragment != null) {
            transaction.hide(currentFragment);
        }
        String tag = generateTag();
        transaction.add(R.id.container, fragment, tag);
        if (listener && currentFragment != null) {
            currentFragment.onFragmentHide();
        }
        // The tag is appended before commit, so the public addFragment methods remove it again if
        // commit throws.
        fragmentsTags.add(tag);
        return transaction;
    }

    public void hidePreviousFragment(boolean listener) {
        hideFragment(getPreviousFragment(), listener);
    }

    /**
     * Hides without touching the tag list, so the fragment keeps its stack position.
     */
    public void hideFragment(BaseFragment fragment, boolean listener) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(TRANSITION_HIDE_SILENT);
        transaction.hide(fragment);
        transaction.commit();
        if (listener) {
            fragment.onFragmentHide();
        }
    }

    /**
     * Shows without changing the tag list; onFragmentShow runs right after commit schedules the
     * transaction, which executes asynchronously.
     */
    public void showFragment(BaseFragment fragment, boolean listener) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commit();
        if (listener) {
            fragment.onFragmentShow(this);
        }
    }

    private FragmentTransaction addFragment(FragmentTransaction transaction, BaseFragment fragment) {
        return addFragment(transaction, fragment, true, true);
    }

    private FragmentTransaction addFragment(FragmentTransaction transaction, BaseFragment fragment, boolean hidePrevious) {
        return addFragment(transaction, fragment, hidePrevious, true);
    }

    /**
     * Removes the fragment at index but always drops the last tag, so callers pass the top
     * position. With showLast the fragment below gets onFragmentShowFromBackStack, but showing it
     * is left to the caller, as back does.
     */
    private FragmentTransaction removeFragment(FragmentTransaction transaction, int index, boolean showLast, boolean listener) {
        BaseFragment currentFragment = getFramentByPostion(index);
        if (listener && currentFragment != null) {
            currentFragment.onFragmentHide();
        }
        if (currentFragment != null) {
            transaction.remove(currentFragment);
        }
        if (showLast) {
            BaseFragment previousFragment = getFramentByPostion(index - 1);
            if (previousFragment != null) {
                previousFragment.onFragmentShowFromBackStack(this);
            }
        }
        getSupportFragmentManager().popBackStack();
        fragmentsTags.remove(fragmentsTags.size() - 1);
        return transaction;
    }

    /**
     * removeFragment calls this with index - 1, which can be -1; getTagByPosition then returns a
     * null tag.
     */
    private BaseFragment getFramentByPostion(int index) {
        String tag = getTagByPosition(index);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return (BaseFragment) fragment;
        }
        return null;
    }

    /**
     * Pops from the top until index is the top, queuing every removal in one transaction. E.g.
     * four tags and index 1 remove positions 3 and 2, then position 1 is shown. Index -1 clears
     * the whole stack and shows nothing. The transaction is returned uncommitted.
     */
    public FragmentTransaction backToFragment(final int index, final boolean listener) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each removeFragment call drops one tag, which shrinks the size this loop checks.
        while (fragmentsTags.size() > index + 1) {
            Integer indexC = getSelectedFragmentPosition();
            if (indexC != null) {
                transaction = removeFragment(transaction, indexC, false, false);
            }
        }
        // With -1 nothing is shown because the caller adds the next fragment to the same
        // transaction.
        if (index >= 0) {
            transaction.show(getFramentByPostion(index));
            if (listener) {
                getFramentByPostion(index).onFragmentShow(this);
            }
        }
        return transaction;
    }

    private FragmentTransaction backToFragment(final int index) {
        return backToFragment(index, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets attachFragments map the fragments the manager restores back to their positions.
        outState.putStringArrayList(TAGS, fragmentsTags);
    }

    public void swapMainFragment(BaseFragment fragment) {
        // A commit while paused could throw after state is saved, so the request is stored; only
        // the latest request per kind is kept.
        if (!onPause) {
            try {
                // Clears the stack and adds the new fragment without hiding or listeners in the
                // same transaction, so it becomes position 0 when both commit together.
                FragmentTransaction transaction = backToFragment(-1);
                addFragment(transaction, fragment, false, false).commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            this.mainFragment = fragment;
            this.requestSwapMainFragment = true;
        }
    }

    public void swapCurrentFragment(BaseFragment fragment) {
        if (!onPause) {
            try {
                Integer index = getSelectedFragmentPosition();
                if (index != null) {
                    // Pops down to the entry below the top and pushes the new fragment. E.g. with
                    // three tags, position 1 is shown with onFragmentShow and the new fragment
                    // goes on top without hiding it. With one tag the whole stack is cleared
                    // first.
                    FragmentTransaction transaction = backToFragment(index - 1);
                    addFragment(transaction, fragment, false, false).commit();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            this.currentFragmentToFragment = fragment;
            this.requestSwapCurrentFragmentFragment = true;
        }
    }

    public void backToMainFragment() {
        try {
            // Keeps position 0 and shows it with onFragmentShow.
            backToFragment(0, true).commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void addFragment(BaseFragment fragment) {
        // The size before the push lets a failed commit drop the tag that was appended.
        int size = fragmentsTags.size();
        try {
            addFragment(getSupportFragmentManager().beginTransaction(), fragment).commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (fragmentsTags.size() > size) {
                fragmentsTags.remove(size);
            }
        }
    }

    public void addFragment(BaseFragment fragment, boolean hidePrevious) {
        int size = fragmentsTags.size();
        try {
            addFragment(getSupportFragmentManager().beginTransaction(), fragment, hidePrevious).commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (fragmentsTags.size() > size) {
                fragmentsTags.remove(size);
            }
        }
    }

    public boolean isFragmentInStack(Class fragmentClass) {
        final List<WeakReference<BaseFragment>> fragments = getFragments();
        for (WeakReference<BaseFragment> fragment : fragments) {
            // True when any resolved entry is an instance of fragmentClass or of a subclass of it.
            if (fragment != null && fragment.get() != null && fragmentClass.isAssignableFrom(fragment.get().getClass())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by the swap methods to decide between committing now and deferring.
        onPause = true;
    }

    public boolean isOnPause() {
        return onPause;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the replay so the swap methods commit immediately instead of storing the
        // request again; flags are reset first so a replay is not repeated, and the main swap runs
        // before the current one.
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
        if (adViewBottom != null) {
            // Destroys the ad view so it releases its resources with the activity.
            adViewBottom.destroy();
            adViewBottom = null;
        }
        containerTop = null;
        container = null;
        mainFragment = null;
        if (fragmentsTags != null) {
            fragmentsTags.clear();
            fragmentsTags = null;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void back() {
        Integer selectedIndex = getSelectedFragmentPosition();
        // With one entry or none the activity finishes instead of emptying the stack.
        if (selectedIndex == null || selectedIndex <= 0) {
            finish();
        } else {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setTransition(TRANSITION_BACK);
                // With tags [a, b], b is removed and its tag dropped, a gets
                // onFragmentShowFromBackStack, and the lookup below then returns a, which is
                // shown.
                transaction = removeFragment(transaction, selectedIndex, true, false);
                BaseFragment currentFragmen = getSelectedFragment();
                if (currentFragmen != null) {
                    transaction.show(currentFragmen);
                }
                transaction.commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private String getTagByPosition(int index) {
        // Out-of-range positions give null, which every caller in this class handles.
        if (index >= 0 && index < fragmentsTags.size()) {
            return fragmentsTags.get(index);
        }
        return null;
    }

    /**
     * Builds the list from bottom to top with one entry per tag; an entry holds null when its tag
     * does not resolve.
     */
    public List<WeakReference<BaseFragment>> getFragments() {
        List<WeakReference<BaseFragment>> fragments = new ArrayList<>();
        Integer lastIndex = getSelectedFragmentPosition();
        if (lastIndex != null) {
            for (int i = 0; i <= lastIndex; i++) {
                BaseFragment f = (BaseFragment) getSupportFragmentManager().findFragmentByTag(getTagByPosition(i));
                fragments.add(new WeakReference<BaseFragment>(f));
            }
        }
        return fragments;
    }
}
