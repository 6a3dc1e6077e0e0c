/*
 * Runs in-app purchases for one product at a time and passes completed purchases to server
 * validation. onCreate injects dependencies, decides ad visibility and creates a BillingProcessor.
 * Its callbacks mark billing ready, hide the loading indicator on error, or check and queue a
 * purchase. tryToPay starts a purchase once billing is initialized and stores the product id,
 * which the purchase callback and onResume later consume. Each handled purchase outcome ends with
 * finish, and onDestroy releases the processor.
 */
package com.ru.notifications.vk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import by.soldeto.lib.helper.array.SweetList;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.base.BaseActivity;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.api.servicetasks.purchase.PurchasesValidateApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.purchase.model.PurchaseModel;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.PurchaseListData;
import com.ru.notifications.vk.fragment.FragmentPurchase;

import java.util.List;

import javax.inject.Inject;

public class PurchaseActivity extends BaseActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private static final String TAG = PurchaseActivity.class.getSimpleName();
    /**
     * Starts or brings forward the purchase screen. With FLAG_ACTIVITY_REORDER_TO_FRONT, an
     * existing instance in the task is moved to the front instead of a second one being created.
     * If the billing service is unavailable, only an error toast is shown.
     */
    public static void reorderToTop (Context context) {
        if (BillingProcessor.isIabServiceAvailable(context)) {
            Intent intent = new Intent(context, PurchaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } else {
            App.toast(R.string.err_billing_unavailable);
        }
    }

    @Inject
    PurchaseListData purchaseListData;
    @Inject
    OAuthData oauthData;
    @Inject
    PUData puData;

    private BillingProcessor bp;

    private String purchaseId;

    /**
     * Set by onBillingInitialized; until then tryToPay only shows a wait message.
     */
    public boolean initialized;

    /**
     * Lets the anonymous billing handler refer to this activity.
     */
    private final PurchaseActivity activity = this;

    public PurchaseActivity () {
        super(TAG);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<BaseFragment> onCreateFragments (Bundle savedInstanceState) {
        return new SweetList().a(FragmentPurchase.newInstance());
    }

    /**
     * Ads are shown only to a signed-in user for whom isPU is false; a signed-in user with isPU
     * true, or no signed-in user, gets them hidden.
     */
    public void checkAd () {
        if (oauthData.isSigned()) {
            if (puData.isPU()) {
                hideAd();
            } else {
                showAd();
            }
        } else {
            hideAd();
        }
    }

    @Override
    public void onInjected () {

    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before checkAd, which reads oauthData and puData.
        App.INSTANCE.getAppComponent().inject(activity);

        checkAd();

        bp = new BillingProcessor(this,
            getString(R.string.billing_license_key),
            getString(R.string.billing_merchant_id),
            new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased (String s, TransactionDetails transactionDetails) {
                    // A missing or empty signature or response data is treated as a failed
                    // payment.
                    if (transactionDetails != null &&
                        transactionDetails.purchaseInfo != null &&
                        transactionDetails.purchaseInfo.signature != null &&
                        transactionDetails.purchaseInfo.responseData != null &&
                        transactionDetails.purchaseInfo.signature.length() > 0 &&
                        transactionDetails.purchaseInfo.responseData.length() > 0) {
                        PurchaseModel.BillingResponseModel billingResponseModel = PurchaseModel.BillingResponseModel.fromJsonString(transactionDetails.purchaseInfo.responseData);
                        // The parsed response must carry a non-empty order id, payload, package,
                        // product and token, a positive purchase time and this app's own package
                        // name; otherwise the payment is rejected.
                        if (billingResponseModel != null &&
                            billingResponseModel.getOrderId() != null &&
                            billingResponseModel.getDeveloperPayload() != null &&
                            billingResponseModel.getPackageName() != null &&
                            billingResponseModel.getProductId() != null &&
                            billingResponseModel.getPurchaseToken() != null &&
                            billingResponseModel.getPurchaseTime() > 0 &&
                            billingResponseModel.getOrderId().length() > 0 &&
                            billingResponseModel.getDeveloperPayload().length() > 0 &&
                            billingResponseModel.getPackageName().length() > 0 &&
                            billingResponseModel.getProductId().length() > 0 &&
                            billingResponseModel.getPurchaseToken().length() > 0 &&
                            billingResponseModel.getPackageName().equals(activity.getPackageName())) {
                            // Removes CRLF, CR and LF line breaks, so a signature "ab\r\ncd"
                            // becomes "abcd" before it is queued.
                            String signature = transactionDetails.purchaseInfo.signature.replaceAll("\\r\\n|\\r|\\n", "");
                            PurchasesValidateApiServiceTask.addPurchaseToQueue(purchaseListData, signature, transactionDetails.purchaseInfo.responseData, billingResponseModel.getProductId());
                            PurchasesValidateApiServiceTask.run(oauthData);
                            App.toast(R.string.payment_processing);
                            // Consumes the product id stored by tryToPay, after the purchase has
                            // been queued and validation started.
                            bp.consumePurchase(purchaseId);
                            finish();
                        } else {
                            App.toast(R.string.err_payment);
                            finish();
                        }
                    } else {
                        App.toast(R.string.err_payment);
                        finish();
                    }
                }

                @Override
                public void onPurchaseHistoryRestored () {

                }

                @Override
                public void onBillingError (int i, Throwable throwable) {
                    // Only hides the loading indicator; the cast expects the selected fragment to
                    // be the FragmentPurchase created by onCreateFragments.
                    if (getSelectedFragment() != null) {
                        ((FragmentPurchase) getSelectedFragment()).loadingVisible(false);
                    }
                }

                @Override
                public void onBillingInitialized () {
                    initialized = true;
                }
            });
    }

    @Override
    public void onDestroy () {
        // Releasing the processor before super.onDestroy and nulling bp makes later
        // onActivityResult and onResume calls skip it.
        if (bp != null) {
            bp.release();
            bp = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // The billing processor sees the result first; only results it does not handle, or any
        // result once it is gone, reach the base class.
        if (bp == null || !bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume () {
        super.onResume();
        // On return to the screen, a stored product that billing now reports as owned is consumed
        // and the screen is closed.
        if (initialized && bp != null && purchaseId != null && bp.isPurchased(purchaseId)) {
            bp.consumePurchase(purchaseId);
            finish();
        }
    }

    public void tryToPay (String productId) {
        if (initialized) {
            // Stored before the checks so that the purchase callback and onResume consume this
            // product.
            this.purchaseId = productId;
            if (bp != null) {
                if (getSelectedFragment() != null) {
                    ((FragmentPurchase) getSelectedFragment()).loadingVisible(true);
                }
                // An already owned product is consumed and the screen closed without starting a
                // new purchase flow.
                if (bp.isPurchased(productId)) {
                    bp.consumePurchase(productId);
                    finish();
                } else {
                    bp.purchase(activity, productId);
                }
            } else {
                App.toast(R.string.err_unknown);
                finish();
            }
        } else {
            App.toast(R.string.wait);
        }
    }
}
