/*
 * Keeps a list of purchase models under one key of a private preferences file, serialized as JSON
 * with Gson. The static list is loaded on first use and then shared and changed in place.
 * getFirstPurchase peeks at index 0, removeFirstPurchase drops it and addPurchase appends at the
 * end. The last two rewrite the whole list after each change, so the list behaves as a first-in
 * first-out queue.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ru.notifications.repackage.gson.Gson;
import com.ru.notifications.repackage.gson.reflect.TypeToken;
import com.ru.notifications.vk.api.servicetasks.purchase.model.PurchaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * хранилище списка платежей
 */
public class PurchaseListData {

    private static final String PREFS_FILENAME = PurchaseListData.class.getName();

    public static final String PURCHASE_LIST = "PURCHASE_LIST";

    private static List<PurchaseModel> purchaseModels = null;

    private final SharedPreferences prefs;

    private PurchaseListData(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public static PurchaseListData create(Context context) {
        return new PurchaseListData(context);
    }

    public List<PurchaseModel> getPurchaseList() {
        if (purchaseModels == null) {
            // An absent key defaults to "[]", which Gson turns into an empty list. Only a stored
            // empty string skips parsing; that leaves the cache null and makes the getter return
            // null.
            String purchaseModelString = prefs.getString(PURCHASE_LIST, "[]");
            if (purchaseModelString != null && purchaseModelString.length() > 0) {
                purchaseModels = new Gson().fromJson(purchaseModelString, new TypeToken<List<PurchaseModel>>(){}.getType());
            }
        }
        // Returns the cached list itself, so a caller that changes it alters what later calls see.
        // The file is only rewritten through setPurchaseList.
        return purchaseModels;
    }

    public void setPurchaseList(List<PurchaseModel> purchaseModel) {
        purchaseModels = purchaseModel;
        SharedPreferences.Editor e = prefs.edit();
        // A null list is saved as "[]" while the cache stays null, so the next read reloads it as
        // an empty list.
        e.putString(PURCHASE_LIST, purchaseModels == null ? "[]" : new Gson().toJson(purchaseModel));
        e.commit();
    }

    public PurchaseModel getFirstPurchase() {
        if (purchaseModels == null) {
            getPurchaseList();
        }
        if (purchaseModels != null && purchaseModels.size() > 0) {
            return purchaseModels.get(0);
        }
        return null;
    }

    public PurchaseModel removeFirstPurchase() {
        if (purchaseModels == null) {
            getPurchaseList();
        }
        if (purchaseModels != null && purchaseModels.size() > 0) {
            purchaseModels.remove(0);
            setPurchaseList(purchaseModels);
        }
        return null;
    }

    public PurchaseModel addPurchase(PurchaseModel purchaseModel) {
        if (purchaseModels == null) {
            getPurchaseList();
        }
        if (purchaseModels != null) {
            purchaseModels.add(purchaseModel);
            setPurchaseList(purchaseModels);
        }
        return null;
    }

    public void clear() {
        setPurchaseList(new ArrayList<PurchaseModel>());
    }
}
