/*
 * Wraps one private SharedPreferences file, named after the app package, behind static get and
 * save calls for strings, ints, booleans and Gson-serialized objects. Every call looks the file up
 * again through ApplicationEx. Every write is committed synchronously, so a value is on disk when
 * the save returns.
 */
package com.example.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.lang.reflect.Type;
import java.util.Date;

public class PreferencesUtil {
    private static final String TAG = "Pref";

    /**
     * Evaluated once when the class loads, so ApplicationEx.getInstance() must already return the
     * application before any method here is first used.
     */
    private static String SharedPreferencesName = ApplicationEx.getInstance()
            .getPackageName();

    /**
     * Shared by saveByJson and getByJson, so objects with Date fields are written and read with
     * the same adapter.
     */
    private static Gson mGson = new GsonBuilder().registerTypeAdapter(
            Date.class, new DateTypeAdapter()).create();

    public static void savePreference(String preferenceKey,
            String preferenceValue) {
        SharedPreferences preference = getSharedPreferences();
        SharedPreferences.Editor edit = preference.edit();
        edit.putString(preferenceKey, preferenceValue);
        edit.commit();
    }

    public static String getPreference(String preferenceKey) {
        SharedPreferences preference = getSharedPreferences();
        // A missing key reads as an empty string, the same as a key cleared with
        // clearPreference(key).
        return preference.getString(preferenceKey, "");
    }

    public static void clearPreference(String preferenceKey) {
        SharedPreferences preference = getSharedPreferences();
        SharedPreferences.Editor edit = preference.edit();
        // Keeps the key but with an empty value, so contains still returns true afterwards, unlike
        // remove.
        edit.putString(preferenceKey, "");
        edit.commit();
    }

    public static void remove(String preferenceKey) {
        SharedPreferences preference = getSharedPreferences();
        SharedPreferences.Editor edit = preference.edit();
        edit.remove(preferenceKey);
        edit.commit();
    }

    public static boolean contains(String key) {
        SharedPreferences preference = getSharedPreferences();
        return preference.contains(key);
    }

    public static <T> void saveByJson(String key, T value) {
        String strValue;

        // null is stored as an empty string, which getByJson reads back as null. A String is
        // stored as is, with no JSON quoting; any other value goes through mGson.
        if (value == null)
            strValue = "";
        else if (value instanceof String)
            strValue = (String) value;
        else
            strValue = mGson.toJson(value);

        SharedPreferences preference = getSharedPreferences();
        preference.edit().putString(key, strValue).commit();
    }

    public static <T> T getByJson(String key, Type dataType) {
        T data = null;
        SharedPreferences preference = getSharedPreferences();
        String strValue = preference.getString(key, "");
        // An absent or empty value returns null without calling Gson.
        if (!strValue.isEmpty())
            data = mGson.fromJson(strValue, dataType);
        return data;
    }

    /**
     * Erases every key in the file, including login and user details, not just one entry.
     */
    public static void clearPreference() {
        SharedPreferences preference = getSharedPreferences();
        SharedPreferences.Editor edit = preference.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, such
     * as a string saved by savePreference.
     */
    public static int getInt(String key, int defaultValue) {
        SharedPreferences preference = getSharedPreferences();
        return preference.getInt(key, defaultValue);
    }

    public static void saveInt(String key, int value) {
        SharedPreferences preference = getSharedPreferences();
        SharedPreferences.Editor edit = preference.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences preference = getSharedPreferences();
        return preference.getBoolean(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences preference = getSharedPreferences();
        SharedPreferences.Editor edit = preference.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    private static SharedPreferences getSharedPreferences() {
        return ApplicationEx.getInstance()
                .getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
    }

}
