/*
 * Stand-in for the Play expansion downloader library's client side: it looks for this version's
 * main expansion file and, while it is missing, starts the download service.
 */
package com.google.android.vending.expansion.downloader;

import java.io.File;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Parcelable;

public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    private static final int DOWNLOAD_REQUIRED = 2;

    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
            Class<?> serviceClass) throws NameNotFoundException {
        return startIfMissing(context, notificationClient, serviceClass);
    }

    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
            Class<?> serviceClass) throws NameNotFoundException {
        return startIfMissing(context, notificationClient, serviceClass);
    }

    /**
     * Only the file's presence decides the result here, so this stub never returns 1, the
     * library's LVL_CHECK_REQUIRED, which the library itself can answer.
     */
    private static int startIfMissing(Context context, Parcelable notificationClient, Class<?> serviceClass)
            throws NameNotFoundException {
        String pkg = context.getPackageName();
        int versionCode = context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        if (new File(context.getObbDir(), "main." + versionCode + "." + pkg + ".obb").exists()) {
            return NO_DOWNLOAD_REQUIRED;
        }
        context.startService(new Intent(context, serviceClass).putExtra("notificationClient", notificationClient));
        return DOWNLOAD_REQUIRED;
    }
}
