/*
 * Robolectric tests of the expansion-file path. DownloaderActivity and AlarmReceiver go through
 * the stubbed marshaller, which starts ADownloaderService only while the main obb file for this
 * version is absent from getObbDir(). The service's licence check is run directly, and the outcome
 * is read from started services, finishing activities and the service log.
 */
package com.ralratec.dob;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest
{
    Application app;

    @Before
    public void startGame()
    {
        ShadowEnvironment.addExternalDir("sdcard"); // where getObbDir() lies
        Robolectric.setupActivity(ArgoApp.class);
        app = RuntimeEnvironment.getApplication();
    }

    String startedService()
    {
        // Removes the next recorded service start; null when none is left.
        Intent next = shadowOf(app).getNextStartedService();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void missingExpansionFileIsDownloaded()
    {
        DownloaderActivity activity = Robolectric.setupActivity(DownloaderActivity.class);
        assertFalse(activity.isFinishing());
        assertEquals(ADownloaderService.class.getName(), startedService());
    }

    @Test
    public void presentExpansionFileGoesBackToTheGame() throws IOException
    {
        // The name must match the stub's main.<versionCode>.<package>.obb pattern, so this test
        // assumes version code 1.
        File obb = new File(app.getObbDir(), "main.1." + app.getPackageName() + ".obb");
        assertTrue(obb.createNewFile());
        assertTrue(Robolectric.setupActivity(DownloaderActivity.class).isFinishing());
        // With the file present, neither the activity nor the alarm starts the service.
        new AlarmReceiver().onReceive(app, new Intent());
        assertNull(startedService());
        assertTrue(obb.delete()); // the external folder outlives this test
    }

    @Test
    public void licenceCheckRefusesThePickedKey()
    {
        ServiceController<ADownloaderService> service = Robolectric.buildService(ADownloaderService.class).create();
        // The start command runs the licence check; the refusal is logged with the free key, and
        // the service then stops itself.
        service.startCommand(0, 1);
        assertThat(ArgoAppTest.log("DownloaderService"),
                containsString("licence check refused for key " + ADownloaderService.BASE64_PUBLIC_KEY_FREE));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void alarmRestartsTheDownloadWhileTheFileIsMissing()
    {
        // The alarm starts the download again for as long as the file is missing.
        new AlarmReceiver().onReceive(app, new Intent());
        assertEquals(ADownloaderService.class.getName(), startedService());
    }
}
