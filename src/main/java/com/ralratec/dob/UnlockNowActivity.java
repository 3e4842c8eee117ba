package com.ralratec.dob;

import android.os.Bundle;

import com.bigfishgames.bfglib.bfgPurchase;

/**
 * The unlock screen. Buy starts the purchase; ArgoApp's purchase observers get the result.
 */
public class UnlockNowActivity extends PromptActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showPrompt("Unlock the full game to play on.", "Buy");
    }

    @Override
    void onAction()
    {
        bfgPurchase.sharedInstance().startPurchase();
    }
}
