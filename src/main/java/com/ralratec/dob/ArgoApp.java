/*
 * Hosts the game in a single activity that loads the native ArgoApp library, gives native code its
 * folders, locale and asset manager, and turns native string commands received in onArgoCommand
 * into bfg library calls for ads, purchases, ratings, the newsletter and reporting. Purchase state
 * flows back to native code as "cm:GamePurchased" from resume, the profile dialog, keyboard hiding
 * and the purchase notification handlers. The static ourInstance, set in onCreate, is how the
 * static helpers reach the handler, view and system services, so they depend on onCreate having
 * run. The flag m_secondaryActivityOpen allows only one rating, unlock or mail screen at a time
 * and is cleared in onResume.
 */
package com.ralratec.dob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralratec.animation.AnimationManager;
import com.bigfishgames.bfglib.NSNotification;
import com.bigfishgames.bfglib.NSNotificationCenter;
import com.bigfishgames.bfglib.bfgGameReporting;
import com.bigfishgames.bfglib.bfgManager;
import com.bigfishgames.bfglib.bfgPurchase;
import com.bigfishgames.bfglib.bfgRating;
import com.bigfishgames.bfglib.bfgSettings;
import com.bigfishgames.bfglib.bfgSplash;
import com.bigfishgames.bfglib.bfgStrings;
import com.bigfishgames.depthsofbetrayalamznfree.R;
import com.mobileapptracker.MobileAppTracker;

public class ArgoApp extends Activity
{
	/**
	 * Started in onResume and stopped in onPause, so it only runs while the activity is in the
	 * foreground.
	 */
	final AnimationManager mAnimationManager = new AnimationManager();

    public MainView mView;
    public Handler mHandler;
    /**
     * Any value other than 1, including the initial -1, makes cm:Purchase log a paywall event
     * instead of a main menu purchase event.
     */
    public int mInMainMenu = -1; 
                                 // -1 : uninitialized state
                                 //  0 : currently in submenu  
                                 //  1 : currently in main menu
    public AssetManager mAssetManager;
    
    /**
     * Set when the profile dialog opens and cleared only by its OK or Cancel button, so repeated
     * cm:OpenNewProfileDialog commands cannot stack dialogs.
     */
    private boolean mRunningNewProfile;

    public MobileAppTracker mMobileAppTracker;

    /**
     * Assigned in onCreate and not cleared in this class; until then getInstance returns null and
     * every static helper here would throw.
     */
    private static ArgoApp ourInstance = null;
    public static ArgoApp getInstance()
    {
        return ourInstance;
    }

    /**
     * The handler is created on the thread running onCreate, so posted runnables run on the UI
     * thread no matter which thread native code calls from.
     */
    public static void post(Runnable r)
    {
        getInstance().mHandler.post(r);        
    }
    
