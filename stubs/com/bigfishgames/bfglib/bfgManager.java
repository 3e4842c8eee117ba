/*
 * Stand-in for the BFG SDK's manager. Ads, the promo dashboard and the support, privacy and
 * terms pages are the SDK's own services: here they only log what they were asked. The web
 * browser opens the URL it is given.
 */
package com.bigfishgames.bfglib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class bfgManager {
    private static final String TAG = "bfgManager";
    private static final bfgManager sInstance = new bfgManager();

    static Context sContext; // the application, for bfgSettings, bfgStrings and the browser

    public static bfgManager sharedInstance() {
        return sInstance;
    }

    public static void initializeWithActivity(Activity activity, Bundle savedInstanceState) {
        sContext = activity.getApplicationContext();
        Log.d(TAG, "initializeWithActivity " + activity.getClass().getSimpleName());
    }

    public static void activityCreated(Activity activity) {
        Log.d(TAG, "activityCreated " + activity.getClass().getSimpleName());
    }

    public static void resume(Class<?> activityClass) {
        Log.d(TAG, "resume " + activityClass.getSimpleName());
    }

    public static void pause(Class<?> activityClass) {
        Log.d(TAG, "pause " + activityClass.getSimpleName());
    }

    public static void destroy() {
        Log.d(TAG, "destroy");
    }

    public static void startAds(int origin) {
        Log.d(TAG, "startAds " + origin);
    }

    public static void stopAds() {
        Log.d(TAG, "stopAds");
    }

    /** The promo dashboard has nothing to show here, so it hands the main menu straight back. */
    public void showMoreGames() {
        Log.d(TAG, "showMoreGames");
        NSNotificationCenter.defaultCenter().postNotification("BFGPROMODASHBOARD_NOTIFICATION_MAINMENU", this);
    }

    public void showWebBrowser(String url) {
        Log.d(TAG, "showWebBrowser " + url);
        sContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void showSupport() {
        Log.d(TAG, "showSupport");
    }

    public void showPrivacy() {
        Log.d(TAG, "showPrivacy");
    }

    public void showTerms() {
        Log.d(TAG, "showTerms");
    }

    public void showAds() {
        Log.d(TAG, "showAds");
    }

    public void hideAds() {
        Log.d(TAG, "hideAds");
    }
}
