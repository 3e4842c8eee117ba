/*
 * Stand-in for the Play expansion downloader library's service. On start it runs the licence
 * check with the subclass's key and salt against the licence server's stand-in, which always
 * refuses; it logs the refusal with the key it was given and stops itself.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class DownloaderService extends Service {
    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String key = getPublicKey();
        if (!licenceServerAllows(key, getSALT())) {
            Log.w("DownloaderService", "licence check refused for key " + key);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /** The licence server's stand-in: it refuses every key. */
    private static boolean licenceServerAllows(String key, byte[] salt) {
        return false;
    }
}
