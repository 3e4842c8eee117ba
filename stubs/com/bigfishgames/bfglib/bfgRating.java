/* Stand-in for the BFG SDK's rating prompt: it counts the significant events and logs the count. */
package com.bigfishgames.bfglib;

import android.util.Log;

public class bfgRating {
    private static int sSignificantEvents;

    public static synchronized void userDidSignificantEvent(boolean significant) {
        sSignificantEvents++;
        Log.d("bfgRating", "significant events: " + sSignificantEvents);
    }
}
