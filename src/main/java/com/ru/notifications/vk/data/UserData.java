/*
 * Stores a user profile in a private SharedPreferences file under one short key per field, and
 * caches each value in a static field after its first read, so all instances share it.
 * fillFromJson copies a JSON object into the store field by field and writes a fixed default for
 * each key that is absent or JSON null; clear writes those same defaults. Setters persist with a
 * synchronous commit only when the cached value is null or differs. The JSON keys and the
 * preference keys are the same constants.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.json.JSONObject;

public class UserData {
	
	private static final String PREFS_FILENAME = UserData.class.getName();
	
	public static final String TOKEN = "token";
	
	public static final String ID = "id";
	
	public static final String FIRST_NAME = "f_n";
	
	public static final String LAST_NAME = "l_n";
	
	public static final String SEX = "sx";
	
	public static final String PREMIUM_ENABLED = "p_e";
	
	public static final String PREMIUM = "prm";
	
	public static final String PHOTO = "pht";
	
	public static final String COOKIES = "ds";
	
	public static final String TARGETS_MAX_COUNT = "t_m_c";
	
	public static final String FREE_TARGETS_MAX_COUNT = "f_t_m_c";
	
	/**
	 * Static caches where null means not yet read, so a getter for a key whose stored value is
	 * null reads the file again on every call.
	 */
	private static String id = null;
	
	private static String firstName = null;
	
	private static String lastName = null;
	
	private static Integer sex = null;
	
	private static Boolean premiumEnabled = null;
	
	private static Long premium = null;
	
	private static String photo = null;
	
	private static Long cookies = null;
	
	private final SharedPreferences prefs;
	
	private UserData (Context context){
		prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
	}
	
	public static UserData create (Context context){
		return new UserData(context);
	}
	
	public String getId(){
		if (id == null){
			id = prefs.getString(ID, null);
		}
		return id;
	}
	
	public void setId(String id){
		// Compares by content; setting null while the cache holds a value still writes, passing
		// null to putString.
		if (UserData.id == null || !UserData.id.equals(id)){
			UserData.id = id;
			final Editor editor = prefs.edit();
			editor.putString(ID, id);
			editor.commit();
		}
	}
	
	public String getFirstName(){
		if (firstName == null){
			firstName = prefs.getString(FIRST_NAME, null);
		}
		return firstName;
	}
	
	public void setFirstName(String firstName){
		if (UserData.firstName == null || UserData.firstName != firstName){
			UserData.firstName = firstName;
			final Editor editor = prefs.edit();
			editor.putString(FIRST_NAME, firstName);
			editor.commit();
		}
	}
	
	public String getLastName(){
		if (lastName == null){
			lastName = prefs.getString(LAST_NAME, null);
		}
		return lastName;
	}
	
	public void setLastName(String lastName){
		if (UserData.lastName == null || UserData.lastName != lastName){
			UserData.lastName = lastName;
			final Editor editor = prefs.edit();
			editor.putString(LAST_NAME, lastName);
			editor.commit();
		}
	}
	
	public int getSex(){
		if (sex == null){
			// The getter falls back to 0 for a key that was never written, while fillFromJson and
			// clear write 2 instead.
			sex = prefs.getInt(SEX, 0);
		}
		return sex;
	}
	
	public void setSex(int sex){
		if (UserData.sex == null || UserData.sex.intValue() != sex){
			UserData.sex = sex;
			final Editor editor = prefs.edit();
			editor.putInt(SEX, sex);
			editor.commit();
		}
	}
	
	public boolean getPremiumEnabled(){
		if (premiumEnabled == null){
			premiumEnabled = prefs.getBoolean(PREMIUM_ENABLED, false);
		}
		return premiumEnabled;
	}
	
	public void setPremiumEnabled(boolean premiumEnabled){
		if (UserData.premiumEnabled == null || UserData.premiumEnabled.booleanValue() != premiumEnabled){
			UserData.premiumEnabled = premiumEnabled;
			final Editor editor = prefs.edit();
			editor.putBoolean(PREMIUM_ENABLED, premiumEnabled);
			editor.commit();
		}
	}
	
	public long getPremium(){
		if (premium == null){
			premium = prefs.getLong(PREMIUM, 0L);
		}
		return premium;
	}
	
	public void setPremium(long premium){
		if (UserData.premium == null || UserData.premium.longValue() != premium){
			UserData.premium = premium;
			final Editor editor = prefs.edit();
			editor.putLong(PREMIUM, premium);
			editor.commit();
		}
	}
	
	public String getPhoto(){
		if (photo == null){
			photo = prefs.getString(PHOTO, null);
		}
		return photo;
	}
	
	public void setPhoto(String photo){
		if (UserData.photo == null || UserData.photo != photo){
			UserData.photo = photo;
			final Editor editor = prefs.edit();
			editor.putString(PHOTO, photo);
			editor.commit();
		}
	}
	
	public long getCookies(){
		if (cookies == null){
			cookies = prefs.getLong(COOKIES, 0L);
		}
		return cookies;
	}
	
	public void setCookies(long cookies){
		if (UserData.cookies == null || UserData.cookies.longValue() != cookies){
			UserData.cookies = cookies;
			final Editor editor = prefs.edit();
			editor.putLong(COOKIES, cookies);
			editor.commit();
		}
	}
	
	public UserData fillFromJson(JSONObject json){
		// JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
		// either case takes the else branch and writes the default.
		if (!json.isNull(ID)){
			try {
				// A failure here is only printed; the id keeps its previous value and the
				// remaining fields are still filled.
				setId(json.getString(ID));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			setId(null);
		}
		if (!json.isNull(FIRST_NAME)){
			setFirstName(json.optString(FIRST_NAME));
		} else {
			setFirstName(null);
		}
		if (!json.isNull(LAST_NAME)){
			setLastName(json.optString(LAST_NAME));
		} else {
			setLastName(null);
		}
		if (!json.isNull(SEX)){
			// optInt coerces numeric strings and returns 0 when the value cannot be read as an
			// int.
			setSex(json.optInt(SEX));
		} else {
			setSex(2);
		}
		if (!json.isNull(PREMIUM_ENABLED)){
			setPremiumEnabled(json.optBoolean(PREMIUM_ENABLED));
		} else {
			setPremiumEnabled(false);
		}
		if (!json.isNull(PREMIUM)){
			setPremium(json.optLong(PREMIUM));
		} else {
			setPremium(0L);
		}
		if (!json.isNull(PHOTO)){
			setPhoto(json.optString(PHOTO));
		} else {
			setPhoto(null);
		}
		if (!json.isNull(COOKIES)){
			setCookies(json.optLong(COOKIES));
		} else {
			setCookies(0L);
		}
		// Returning this lets the call chain off create, as in
		// UserData.create(context).fillFromJson(json).
		return this;
	}
	
	/**
	 * Writes the same defaults that fillFromJson uses for an empty object, including 2 for sex,
	 * rather than removing the keys.
	 */
	public void clear(){
		setId(null);
		setFirstName(null);
		setLastName(null);
		setSex(2);
		setPremiumEnabled(false);
		setPremium(0L);
		setPhoto(null);
		setCookies(0L);
	}
	
	public String getFullName(){
		// These calls only load the static caches, because the checks below read the fields
		// directly.
		getFirstName();
		getLastName();
		// Example: first name "Anna" with last name "" skips this branch and returns "Anna" from
		// the next one; "Anna" and "Lee" fall through to "Anna Lee"; two empty names give "".
		if ((firstName == null || firstName.length() == 0) && 
				(lastName == null || lastName.length() == 0)){
			return "";
		} else if ((lastName == null || lastName.length() == 0) && (firstName != null || firstName.length() > 0)){
			return firstName;
		} else if ((firstName == null || firstName.length() == 0) && (lastName != null || lastName.length() > 0)){
			return lastName;
		}
		return firstName + " " + lastName;
	}
	
}
