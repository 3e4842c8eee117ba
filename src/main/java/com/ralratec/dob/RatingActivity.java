package com.ralratec.dob;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bigfishgames.bfglib.bfgSettings;

/**
 * The rate screen. Rate opens this package's store page and records the rating, so that the rate
 * button stays hidden from then on.
 */
public class RatingActivity extends PromptActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showPrompt("Enjoying the game? Please rate it.", "Rate");
    }

    @Override
    void onAction()
    {
        // The same store that displayTellAFriendMail links to.
        String link = getPackageName().contains("googf")
                ? "https://play.google.com/store/apps/details?id="
                : "http://www.amazon.com/gp/mas/dl/android?p=";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link + getPackageName())));
        bfgSettings.setBoolean("kbfgRatingRatedCurrentVersion", true);
    }
}
