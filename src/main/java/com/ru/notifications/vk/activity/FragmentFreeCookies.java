/*
 * Shows a screen where the user watches a set number of rewarded videos and then requests free
 * cookies from the activity. The watched count lives in the fragment's arguments under REWARDED.
 * The APPS_AD_COMPLETE flag records that a rewarded load was started, and both values stay with
 * the fragment across view recreation. onViewInflated decides whether to show the button or start
 * a video load. onRewarded increments the count, and configureRewardedCount refreshes the button
 * and reports whether the goal is met. Two banners and the optional AppBrain banner and
 * interstitial load alongside, and onDestroyView releases the ad views.
 */
package com.ru.notifications.vk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.AppBrainUserData;
import com.appbrain.BannerListener;
import com.appbrain.InterstitialBuilder;
import com.fondesa.lyra.annotation.SaveState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;

import javax.inject.Inject;

public class FragmentFreeCookies extends BaseFragment implements RewardedVideoAdListener {
    /**
     * Both injected fields are filled in onCreate and must not be read before it.
     */
    @Inject
    SettingsData settingsData;
    @Inject
    UserData userData;

    @Override
    public void onRewardedVideoStarted() {

    }

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";


    /**
     * Starts with an empty arguments bundle, so on first show REWARDED reads as 0 and
     * APPS_AD_COMPLETE as false.
     */
    public static BaseFragment newInstance() {
        final Bundle bundle = new Bundle();
        final FragmentFreeCookies f = new FragmentFreeCookies();
        f.setArguments(bundle);
        f.setRetainInstance(false);
        return f;
    }

    @BindView(R.id.action)
    AppCompatTextView action;


    @BindView(R.id.adViewTop)
    AdView adViewTop;
    @BindView(R.id.adViewBottom)
    AdView adViewBottom;

    @BindView(R.id.actionContainer)
    View actionContainer;

    @BindView(R.id.loading)
    View loading;

    /**
     * Keys into the arguments bundle, which carries this screen's progress instead of fields.
     */
    private static final String APPS_AD_COMPLETE = "APPS_AD_COMPLETE";
    private static final String REWARDED = "REWARDED";

    private MainActivity activity;

    private RewardedVideoAd rewardedVideoAd;

    @BindView(R.id.appBrainContainer)
    FrameLayout appBrainContainer;

    @SaveState
    private boolean appBrainWasShown = false;//показывал больше ли раза в сессии (показываем только 1 раз)

    private com.appbrain.InterstitialBuilder interstitialBuilder;//баннер для апп-бран

    /**
     * Needs both the activity and the view. It sets up the toolbar with a back arrow and title and
     * enables the options menu, so the home click reaches onOptionsItemSelected.
     */
    private void initActionBar(final View view) {
        if (activity != null && view != null) {
            activity.setMenuItemSelected(-1).
                    setToolBar((Toolbar) view.findViewById(R.id.toolbar)).
                    setHomeIconColoredResId(R.drawable.zzz_arrow_left, R.color.actionBarIconColor).
                    setActionBarTitle(activity.getString(R.string.free_payment))
                    .setActionBarTitleTextViewColorResId(R.color.ab_title_color).
                    setActionBarColorResId(R.color.ab_color).
                    showActionBar();
            setHasOptionsMenu(true);
        }
    }

