/*
 * Robolectric tests of ArgoApp, which is built from the launcher intent and fully set up before
 * each test. Each test acts the way the engine would, through onArgoCommand or ArgoApp's static
 * methods, and then checks the outcome: lines logged under each stub's tag, activities the app
 * started, and the visibility of its buttons. bfgPurchase is a shared singleton, so the setup puts
 * it back to answering unpaid before every test.
 */
package com.ralratec.dob;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.stream.Collectors;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bigfishgames.bfglib.bfgPurchase;
import com.bigfishgames.depthsofbetrayalamznfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The engine's part is played by calling what it would call; what it is handed shows in its log. */
@RunWith(RobolectricTestRunner.class)
public class ArgoAppTest
{
    /**
     * Kept so the first test can check that the launcher intent resolves to ArgoApp.
     */
    Intent launch;
    ActivityController<ArgoApp> controller;
    ArgoApp app;

    @Before
    public void startFromLauncher()
    {
        // A paid answer set by an earlier test would otherwise carry over into this one.
        bfgPurchase.sharedInstance().setAnswersPaidForTest(false);
        Context context = RuntimeEnvironment.getApplication();
        launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume, so every test begins with
        // the game view already shown.
        controller = Robolectric.buildActivity(ArgoApp.class, launch).setup();
        app = controller.get();
    }

