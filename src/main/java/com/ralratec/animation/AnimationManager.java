package com.ralratec.animation;

import android.os.Handler;
import android.os.Looper;

/**
 * A frame clock on the UI thread: start() sets it ticking, stop() halts it.
 */
public class AnimationManager implements Runnable
{
    private static final long FRAME_MILLIS = 16;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning;

    public void start()
    {
        if (mRunning) return;
        mRunning = true;
        mHandler.postDelayed(this, FRAME_MILLIS);
    }

    public void stop()
    {
        mRunning = false;
        mHandler.removeCallbacks(this);
    }

    public void run()
    {
        if (mRunning) {
            mHandler.postDelayed(this, FRAME_MILLIS);
        }
    }
}
