/*
 * Supplies the expansion-file downloader service with the licensing public key, salt and alarm
 * receiver class it requests through overridden hooks, picking the key from the running package
 * name so that differently named builds share this one class.
 */
package com.ralratec.dob;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class ADownloaderService extends DownloaderService {
    public static final String BASE64_PUBLIC_KEY_FULL = "YOUR_BASE64_PUBLIC_KEY_FULL";
    public static final String BASE64_PUBLIC_KEY_FREE = "YOUR_BASE64_PUBLIC_KEY_FREE";

    // You should also modify this salt
    public static final byte[] SALT = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    @Override
    public String getPublicKey() {
        // Only a package name ending in "full" selects the full key; every other name, including
        // ones containing "googf", gets the free key.
        return ArgoApp.getInstance().getPackageName().endsWith("full")
                         ? BASE64_PUBLIC_KEY_FULL
                         : BASE64_PUBLIC_KEY_FREE;
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        // The downloader schedules its retry alarms against this class name, so renaming or moving
        // AlarmReceiver is picked up here automatically.
        return AlarmReceiver.class.getName();
    }
}
