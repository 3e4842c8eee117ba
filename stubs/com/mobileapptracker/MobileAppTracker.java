/* Stand-in for MobileAppTracker's ad attribution: it logs what it is asked to track. */
package com.mobileapptracker;

import android.content.Context;
import android.util.Log;

public class MobileAppTracker {
    private static final String TAG = "MobileAppTracker";

    public MobileAppTracker(Context context, String advertiserId, String conversionKey) {
        Log.d(TAG, "advertiser " + advertiserId);
    }

    public void trackInstall() {
        Log.d(TAG, "trackInstall");
    }

    public void trackAction(String event) {
        Log.d(TAG, "trackAction " + event);
    }
}