    static String log(String tag)
    {
        // Each message ends in a newline, so calls made one after another can be matched as a
        // single substring such as "hideAds\nstopAds".
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    /** Waits for what the GL thread hands the engine. */
    static void awaitEngine(String expected) throws InterruptedException
    {
        // The engine calls come from the GL thread and not from the main looper, so idling cannot
        // wait for them. The loop polls every 20 ms up to 250 times, roughly five seconds, and the
        // assertion after it fails with the whole log if the text never appears.
        for (int i = 0; i < 250 && !log("ArgoEngine").contains(expected); i++) {
            Thread.sleep(20);
        }
        assertThat(log("ArgoEngine"), containsString(expected));
    }

    /**
     * Runs the work queued on the main looper, so anything ArgoApp posts there has happened before
     * the next assertion.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * A full pause followed by a resume on the same activity, which brings on ArgoApp's onPause
     * and onResume work.
     */
    void resume() { controller.pause().resume(); }

    int visibility(int id) { return app.findViewById(id).getVisibility(); }

    /**
     * Removes the next recorded activity start from the queue; null once the queue is empty, which
     * tests use to prove a second start never happened.
     */
    String nextStarted()
    {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startHandsTheEngineItsFoldersAndShowsTheGame()
    {
        assertEquals(ArgoApp.class.getName(), launch.getComponent().getClassName());
        assertThat(log("ArgoEngine"), containsString("NativeSetFolders(" + app.getFilesDir().getAbsolutePath()
                + ", " + app.getPackageResourcePath() + ", en, assets given)"));
        assertThat(log("ARGO"), containsString("==onStart\n==onResume"));
        assertTrue(app.mView.isShown());
        assertEquals(View.VISIBLE, visibility(R.id.isplash));
        assertEquals(View.VISIBLE, visibility(R.id.openRateThis));
        assertThat(log("bfgManager"), containsString("initializeWithActivity ArgoApp\nactivityCreated ArgoApp"));
        assertThat(log("bfgPurchase"), containsString("setupService"));
        assertThat(log("MobileAppTracker"), containsString("trackInstall"));
        // The downloader starts only for package names containing "googf"; this test package's
        // name contains "amzn" instead.
        assertEquals(app.getPackageName().contains("googf"), DownloaderActivity.class.getName().equals(nextStarted()));
    }

    @Test
    public void pauseAndResumeDriveTheEngineAndUnlockOnlyAPaidGame()
    {
        // Clearing the log first means that the lines matched below come from this resume alone.
        ShadowLog.clear();
        resume();
        assertThat(log("ArgoEngine"), containsString("NativePause(1)\nNativePause(0)"));
        assertThat(log("ArgoEngine"), not(containsString("cm:GamePurchased")));

        bfgPurchase.sharedInstance().setAnswersPaidForTest(true);
        resume();
        // Once the purchase answers paid, resuming sends GamePurchased right after NativePause(0).
        assertThat(log("ArgoEngine"), containsString("NativePause(0)\nNativeSendArgoCommand(cm:GamePurchased, )"));
    }

    @Test
    public void mainMenuShowsAndHidesButtonsAndAds()
    {
        // Leaving the main menu hides both buttons and stops ads, and cm:ToMainmenu brings all of
        // them back.
        app.onArgoCommand("ev:MainMenuLeave", "");
        assertEquals(View.GONE, visibility(R.id.isplash));
        assertEquals(View.GONE, visibility(R.id.openRateThis));
        assertThat(log("bfgManager"), containsString("hideAds\nstopAds"));

        app.onArgoCommand("cm:ToMainmenu", "");
        assertEquals(View.VISIBLE, visibility(R.id.isplash));
        assertEquals(View.VISIBLE, visibility(R.id.openRateThis));
        assertThat(log("bfgManager"), containsString("startAds 1\nshowAds"));
        assertThat(log("bfgGameReporting"), containsString("logMainMenuShown"));
    }

    @Test
    public void newProfileNameIsFilteredAndHandedToTheEngine() throws InterruptedException
    {
        app.onArgoCommand("cm:OpenNewProfileDialog", "Ann");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText)shadowOf(dialog).getView();
        // The dialog opens with the command's parameter already filled in.
        assertEquals("Ann", input.getText().toString());
        input.setText("");
        // Appending "Bob!" leaves the field empty, so the input filter refuses the whole edit and
        // does not just drop the "!".
        input.append("Bob!");
        assertEquals("", input.getText().toString());
        input.setText("ABCDEFGHIJKLMNOPQRST");
        // Twenty letters are cut down to the first sixteen.
        assertEquals("ABCDEFGHIJKLMNOP", input.getText().toString());

        app.onArgoCommand("cm:OpenNewProfileDialog", "Ann");
        // While the dialog is open, a repeated command reuses it and does not open a second one.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        input.setText("Bob 2");
        // Accepting the dialog sends the name, space and digit included, on to the GL thread;
        // idle() lets the click's work run, and awaitEngine waits for the call to arrive. A later
        // command then builds a fresh dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        awaitEngine("NativeSendArgoCommand(cm:NewProfileName, Bob 2)");
        app.onArgoCommand("cm:OpenNewProfileDialog", "Ann");
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newsletterIsOfferedUntilSent()
    {
        app.onArgoCommand("cm:iSplash", "");
        app.findViewById(R.id.isplash).performClick();
        // The command and the click both display the newsletter; the stub marks it as sent, so the
        // next resume hides the button.
        assertEquals("displayNewsletter\ndisplayNewsletter\n", log("bfgSplash"));
        resume();
        assertEquals(View.GONE, visibility(R.id.isplash));
    }

    @Test
    public void tellAFriendOpensAnEmailChooserWithTheStoreLink()
    {
        app.onArgoCommand("cm:TellAFriend", "");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Come and play My Adventure Game", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The store link is Amazon's because the package name lacks "googf".
        assertThat(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString(), containsString(
                "My Adventure Game and think you will like it too.\nGet it here: http://www.amazon.com/gp/mas/dl/android?p="
                + app.getPackageName()));
    }

    @Test
    public void webPagesOpenAndMoreGamesReturnsToTheMainMenu()
    {
        app.onArgoCommand("cm:GotoUrl", "https://example.com/help");
        // The page is started from the application context, so it is recorded on the application
        // and not on the activity.
        Intent page = shadowOf(app.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/help", page.getDataString());

        app.onArgoCommand("cm:GotoSupportUrl", "");
        app.onArgoCommand("cm:GotoPrivacyUrl", "");
        app.onArgoCommand("cm:GotoTermsUrl", "");
        // In the stubs these pages only log the request.
        assertThat(log("bfgManager"), containsString("showSupport\nshowPrivacy\nshowTerms"));

        app.onArgoCommand("cm:ToSubmenu", "");
        // The stub's showMoreGames posts the main-menu notification at once, so MoreGames from a
        // submenu leaves the app back in the main menu.
        app.onArgoCommand("cm:MoreGames", "");
        assertEquals(1, app.mInMainMenu);
        assertEquals(View.VISIBLE, visibility(R.id.openRateThis));
    }

    @Test
    public void chapterCompleteReportsItsLevel()
    {
        app.onArgoCommand("ev:chapter_complete_3", "");
        // The level number is taken from the end of the event's name.
        assertThat(log("bfgGameReporting"), containsString("logLevelFinished 3\n"));
    }

    @Test
    public void keyboardShowsAndHidesOnTheGameView()
    {
        InputMethodManager imm = (InputMethodManager)app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The static methods reach the activity by posting to the main looper, hence idle() before
        // each check.
        ArgoApp.showKeyboard();
        idle();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        ArgoApp.hideKeyboard();
        idle();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void forceShutdownStopsTheSdkAndKillsTheProcess()
    {
        ArgoApp.forceShutdown();
        assertThat(log("bfgPurchase"), containsString("stopUsingService\ncleanupService"));
        assertThat(log("bfgManager"), containsString("destroy"));
        // ShadowProcess only records the kill, so the test process keeps running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void restoreUnlocksOnlyWhenThePurchaseIsConfirmed()
    {
        ShadowLog.clear();
        // Showing the keyboard also asks for a restore; the unpaid stub posts the failure, so
        // nothing is unlocked.
        ArgoApp.showKeyboard();
        idle();
        assertThat(log("bfgPurchase"), containsString("restorePurchase"));
        assertThat(log("ArgoEngine"), not(containsString("cm:GamePurchased")));

        bfgPurchase.sharedInstance().setAnswersPaidForTest(true);
        bfgPurchase.sharedInstance().restorePurchase();
        // A paid restore posts RESTORE_SUCCEEDED, which ArgoApp's observer turns into
        // GamePurchased for the engine.
        assertThat(log("ArgoEngine"), containsString("cm:GamePurchased"));
    }

    @Test
    public void purchaseReportsWhereItWasAskedAndOpensUnlockOnce()
    {
        app.onArgoCommand("ev:MainMenuEnter", "");
        // Two purchase commands in a row open the unlock screen only once. Since the last event
        // entered the main menu, the main-menu purchase report is logged.
        app.onArgoCommand("cm:Purchase", "");
        app.onArgoCommand("cm:Purchase", "");
        idle();
        assertEquals(UnlockNowActivity.class.getName(), nextStarted());
        assertNull(nextStarted());
        assertThat(log("bfgGameReporting"), containsString("logPurchaseMainMenuShown"));

        resume();
        app.onArgoCommand("ev:MainMenuLeave", "");
        app.onArgoCommand("cm:Purchase", "");
        idle();
        assertEquals(UnlockNowActivity.class.getName(), nextStarted());
        // Outside the main menu the report names the placement "paywall".
        assertThat(log("bfgGameReporting"), containsString("logPurchasePayWallShown paywall"));
    }

    @Test
    public void buyingUnpaidSaysCouldNotPurchase()
    {
        UnlockNowActivity unlock = Robolectric.setupActivity(UnlockNowActivity.class);
        // Unpaid, Buy posts PURCHASE_FAILED: the screen finishes and the app's observer shows the
        // failure dialog.
        unlock.findViewById(R.id.ok).performClick();
        idle();
        assertTrue(unlock.isFinishing());
        assertEquals("Could not purchase", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void buyingPaidUnlocksTheGame()
    {
        // These settings choose the store and name the tracker event that the unlock is reported
        // under.
        app.getSharedPreferences("bfgSettings", Context.MODE_PRIVATE).edit()
                .putString("app_store", "google").putString("mat_unlock_event", "unlock").commit();
        bfgPurchase.sharedInstance().setAnswersPaidForTest(true);
        ShadowLog.clear();
        Robolectric.setupActivity(UnlockNowActivity.class).findViewById(R.id.ok).performClick();
        assertThat(log("ArgoEngine"), containsString("NativeSendArgoCommand(cm:GamePurchased, )"));
        assertThat(log("MobileAppTracker"), containsString("trackAction unlock"));
        assertThat(log("bfgGameReporting"), containsString("logPurchaseSuccessful"));
    }

    @Test
    public void ratingOpensTheStorePageOnceAndHidesTheRateButton()
    {
        // The button and the command together start the rate screen only once.
        app.findViewById(R.id.openRateThis).performClick();
        app.onArgoCommand("cm:RateGame", "");
        idle();
        assertEquals(RatingActivity.class.getName(), nextStarted());
        assertNull(nextStarted());

        RatingActivity rating = Robolectric.setupActivity(RatingActivity.class);
        rating.findViewById(R.id.ok).performClick();
        Intent store = shadowOf(rating).getNextStartedActivity();
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + app.getPackageName(), store.getDataString());
        // Rate stores kbfgRatingRatedCurrentVersion, so the rate button stays hidden after a
        // resume and also on entering the main menu.
        resume();
        assertEquals(View.GONE, visibility(R.id.openRateThis));
        app.onArgoCommand("ev:MainMenuEnter", "");
        assertEquals(View.GONE, visibility(R.id.openRateThis));
    }

    @Test
    public void bfgRateGameCountsThreeSignificantEvents()
    {
        ShadowLog.clear();
        app.onArgoCommand("cm:BFGRateGame", "");
        // The stub logs one line per significant event, so three lines mean three calls.
        assertEquals(3, ShadowLog.getLogsForTag("bfgRating").size());
    }
}
