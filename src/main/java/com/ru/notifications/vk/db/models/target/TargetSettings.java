/*
 * Holds two lists of integers, one for disabled logs and one for disabled notifications, and moves
 * them between JSON and Android parcels. Gson maps each field to the JSON key held in its
 * constant. The parcel path writes and reads the two lists in a fixed order, and both sides must
 * keep that order.
 */
package com.ru.notifications.vk.db.models.target;

import android.os.Parcel;
import android.os.Parcelable;

import com.ru.notifications.repackage.gson.Gson;
import com.ru.notifications.repackage.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TargetSettings implements Parcelable {
    public static final String LOGS_DISABLED = "lgs_dsd";
    public static final String NOTIFICATIONS_DISABLED = "ntf_dsd";

    /**
     * Stored under the LOGS_DISABLED key. It stays null after the no-argument constructor, or when
     * the JSON has no such key.
     */
    @SerializedName(LOGS_DISABLED)
    private List<Integer> logsDisabled;

    @SerializedName(NOTIFICATIONS_DISABLED)
    private List<Integer> notificationsDisabled;

    public TargetSettings() {

    }

    /**
     * Reads the lists in the same order writeToParcel wrote them. Both lists are newly allocated
     * here, so a copy rebuilt from a parcel never has null fields.
     */
    protected TargetSettings(Parcel in) {
        logsDisabled = new ArrayList<>();
        in.readList(logsDisabled, Integer.class.getClassLoader());
        notificationsDisabled = new ArrayList<>();
        in.readList(notificationsDisabled, Integer.class.getClassLoader());
    }

    public static TargetSettings fromJson(String json) {
        return new Gson().fromJson(json, TargetSettings.class);
    }

    public static final Creator<TargetSettings> CREATOR = new Creator<TargetSettings>() {
        @Override
        public TargetSettings createFromParcel(Parcel in) {
            return new TargetSettings(in);
        }

        @Override
        public TargetSettings[] newArray(int size) {
            return new TargetSettings[size];
        }
    };

    public List<Integer> getLogsDisabled() {
        return logsDisabled;
    }

    public void setLogsDisabled(List<Integer> logsDisabled) {
        this.logsDisabled = logsDisabled;
    }

    public List<Integer> getNotificationsDisabled() {
        return notificationsDisabled;
    }

    public void setNotificationsDisabled(List<Integer> notificationsDisabled) {
        this.notificationsDisabled = notificationsDisabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(logsDisabled);
        dest.writeList(notificationsDisabled);
    }
}
