/* Stand-in for the BFG SDK's analytics: it logs each event it is given. */
package com.bigfishgames.bfglib;

import android.util.Log;

public class bfgGameReporting {
    private static final String TAG = "bfgGameReporting";
    private static final bfgGameReporting sInstance = new bfgGameReporting();

    public static bfgGameReporting sharedInstance() {
        return sInstance;
    }

    public void logMainMenuShown() {
        Log.d(TAG, "logMainMenuShown");
    }

    public void logPurchaseMainMenuShown() {
        Log.d(TAG, "logPurchaseMainMenuShown");
    }

    public void logPurchasePayWallShown(String placement) {
        Log.d(TAG, "logPurchasePayWallShown " + placement);
    }

    public void logPurchaseSuccessful() {
        Log.d(TAG, "logPurchaseSuccessful");
    }

    public void logLevelFinished(String levelID) {
        Log.d(TAG, "logLevelFinished " + levelID);
    }
}
