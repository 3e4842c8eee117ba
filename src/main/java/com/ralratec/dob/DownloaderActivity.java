/*
 * Decides on creation whether the main expansion file still has to be fetched: if the marshaller
 * reports nothing to do, the activity closes at once and the game shows again; otherwise the
 * download service has been started and a single line of text stays on screen.
 */
package com.ralratec.dob;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * Starts ADownloaderService while the expansion file is missing; else returns to the game at once.
 */
public class DownloaderActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The pending intent points back at this activity and goes to the download service along
        // with the start request.
        PendingIntent back = PendingIntent.getActivity(this, 0, new Intent(this, DownloaderActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            if (DownloaderClientMarshaller.startDownloadServiceIfRequired(this, back, ADownloaderService.class)
                    == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                finish();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup falls through to the downloading text, even though no
            // service may have been started.
            e.printStackTrace();
        }

        TextView status = new TextView(this);
        status.setText("Downloading the game's files...");
        setContentView(status);
    }
}
