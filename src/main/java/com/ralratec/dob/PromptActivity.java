package com.ralratec.dob;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigfishgames.depthsofbetrayalamznfree.R;

/**
 * A screen with a message, an action button and Not now. Either button closes it; the action
 * button first runs onAction.
 */
abstract class PromptActivity extends Activity
{
    abstract void onAction();

    void showPrompt(String message, String action)
    {
        setContentView(R.layout.prompt);
        ((TextView)findViewById(R.id.message)).setText(message);
        ((Button)findViewById(R.id.ok)).setText(action);
        View.OnClickListener close = new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.ok) {
                    onAction();
                }
                finish();
            }};
        findViewById(R.id.ok).setOnClickListener(close);
        findViewById(R.id.not_now).setOnClickListener(close);
    }
}
