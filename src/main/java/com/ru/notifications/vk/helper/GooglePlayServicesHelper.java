/*
 * Reports whether in-app billing is available by delegating to the billing library's
 * BillingProcessor check.
 */
package com.ru.notifications.vk.helper;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

public class GooglePlayServicesHelper
{
    public static boolean isGooglePlayServicesAvailable(Context context)
    {
        return (BillingProcessor.isIabServiceAvailable(context));
    }
}
