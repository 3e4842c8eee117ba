/*
 * A GLSurfaceView whose renderer hands the surface size and each frame to static native methods.
 * Touch and key input is read on the UI thread and passed on with queueEvent, so the native side
 * receives input on the GL thread, the same thread that renders. Nothing else is kept in Java.
 */
package com.ralratec.dob;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The game view: the native engine draws into it, and gets its touches and keys on the GL thread.
 */
public class MainView extends GLSurfaceView
{
    public static native void NativeSetFolders(String filesdir, String apkpath, String locale, AssetManager assets);
    public static native void NativePause(int paused);
    public static native void NativeSendArgoCommand(String commandID, String param);
    public static native void NativeResize(int width, int height);
    public static native void NativeRender();
    public static native void NativeTouch(int action, float x, float y);
    public static native void NativeKey(int action, int keyCode, int unicodeChar);

    public MainView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Without focus in touch mode, key events would not reach onKeyDown and onKeyUp while the
        // user is touching the screen.
        setFocusableInTouchMode(true);
        // No render mode is set, so GLSurfaceView keeps its default of continuous rendering and
        // onDrawFrame calls NativeRender for every frame.
        setRenderer(new Renderer() {
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {}

            public void onSurfaceChanged(GL10 gl, int width, int height) {
                NativeResize(width, height);
            }

            public void onDrawFrame(GL10 gl) {
                NativeRender();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The values are copied into finals before queuing because the MotionEvent may be reused
        // once this method returns. getX and getY give only the first pointer, so a second
        // finger's position is never sent.
        final int action = event.getActionMasked();
        final float x = event.getX();
        final float y = event.getY();
        queueEvent(new Runnable() {
            public void run() {
                NativeTouch(action, x, y);
            }});
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return queueKey(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return queueKey(event);
    }

    /**
     * Down and up both come here; the event's own action code tells the native side which one it
     * is. Returning true marks every key as handled by this view.
     */
    private boolean queueKey(final KeyEvent event)
    {
        queueEvent(new Runnable() {
            public void run() {
                NativeKey(event.getAction(), event.getKeyCode(), event.getUnicodeChar());
            }});
        return true;
    }
}
