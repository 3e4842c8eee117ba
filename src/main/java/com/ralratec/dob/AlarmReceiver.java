/*
 * Receives the downloader's alarm broadcasts and asks the marshaller to restart ADownloaderService
 * if a download still needs to run; a package lookup failure is only logged.
 */
package com.ralratec.dob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class AlarmReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent)
    {
        try {
            // The marshaller checks the intent and download state itself and starts the service
            // only when it decides one is needed.
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent,
                    ADownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
