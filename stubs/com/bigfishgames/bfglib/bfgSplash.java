/*
 * Stand-in for the BFG SDK's newsletter sign-up, which is a server's: it records the sign-up as
 * sent in bfgSettings and logs it.
 */
package com.bigfishgames.bfglib;

import android.app.Activity;
import android.util.Log;

public class bfgSplash {
    private static final String NEWSLETTER_SENT = "bfgSplashNewsletterSent";

    public static void displayNewsletter(Activity activity) {
        Log.d("bfgSplash", "displayNewsletter");
        bfgSettings.setBoolean(NEWSLETTER_SENT, true);
    }

    public static boolean getNewsletterSent() {
        return bfgSettings.getBoolean(NEWSLETTER_SENT, false);
    }
}
