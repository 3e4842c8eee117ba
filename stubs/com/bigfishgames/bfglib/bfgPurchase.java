/*
 * Stand-in for the BFG SDK's billing service. It answers unpaid: a purchase posts
 * NOTIFICATION_PURCHASE_FAILED and a restore NOTIFICATION_RESTORE_FAILED. Only a test's own call
 * to setAnswersPaidForTest makes it answer paid, and then they post the _SUCCEEDED ones.
 */
package com.bigfishgames.bfglib;

import android.app.Activity;
import android.util.Log;

public class bfgPurchase {
    private static final String TAG = "bfgPurchase";
    private static final bfgPurchase sInstance = new bfgPurchase();

    private boolean mPaid;

    public static bfgPurchase sharedInstance() {
        return sInstance;
    }

    /** For tests only. */
    public void setAnswersPaidForTest(boolean paid) {
        mPaid = paid;
    }

    public void setupService(Activity activity) {
        Log.d(TAG, "setupService");
    }

    public void startUsingService() {
        Log.d(TAG, "startUsingService");
    }

    public void resumeUsingService() {
        Log.d(TAG, "resumeUsingService");
    }

    public void stopUsingService() {
        Log.d(TAG, "stopUsingService");
    }

    public void cleanupService() {
        Log.d(TAG, "cleanupService");
    }

    public boolean isPurchased() {
        return mPaid;
    }

    public void startPurchase() {
        Log.d(TAG, "startPurchase");
        NSNotificationCenter.defaultCenter().postNotification(
                mPaid ? "NOTIFICATION_PURCHASE_SUCCEEDED" : "NOTIFICATION_PURCHASE_FAILED", this);
    }

    public void restorePurchase() {
        Log.d(TAG, "restorePurchase");
        NSNotificationCenter.defaultCenter().postNotification(
                mPaid ? "NOTIFICATION_RESTORE_SUCCEEDED" : "NOTIFICATION_RESTORE_FAILED", this);
    }
}
