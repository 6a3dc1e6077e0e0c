/*
 * Keeps three ad settings, a reward count and two show flags, in a private SharedPreferences file
 * named after the class. Each getter reads its key once and then serves the value from a static
 * field, so every instance made by create shares one cache. Setters update that cache and write
 * synchronously with commit, and skip the write when the cached value already matches.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SettingsData {
	
	private static final String PREFS_FILENAME = SettingsData.class.getName();
	
	public static final String AD_REWARDS_COUNT = "AD_REWARDS_COUNT";
	
	public static final String AD_APP_BRAIN_BANNER_SHOW = "AD_APP_BRAIN_BANNER_SHOW";
	public static final String AD_APP_BRAIN_OFFERWALL_SHOW = "AD_APP_BRAIN_OFFERWALL_SHOW";
	
	/**
	 * Static, so a value loaded or set through one instance is seen by all of them; null means the
	 * key has not been read from the file yet.
	 */
	private static Integer adRewardsCount = null;
	
	private static Boolean adAppBrainBannerShow = null;
	
	private static Boolean adAppBrainOfferwallShow = null;
	
	private final SharedPreferences prefs;
	
	private SettingsData (Context context){
		prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
	}
	
	public static SettingsData create (Context context){
		return new SettingsData(context);
	}
	
	public int getAdRewardsCount(){
		if (adRewardsCount == null){
			// Falls back to 2 when the key has never been written or was removed by clear.
			adRewardsCount = prefs.getInt(AD_REWARDS_COUNT, 2);
		}
		return adRewardsCount;
	}
	
	public void setAdRewardsCount(int rewardsCount){
		// A null cache always causes a write, so the first call after start-up or after clear
		// persists even a value equal to the stored one.
		if (adRewardsCount == null || adRewardsCount.intValue() != rewardsCount){
			adRewardsCount = rewardsCount;
			final Editor editor = prefs.edit();
			editor.putInt(AD_REWARDS_COUNT, rewardsCount);
			editor.commit();
		}
	}
	
	public boolean getAdAppBrainBannerShow(){
		if (adAppBrainBannerShow == null){
			adAppBrainBannerShow = prefs.getBoolean(AD_APP_BRAIN_BANNER_SHOW, false);
		}
		return adAppBrainBannerShow;
	}
	
	public void setAdAppBrainBannerShow(boolean show){
		if (adAppBrainBannerShow == null || adAppBrainBannerShow.booleanValue() != show){
			adAppBrainBannerShow = show;
			final Editor editor = prefs.edit();
			editor.putBoolean(AD_APP_BRAIN_BANNER_SHOW, show);
			editor.commit();
		}
	}
	
	public boolean getAdAppBrainOfferwallShow(){
		if (adAppBrainOfferwallShow == null){
			adAppBrainOfferwallShow = prefs.getBoolean(AD_APP_BRAIN_OFFERWALL_SHOW, false);
		}
		return adAppBrainOfferwallShow;
	}
	
	public void setAdAppBrainOfferwallShow(boolean show){
		if (adAppBrainOfferwallShow == null || adAppBrainOfferwallShow.booleanValue() != show){
			adAppBrainOfferwallShow = show;
			final Editor editor = prefs.edit();
			editor.putBoolean(AD_APP_BRAIN_OFFERWALL_SHOW, show);
			editor.commit();
		}
	}
	
	/**
	 * Only the reward count is removed; the two show flags keep their stored and cached values.
	 * Afterwards getAdRewardsCount reads the file again and returns the default 2.
	 */
	public void clear(){
		final Editor editor = prefs.edit();
		editor.remove(AD_REWARDS_COUNT);
		editor.commit();
		adRewardsCount = null;
	}
	
}