    @Override
    public int onInflateLayout() {
        return R.layout.fragment_free_cookies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cleared again in onDetach, so callbacks arriving after detach see a null activity.
        activity = MainActivity.get(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        if (isFragmentSelected(activity, this))
            initActionBar(view);

        // With a goal of 3, a count of 2 shows the button at once and runs the full setup below.
        // Otherwise, if a load was already started, only the two banners load and the method
        // returns early, skipping AppBrain setup. If no load was started, a rewarded video load
        // begins and the full setup runs.
        if (getArguments().getInt(REWARDED) == settingsData.getAdRewardsCount() - 1) {//был последний
            loadingVisible(false);
            configureRewardedCount();
        } else {
            if (getArguments().getBoolean(APPS_AD_COMPLETE, false)) {
                adViewTop.loadAd(new AdRequest.Builder().build());
                adViewBottom.loadAd(new AdRequest.Builder().build());
                configureRewardedCount();
                loadingVisible(false);
                return;
            } else
                startLoadRevaededAd();
        }

        adViewTop.loadAd(new AdRequest.Builder().build());
        adViewBottom.loadAd(new AdRequest.Builder().build());


        if (settingsData.getAdAppBrainBannerShow() || settingsData.getAdAppBrainOfferwallShow()) {
            AppBrain.init(activity);
            // Sex 0 or 2 maps to MALE and any other value to FEMALE.
            AppBrainUserData userData = AppBrainUserData.create().setGender(this.userData.getSex() == 0 || this.userData.getSex() == 2 ? AppBrainUserData.Gender.MALE : AppBrainUserData.Gender.FEMALE);
            AppBrain.getAds().setUserData(userData);
        }

        if (settingsData.getAdAppBrainBannerShow())//адпран баннер
            loadAd();

        if (settingsData.getAdAppBrainOfferwallShow())//адпран видео
            interstitialBuilder = InterstitialBuilder.create().preload(activity);
    }

    /**
     * Sets APPS_AD_COMPLETE first, so a recreated view takes the early-return path instead of
     * loading again. It then initialises the mobile ads SDK, registers this fragment as listener
     * and shows the spinner until a close, failure or reward callback hides it.
     */
    private void startLoadRevaededAd() {
        getArguments().putBoolean(APPS_AD_COMPLETE, true);

        MobileAds.initialize(activity, APP_ID);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadingVisible(true);
        loadRewardedVideoAd();
    }

    /**
     * Swaps the button for the spinner; INVISIBLE keeps both views' layout space, so the screen
     * does not jump.
     */
    private void loadingVisible(boolean isLoading) {
        if (isLoading) {
            actionContainer.setVisibility(View.INVISIBLE);
            loading.setVisibility(View.VISIBLE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
            loading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {

        // The rewarded ad is released before the banners; the banner fields are nulled so a second
        // call skips them.
        releaseRewardedVideoAd();

        if (adViewTop != null) {
            adViewTop.destroy();
            adViewTop = null;
        }
        if (adViewBottom != null) {
            adViewBottom.destroy();
            adViewBottom = null;
        }
        super.onDestroyView();
    }

    /**
     * Removes the listener before destroying, so no further callbacks reach this fragment; a
     * second call does nothing because the field is nulled.
     */
    public void releaseRewardedVideoAd() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.setRewardedVideoAdListener(null);
            rewardedVideoAd.destroy(activity);
            rewardedVideoAd = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every menu item, leaving only the home arrow handled below.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rewardedVideoAd != null)
            rewardedVideoAd.pause(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardedVideoAd != null)
            rewardedVideoAd.resume(activity);

        // Once the goal is reached and the offerwall is enabled, the preloaded interstitial is
        // shown once. The flag is set even when the builder is null, so no later attempt follows.
        if (configureRewardedCount() && settingsData.getAdAppBrainOfferwallShow() && !appBrainWasShown) {//показываем только если необходимо и не было показано больше (либо последний просмотр пройден)
            appBrainWasShown = true;
            if (interstitialBuilder != null) {
                interstitialBuilder.show(activity);
            }
        }

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing below the goal hides the spinner and refreshes the count; at or above the goal,
        // onRewarded has already updated the screen.
        if (getArguments().getInt(REWARDED) < settingsData.getAdRewardsCount()) {
            loadingVisible(false);
            configureRewardedCount();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load counts as one watched video, so with a goal of 3 a count of 1 becomes 2;
        // reaching the goal this way can also trigger the one-time interstitial.
        onRewarded(null);
        if (configureRewardedCount() && settingsData.getAdAppBrainOfferwallShow() && !appBrainWasShown) {//показываем только если необходимо и не было показано больше (либо последний просмотр пройден)
            appBrainWasShown = true;
            if (interstitialBuilder != null)
                interstitialBuilder.show(activity);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The video shows as soon as it loads; the null and isLoaded checks cover a callback
        // arriving after release.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded())
            rewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }


    private void loadRewardedVideoAd() {
        // Skips the request when a video is already loaded, so no second load is started.
        if (!rewardedVideoAd.isLoaded())
            rewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
    }

    @OnClick(R.id.action)
    public void action() {
        // Once the goal is reached, the button asks the activity for the reward; otherwise it
        // drops the previous rewarded instance and starts a fresh load for the next video.
        if (getArguments().getInt(REWARDED) >= settingsData.getAdRewardsCount())
            activity.requestFreeCookiesServiceTask(false);
        else {
            releaseRewardedVideoAd();
            loadingVisible(true);
            startLoadRevaededAd();
        }
    }

    /**
     * Example with a goal of 3: a count of 1 sets the ad_views_count text followed by " 2" and
     * returns false, while a count of 3 or more sets the get_free_cookies text and returns true.
     */
    private boolean configureRewardedCount() {
        final int count = getArguments().getInt(REWARDED);
        if (count >= settingsData.getAdRewardsCount()) {
            action.setText(R.string.get_free_cookies);
            return true;
        } else
            action.setText(getString(R.string.ad_views_count) + " " + (settingsData.getAdRewardsCount() - count));
        return false;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The count is stored back into the arguments, so progress survives recreation of the
        // view.
        getArguments().putInt(REWARDED, getArguments().getInt(REWARDED) + 1);
        configureRewardedCount();
        loadingVisible(false);
    }


    private void loadAd() {
        // The container is cleared first, so repeated calls replace the banner instead of stacking
        // banners.
        appBrainContainer.removeAllViews();
        final AppBrainBanner appBrainBanner = new AppBrainBanner(activity);

        appBrainBanner.setBannerListener(new BannerListener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onAdRequestDone(boolean b) {
            }
        });


        appBrainBanner.setAdId(AdId.DEFAULT);
        appBrainBanner.setSize(AppBrainBanner.BannerSize.RESPONSIVE);
        appBrainBanner.setTitleIndex(0);
        appBrainBanner.setButtonTextIndex(0);
        appBrainBanner.setDesign(2);
        appBrainBanner.setColors(3);
        appBrainContainer.addView(appBrainBanner);
    }


}
