/*
 * Stand-in for the native game engine libArgoApp. It does not play the game: each native that
 * com.ralratec.dob.MainView declares hands what it got to android.util.Log under the tag
 * "ArgoEngine", so that runs and tests can read what the engine was given.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...)
{
    char text[4096];
    va_list args;
    va_start(args, format);
    vsnprintf(text, sizeof text, format, args);
    va_end(args);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "ArgoEngine"),
                                (*env)->NewStringUTF(env, text));
}

#define CHARS(s) (*env)->GetStringUTFChars(env, s, NULL)
#define RELEASE(s, c) (*env)->ReleaseStringUTFChars(env, s, c)

JNIEXPORT void JNICALL Java_com_ralratec_dob_MainView_NativeSetFolders(
        JNIEnv *env, jclass cls, jstring filesdir, jstring apkpath, jstring locale, jobject assets)
{
    const char *f = CHARS(filesdir), *a = CHARS(apkpath), *l = CHARS(locale);
    say(env, "NativeSetFolders(%s, %s, %s, assets %s)", f, a, l, assets ? "given" : "null");
    RELEASE(filesdir, f); RELEASE(apkpath, a); RELEASE(locale, l);
}

JNIEXPORT void JNICALL Java_com_ralratec_dob_MainView_NativePause(JNIEnv *env, jclass cls, jint paused)
{
    say(env, "NativePause(%d)", paused);
}

JNIEXPORT void JNICALL Java_com_ralratec_dob_MainView_NativeSendArgoCommand(
        JNIEnv *env, jclass cls, jstring commandID, jstring param)
{
    const char *c = CHARS(commandID), *p = CHARS(param);
    say(env, "NativeSendArgoCommand(%s, %s)", c, p);
    RELEASE(commandID, c); RELEASE(param, p);
}

JNIEXPORT void JNICALL Java_com_ralratec_dob_MainView_NativeResize(JNIEnv *env, jclass cls, jint w, jint h)
{
    say(env, "NativeResize(%d, %d)", w, h);
}

JNIEXPORT void JNICALL Java_com_ralratec_dob_MainView_NativeRender(JNIEnv *env, jclass cls)
{
    say(env, "NativeRender()");
}

JNIEXPORT void JNICALL Java_com_ralratec_dob_MainView_NativeTouch(
        JNIEnv *env, jclass cls, jint action, jfloat x, jfloat y)
{
    say(env, "NativeTouch(%d, %.1f, %.1f)", action, x, y);
}

JNIEXPORT void JNICALL Java_com_ralratec_dob_MainView_NativeKey(
        JNIEnv *env, jclass cls, jint action, jint keyCode, jint unicodeChar)
{
    say(env, "NativeKey(%d, %d, %d)", action, keyCode, unicodeChar);
}
