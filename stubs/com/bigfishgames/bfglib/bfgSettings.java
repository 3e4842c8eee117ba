/* Stand-in for the BFG SDK's settings: a key/value store kept in the app's SharedPreferences. */
package com.bigfishgames.bfglib;

import android.content.Context;
import android.content.SharedPreferences;

public class bfgSettings {
    private static SharedPreferences preferences() {
        return bfgManager.sContext.getSharedPreferences("bfgSettings", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
