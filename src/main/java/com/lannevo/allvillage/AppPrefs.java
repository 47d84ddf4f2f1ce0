/*
 * Keeps the intro-completed marker under key "isFirstTime" in the private "AppPrefs" preferences
 * file.
 */
package com.lannevo.allvillage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The first-time value: "" until the intro is completed, then "true".
 */
public class AppPrefs {
    private SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public String getisFirstTime() {
        // Returns "" when the key has never been written.
        return prefs.getString("isFirstTime", "");
    }

    public void setisFirstTime(String value) {
        // apply() writes to disk in the background, but a later getisFirstTime sees the new value
        // at once.
        prefs.edit().putString("isFirstTime", value).apply();
    }
}
