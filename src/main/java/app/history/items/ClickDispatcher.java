/*
 * Serves many click handlers from one View.OnClickListener type. The kind fixed at construction
 * picks a branch in onClick, and that branch casts target to the type it expects and acts on it.
 * Most branches pass the target and the clicked view to a static method. The rest call an item's
 * click listener with its item, go back from a fragment's activity, toggle a switcher or notify a
 * settings delegate. Kind and target must match, since a target of the wrong type for its kind
 * fails with ClassCastException on click.
 */
package app.history.items;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bitvale.switcher.SwitcherX;
import com.google.android.material.datepicker.p_2;
import com.inmobi.media.M3;
import com.inmobi.media.X3;
import com.inmobi.media.mo_2;
import com.inmobi.media.no_2;
import com.maticoo.sdk.core.imp.banner.BannerImp;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.ru.notifications.vk.feature.balance.history.presentation.fragment.BalanceHistoryFragment;
import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment;

import cards.ClickableCardItem;
import binding2.SwitcherItemBinding;
import notificationsettings.SystemNotificationSettingDelegate;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Typed only as Object; its real type is set by kind and is checked only by the cast in
     * onClick.
     */
    public final Object target;
    public final int kind;

    /**
     * Arguments come as target then kind, so new ClickDispatcher(item, 0) sends clicks on the view
     * to item's own listener.
     */
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Hands the listener the item stored in the same target, not the clicked view.
                ClickableHistoryItem historyItem = (ClickableHistoryItem) this.target;
                historyItem.clickListener.invoke(historyItem.item);
                return;
            case 1:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                return;
            case 2:
                ((p_2) this.target).d();
                throw null;
            case 3:
                BannerImp.d((BannerImp) this.target, view);
                return;
            case 4:
                MoreOfferContainerView.c((MoreOfferContainerView) this.target, view);
                return;
            case 5:
                SoundImageView.b((SoundImageView) this.target, view);
                return;
            case 6:
                com.vungle.ads.internal.ui.view.p_2.a((com.vungle.ads.internal.ui.view.p_2) this.target, view);
                return;
            case 7:
                // Kinds 7, 8 and 9 run identical code on a ClickableCardItem, so any of the three
                // gives the same result.
                ClickableCardItem cardItem = (ClickableCardItem) this.target;
                cardItem.clickListener.invoke(cardItem.item);
                return;
            case 8:
                ClickableCardItem cardItem2 = (ClickableCardItem) this.target;
                cardItem2.clickListener.invoke(cardItem2.item);
                return;
            case 9:
                ClickableCardItem cardItem3 = (ClickableCardItem) this.target;
                cardItem3.clickListener.invoke(cardItem3.item);
                return;
            case 10:
                // Kinds 10 through 20 each pass their own target and the clicked view to a static
                // method of the target's class, the same pattern as kinds 1 and 3 to 6.
                ComponentButton.a((ComponentButton) this.target, view);
                return;
            case 11:
                ComponentFrameLayout.a((ComponentFrameLayout) this.target, view);
                return;
            case 12:
                ComponentGridView.a((ComponentGridView) this.target, view);
                return;
            case 13:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) this.target, view);
                return;
            case 14:
                ComponentImageView.a((ComponentImageView) this.target, view);
                return;
            case 15:
                ComponentInduceClickView.a((ComponentInduceClickView) this.target, view);
                return;
            case 16:
                ComponentLinearLayout.a((ComponentLinearLayout) this.target, view);
                return;
            case 17:
                ComponentListView.a((ComponentListView) this.target, view);
                return;
            case 18:
                ComponentRelativeLayout.a((ComponentRelativeLayout) this.target, view);
                return;
            case 19:
                ComponentScrollView.a((ComponentScrollView) this.target, view);
                return;
            case 20:
                ComponentTextView.a((ComponentTextView) this.target, view);
                return;
            case 21:
                ((BalanceHistoryFragment) this.target).requireActivity().onBackPressed();
                return;
            case 22:
                ((NotificationSettingsFragment) this.target).requireActivity().onBackPressed();
                return;
            case 23:
                M3.a((M3) this.target, view);
                return;
            case 24:
                X3.a((X3) this.target, view);
                return;
            case 25:
                // The target is cast to no_2 but passed to a static method of mo_2, unlike the
                // branches around it, which call a method of the cast type itself.
                mo_2.a((no_2) this.target, view);
                return;
            case 26:
                ComponentWebView.a((ComponentWebView) this.target, view);
                return;
            case 27:
                SwitcherX switcherX = ((SwitcherItemBinding) this.target).switcher;
                // Passes the negation of isChecked as read at click time, so each click inverts it. The
                // second argument is always true.
                switcherX.setChecked(!switcherX.isChecked(), true);
                return;
            default:
                // Every kind not matched above, including negative values and any value past 27,
                // lands here, so the target must then be a SystemNotificationSettingDelegate.
                SystemNotificationSettingDelegate systemNotificationSetting = (SystemNotificationSettingDelegate) this.target;
                // The delegate's model is cast to SystemNotificationSettingModel and passed to the
                // delegate's own listener; the clicked view is not used.
                systemNotificationSetting.getOnClickListener().onClick((com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel) systemNotificationSetting.getModel());
                return;
        }
    }
}
