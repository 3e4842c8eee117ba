/* Stand-in for the BFG SDK's string table: key=value lines read from a file in the app's assets. */
package com.bigfishgames.bfglib;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

import android.util.Log;

public class bfgStrings {
    private static final Properties sStrings = new Properties();

    public static void loadStringFile(String fileName) {
        try (Reader in = new InputStreamReader(bfgManager.sContext.getAssets().open(fileName), "UTF-8")) {
            sStrings.load(in);
        } catch (IOException e) {
            Log.e("bfgStrings", "cannot read " + fileName, e);
        }
    }

    public static String stringFromKey(String key) {
        return sStrings.getProperty(key);
    }
}
