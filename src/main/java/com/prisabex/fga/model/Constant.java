/*
 * Keeps the signed-in session id, the user record and an onboarding flag in the app's default
 * SharedPreferences, and holds the base API address. The save methods write with commit, so the
 * value is on disk when they return. removeMobileSessionId clears the session and the user
 * together with apply. The user record goes through Gson to and from a JSON string.
 */
package com.prisabex.fga.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.json.JSONObject;

public class Constant {

    public static final String APIURL = "https://api.events-app.example";

    /**
     * Returns null when no session has been saved, or after removeMobileSessionId has run.
     */
    public static String getMobileSessionId(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.contains("mobileSessionId")) {
            return sharedPreferences.getString("mobileSessionId", null);
        }
        return null;
    }

    /**
     * Only the presence of the key counts; its stored value is never read.
     */
    public static boolean onBoardingIsFinish(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.contains("OnBoardingTerminer")) {
            return true;
        }
        return false;
    }

    public static void removeMobileSessionId(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("mobileSessionId");
        // The user record is dropped together with the session, so a later getUserObject finds no
        // string to parse.
        edit.remove("user");
        edit.apply();
    }

    public static JSONObject getUserObject(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        JSONObject userObject = new Gson().fromJson(sharedPreferences.getString("user", null), JSONObject.class);
        return userObject;
    }

    public static void saveUserObject(JSONObject userObject, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("user", new Gson().toJson(userObject));
        edit.commit();
    }


    public static void saveMobileSessionId(String idMobile, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("mobileSessionId", idMobile);
        edit.commit();
    }
}