    /**
     * Releases the bfg services first, because killing the process ends it without the usual
     * activity teardown that would otherwise call destroyBfg.
     */
    public static void forceShutdown()
    {
    	destroyBfg();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    
    static {
    	// Runs when the class is initialized, so the native library is loaded before any
    	// MainView.Native* call below.
    	System.loadLibrary("ArgoApp");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	Log.v("ARGO", "==onCreate");

    	// Created before anything else so that post() works as soon as ourInstance is published a
    	// few lines later.
    	mHandler = new Handler();
    	
        super.onCreate(savedInstanceState);
        ourInstance = this;
        
        mAssetManager = getAssets();
        
        String apkpath = getPackageResourcePath();
        String filesdir = getFilesDir().getAbsolutePath();
        String locale = getResources().getConfiguration().locale.getLanguage();

        Log.v("ARGO", "==PackageResourcePath " + apkpath);
        Log.v("ARGO", "==FilesDir " + filesdir);
        Log.v("ARGO", "==Locale " + locale);

        // Called before the layout is inflated, so native code already has the paths, language and
        // assets when the view in R.layout.main is created.
        MainView.NativeSetFolders(filesdir, apkpath, locale, mAssetManager);
        
        // turn off the window's title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set this window to be full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
               

        // Window features must be requested before setContentView, which is why the title and
        // fullscreen settings come first.
        setContentView(R.layout.main);

        mView = findViewById(R.id.main_view);
        // Packages whose name contains "googf" open DownloaderActivity on top of the game;
        // onRestart repeats this when the activity comes back.
        if (getPackageName().contains("googf")) {
            startActivity(new Intent(this, DownloaderActivity.class));
        }
        
        // Must follow setContentView because initBFG looks up the isplash and openRateThis views
        // to attach click handlers.
        initBFG(savedInstanceState);
        
        mMobileAppTracker = new MobileAppTracker(getBaseContext(), "YOUR_MAT_ADVERTISER_ID", "YOUR_MAT_CONVERSION_KEY");
        mMobileAppTracker.trackInstall();
        
        // track the install event configured in the settings
        mMobileAppTracker.trackAction(bfgSettings.getString("mat_install_event", ""));
    }
    
    @Override
    public void onResume()
    {
    	Log.v("ARGO", "==onResume");

    	// The purchase service is resumed before the bfg manager and the view, so billing is
    	// available again by the time native code unpauses.
    	bfgPurchase.sharedInstance().resumeUsingService();
        bfgManager.resume(this.getClass());

        super.onResume();
        // The view resumes before native code is unpaused with 0; onPause runs the reverse order,
        // pausing native code with 1 before the view.
        mView.onResume();
        MainView.NativePause(0);
        
        // The newsletter and rating buttons stay hidden once the newsletter was sent or the
        // current version was rated.
        if (bfgSplash.getNewsletterSent()) {
            findViewById(R.id.isplash).setVisibility(View.GONE);
        }
        
        if (bfgSettings.getBoolean("kbfgRatingRatedCurrentVersion", false)) {
            findViewById(R.id.openRateThis).setVisibility(View.GONE);
        }
        
        // Builds whose package name does not end in "free" always count as purchased; free builds
        // report it only after a completed purchase.
        if (!ArgoApp.getInstance().isFreeVersion() || bfgPurchase.sharedInstance().isPurchased())
        {
            MainView.NativeSendArgoCommand("cm:GamePurchased", "");
        }
        
        mAnimationManager.start();
        // Coming back to this activity means any secondary screen has closed, so a new one may be
        // opened.
        m_secondaryActivityOpen = false;
    }
    
    @Override
    public void onPause()
    {
    	Log.v("ARGO", "==onPause");

    	MainView.NativePause(1);
        super.onPause();
        mView.onPause();
        // The purchase service is stopped here and again in onStop; onStart and onResume bring it
        // back.
        bfgPurchase.sharedInstance().stopUsingService();
        bfgManager.pause(this.getClass());
        mAnimationManager.stop();
    }
    
    @Override
    public void onDestroy(){
    	Log.v("ARGO", "==onDestroy");

    	super.onDestroy();    	
    	// Runs after super.onDestroy and shuts down the shared bfg services.
    	destroyBfg();
    }    
    
    @Override
    public void onStart()
    {
        Log.v("ARGO", "==onStart");
    	super.onStart();
    	// Pairs with stopUsingService in onStop so billing only runs while the activity is
    	// started.
    	bfgPurchase.sharedInstance().startUsingService();
    }

    @Override
    public void onRestart()
    {
        Log.v("ARGO", "==onRestart");
        
        super.onRestart();
        // Returning to a "googf" build reopens the downloader screen.
        if (getPackageName().contains("googf")) {
            Log.d("ARGO", "Restart DownloaderActivity");
            startActivity(new Intent(this, DownloaderActivity.class));
        }
    }

    @Override
    public void onStop()
    {
        Log.v("ARGO", "==onStop");
    	super.onStop();
    	bfgPurchase.sharedInstance().stopUsingService();
    }
    
    public void openNewProfileDialog(String name)
    {
        if (mRunningNewProfile) return;
        mRunningNewProfile = true;
        
        Log.d("DOB", "openNewProfileDialog()");
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText input = new EditText(this);
        
        // Rejects the whole inserted chunk if any character is not whitespace, a digit or an ASCII
        // letter; typing "a" returns null and keeps it, while pasting "ab-c" returns "" and
        // inserts nothing.
        InputFilter charFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isSpace(source.charAt(i)) && !Character.isDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).matches("[A-Za-z]+")) {
                        return "";
                    }
                }
                return null;
            }
        };
               
        // The text is set before the filters are installed, so the initial name is not checked
        // against them; only later edits are.
        input.setText(name);
        input.selectAll();
        
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = charFilter;
        // Edits that would push the name past 16 characters are cut to fit.
        filterArray[1] = new InputFilter.LengthFilter(16);
        input.setSingleLine();
        input.setFilters(filterArray);
        
        builder.setView(input);
        // Without cancel, Back cannot close the dialog, so only the OK and Cancel buttons clear
        // mRunningNewProfile.
        builder.setCancelable(false);
        
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() 
        {
           @Override
           public void onClick(DialogInterface dialog, int id) 
           {
              mRunningNewProfile = false;
              // The entered name is copied to a final string while still on the UI thread, before
              // the native call is queued.
              final String username = input.getText().toString();
              // The native calls are queued through mView rather than made directly from the
              // button callback.
              mView.queueEvent(new Runnable() { 
                  public void run() {
                      MainView.NativeSendArgoCommand("cm:NewProfileName", username);
                      Log.d("DOB", "NewProfileName " + username);
                      
                      // Purchase state is sent again right after naming the profile so the new
                      // profile starts unlocked when the game is owned.
                      if (!ArgoApp.getInstance().isFreeVersion() || bfgPurchase.sharedInstance().isPurchased()) {
                          MainView.NativeSendArgoCommand("cm:GamePurchased", "");
                      }
                  }});
           }
       })
       .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
       {
           public void onClick(DialogInterface dialog, int id) 
           {
                dialog.cancel();
                mRunningNewProfile = false;
           }
       });
        builder.show();
        
        // Posted so it runs after the dialog is shown, and only for free builds not yet purchased.
        post(new Runnable() { 
            public void run() {
                if (ArgoApp.getInstance().isFreeVersion() && !bfgPurchase.sharedInstance().isPurchased())
                {
                    // always try to restore on run
                    bfgPurchase.sharedInstance().restorePurchase();
                    Log.d("DOB", "bfgPurchase.sharedInstance().restorePurchase()");
                }
            }
        });
    }
    
    /**
     * Static and posted, so native code may call it from any thread; SHOW_FORCED opens the
     * keyboard for mView even without a touch.
     */
    public static void showKeyboard()
    {
        post(new Runnable() {
            public void run()
            {
                InputMethodManager imm = (InputMethodManager) ArgoApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(ArgoApp.getInstance().mView, InputMethodManager.SHOW_FORCED);
                
                if (ArgoApp.getInstance().isFreeVersion() && !bfgPurchase.sharedInstance().isPurchased())
                {
                    // always try to restore on run
                    bfgPurchase.sharedInstance().restorePurchase();
                    Log.d("DOB", "bfgPurchase.sharedInstance().restorePurchase()");
                }
            }
        });
    }
    
    /**
     * Closes the keyboard using mView's window token and then resends purchase state to native
     * code.
     */
    public static void hideKeyboard()
    {
        post(new Runnable() {
            public void run()
            {
                InputMethodManager imm = (InputMethodManager) ArgoApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ArgoApp.getInstance().mView.getWindowToken(), 0);
                
                if (!ArgoApp.getInstance().isFreeVersion() || bfgPurchase.sharedInstance().isPurchased())
                {
                    MainView.NativeSendArgoCommand("cm:GamePurchased", "");
                }
            }});
    }


    /**
     * Compares commandID against fixed strings in order; an unknown command only produces the log
     * line.
     */
    public void onArgoCommand(String commandID, String param)
    {
        Log.d("ARGO", "onArgoCommand( " + commandID + ", " + param + " )");

        // Entering the main menu shows the splash buttons and ads and marks the state as 1;
        // leaving hides them and marks it 0.
        if (commandID.equals("ev:MainMenuEnter") || commandID.equals("cm:ToMainmenu"))
        {
            showSplash();
            showAds();
            mInMainMenu = 1;
        }
        else if (commandID.equals("ev:MainMenuLeave") || commandID.equals("cm:ToSubmenu"))
        {
            hideSplash();
            hideAds();
            mInMainMenu = 0;
        }
        else if (commandID.equals("cm:MoreGames"))
        {
        	bfgManager.sharedInstance().showMoreGames();
        }
        else if (commandID.equals("cm:iSplash"))
        {
        	bfgSplash.displayNewsletter(this);
        }
        else if (commandID.equals("cm:TellAFriend"))
        {
        	displayTellAFriendMail();
        }
        else if (commandID.equals("cm:GotoUrl"))
        {
        	bfgManager.sharedInstance().showWebBrowser(param);
        }
        else if (commandID.equals("cm:GotoSupportUrl"))
        {
        	bfgManager.sharedInstance().showSupport();
        }
        else if (commandID.equals("cm:GotoPrivacyUrl"))
        {
        	bfgManager.sharedInstance().showPrivacy();
        }
        else if (commandID.equals("cm:GotoTermsUrl"))
        {
        	bfgManager.sharedInstance().showTerms();
        }
        else if (commandID.equals("cm:Purchase"))
        {
            // track bfg analytics
            if (mInMainMenu == 1)
            {
                // log as main menu reached event, something different than paywall
                bfgGameReporting.sharedInstance().logPurchaseMainMenuShown();
            }
            else 
            {
                bfgGameReporting.sharedInstance().logPurchasePayWallShown("paywall");
            }

            // open the unlock screen after a short delay, at most once at a time
            post(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Check-and-set of the flag happens on the UI thread, so two quick cm:Purchase
                    // commands open only one UnlockNowActivity.
                    if (!m_secondaryActivityOpen) {
                        m_secondaryActivityOpen = true;
                        startActivity(new Intent(ArgoApp.getInstance(), UnlockNowActivity.class));
                    }
                }
            });
        }
        else if (commandID.equals("cm:RateGame"))
        {
            post(new Runnable() {
                public void run() {
                    // use rate this app activity
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Shares the same flag as the unlock screen, so a rating screen cannot open
                    // while the unlock screen is up, and vice versa.
                    if (!m_secondaryActivityOpen) {
                        m_secondaryActivityOpen = true;
                        startActivity(new Intent(ArgoApp.getInstance(), RatingActivity.class));
                    }
                }
            });

        }
        else if (commandID.equals("cm:BFGRateGame")) 
        {
            // Each call reports one significant event, so a single cm:BFGRateGame counts as three.
            bfgRating.userDidSignificantEvent(true);
            bfgRating.userDidSignificantEvent(true);
            bfgRating.userDidSignificantEvent(true);
        }
        else if (commandID.startsWith("ev:chapter_complete_"))
        {
            // The prefix "ev:chapter_complete_" is 20 characters long, so "ev:chapter_complete_3"
            // yields the level ID "3".
            String levelID = commandID.substring(20);
            Log.d("DOB", "chapter_complete " + levelID);
            
            bfgGameReporting.sharedInstance().logLevelFinished(levelID);
        }
        else if (commandID.equals("cm:OpenNewProfileDialog"))
        {
            openNewProfileDialog(param);
        }
    }
    
    
    /**
     * Only package names ending in "free" count as free; the static helpers reach this private
     * method through getInstance().
     */
    private boolean isFreeVersion() {
        return getPackageName().endsWith("free");
    }
    
    private void initBFG(Bundle savedInstanceState) {
        // The manager is initialized and told about the activity before the purchase service is
        // set up with it.
        bfgManager.initializeWithActivity( this, savedInstanceState );

        // Register this activity with the bfgManager
        bfgManager.activityCreated( this );

        // Initializes the purchase service with this activity.
        bfgPurchase.sharedInstance().setupService(this);
        
        // Loads the strings that displayTellAFriendMail later looks up with stringFromKey.
        bfgStrings.loadStringFile( "ralratec.bfgstrings" );
        
        final ArgoApp app = this;
        findViewById(R.id.isplash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bfgSplash.displayNewsletter( app );
            }
        });
        
            // Guarded by the same flag as the command-driven screens, so tapping the button while
            // another secondary screen is open does nothing.
            findViewById(R.id.openRateThis).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!m_secondaryActivityOpen) {
                        m_secondaryActivityOpen = true;
                        startActivity(new Intent(app, RatingActivity.class));
                    }
                }});
        
        // BEGIN: Purchase Observer
        NSNotificationCenter.defaultCenter().addObserver( this, "notification_purchase_succeeded", "NOTIFICATION_PURCHASE_SUCCEEDED", null );
        NSNotificationCenter.defaultCenter().addObserver( this, "notification_purchase_failed", "NOTIFICATION_PURCHASE_FAILED", null );
        NSNotificationCenter.defaultCenter().addObserver( this, "notification_purchase_restored", "NOTIFICATION_RESTORE_SUCCEEDED", null );
        NSNotificationCenter.defaultCenter().addObserver( this, "notification_restore_failed", "NOTIFICATION_RESTORE_FAILED", null );
        
        NSNotificationCenter.defaultCenter().addObserver( this, "_handleMainMenu", "BFGPROMODASHBOARD_NOTIFICATION_MAINMENU", null );
    }

    /** The promo dashboard hands the main menu back: its state returns as on cm:ToMainmenu. */
    public void _handleMainMenu( NSNotification notification )
    {
        onArgoCommand("cm:ToMainmenu", "");
    }

    public void notification_purchase_succeeded( NSNotification notification )
    {
    	// A successful purchase is sent to native code before any reporting.
    	Log.d("DOB", "notification_purchase_succeeded");
      	MainView.NativeSendArgoCommand("cm:GamePurchased", "");
      	
      	// report the purchase only when billing from google play
      	if (bfgSettings.getString("app_store", "").equals("google")) {
        	bfgGameReporting.sharedInstance().logPurchaseSuccessful();
        }
      	
        // define unlock from mat config
        mMobileAppTracker.trackAction(bfgSettings.getString("mat_unlock_event", ""));
    }
    
    public void notification_purchase_restored(NSNotification notification)
    {
    	Log.d("DOB", "notification_purchase_restored");
      	// A restore notification alone does not unlock; the purchase state must confirm it.
      	if (bfgPurchase.sharedInstance().isPurchased()) {
            MainView.NativeSendArgoCommand("cm:GamePurchased", "");
        }
      	else {
            Log.d("DOB", "game is not purchased in notification_purchase_restored");
        }
    }
    
    public void notification_restore_failed( NSNotification notification ) {
    	Log.d("DOB", "notification_restore_failed");
	  	// Even after a failed restore, an earlier purchase is still reported to native code.
	  	if (bfgPurchase.sharedInstance().isPurchased()) {
	        MainView.NativeSendArgoCommand("cm:GamePurchased", "");
	    }
    }
    
    public void notification_purchase_failed( NSNotification notification ) {
    	Log.d("DOB", "notification_purchase_failed");
    	// Posted so the dialog is built on the UI thread with the current activity as its context.
    	post(new Runnable() {
    		public void run() {
                    final AlertDialog.Builder builder = new AlertDialog.Builder( ArgoApp.getInstance() );
    				builder.setCancelable( true );
    				builder.setTitle( "Error" );
    				builder.setMessage( "Could not purchase" );
    				builder.setInverseBackgroundForced( true );
    				builder.setPositiveButton( "Ok",
       					new DialogInterface.OnClickListener() {
    					public void onClick( DialogInterface dialog, int which ) {
                            dialog.dismiss();
                        	}
                       	} );
    				builder.show();
    			}
    		});
    }        

    /**
     * Called from onDestroy and forceShutdown; the service is stopped before it is cleaned up, and
     * the manager is destroyed last.
     */
    private static void destroyBfg() {
        bfgPurchase.sharedInstance().stopUsingService();
        bfgPurchase.sharedInstance().cleanupService();
        bfgManager.destroy(); 
    }
    
    //--------------------------------------------------------------------------------------------
    //  helper function(s)

    /** Displays the bfg TellAFriend e-mail screen from within the game */
    private void displayTellAFriendMail() {
        // Shares the secondary-screen flag, which onResume clears once the chooser or mail app
        // returns.
        if (m_secondaryActivityOpen) {
            return;
        }
        m_secondaryActivityOpen = true;
    	Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND );

    	String link = "http://www.amazon.com/gp/mas/dl/android?p=";
    	// "googf" builds link to the Google Play listing and all others to the Amazon listing,
    	// with the package name appended.
    	if (getPackageName().contains("googf")) {
    	    link = "https://play.google.com/store/apps/details?id=";
        }

        link += getPackageName();
    	
    	final String subItem = "ralratec/tellafriend_subj";
    	final String bodyItem = "ralratec/tellafriend_body";
    	final String gameNameItem = "ralratec/tellafriend_gamename";

    	String bfgAppName = bfgStrings.stringFromKey( gameNameItem );
    	String caption = bfgStrings.stringFromKey( subItem );
    	String bodyText = bfgStrings.stringFromKey( bodyItem );

    	// The body template receives three arguments in order (store link, game name, store link
    	// again); the subject template below receives only the game name.
    	bodyText=String.format( bodyText, link, bfgAppName, link);

    	emailIntent.setType( "text/html" );
    	emailIntent.putExtra( android.content.Intent.EXTRA_SUBJECT, String.format( caption, bfgAppName ) );
    	emailIntent.putExtra( android.content.Intent.EXTRA_TEXT, Html.fromHtml( bodyText ) );
    	// Opens the chooser under request code 1101 so that sending mail happens outside this
    	// activity.
    	startActivityForResult( Intent.createChooser( emailIntent, "Send mail..." ), 1101 );
    }
    
    /**
     * Set by showAds and cleared by hideAds.
     */
    boolean m_adsVisible;
    /**
     * Set before opening any secondary screen and cleared in onResume.
     */
    boolean m_secondaryActivityOpen;
    
    
    void showAds()
    {
        // Ads are started before the manager is told to show them; hideAds stops them in reverse
        // order.
        bfgManager.startAds( 1 );

        bfgManager.sharedInstance().showAds();
        
        m_adsVisible = true;

        // reporting bfg
        bfgGameReporting.sharedInstance().logMainMenuShown();
    }
    
    void showSplash()
    {
        // Matches the checks in onResume, so buttons that were already used stay hidden when the
        // main menu returns.
        if (!bfgSettings.getBoolean("kbfgRatingRatedCurrentVersion", false)) {
            findViewById(R.id.openRateThis).setVisibility(View.VISIBLE);
        }
        if (!bfgSplash.getNewsletterSent()) {
            findViewById(R.id.isplash).setVisibility(View.VISIBLE);
        }
    }

    void hideAds()
    {
        // Hidden first and then stopped, the reverse of showAds.
        bfgManager.sharedInstance().hideAds();

        bfgManager.stopAds();
        m_adsVisible = false;
    }

    void hideSplash()
    {
        // Hides both buttons whatever their state, since neither belongs outside the main menu.
        findViewById(R.id.openRateThis).setVisibility(View.GONE);
        findViewById(R.id.isplash).setVisibility(View.GONE);
    }

}
