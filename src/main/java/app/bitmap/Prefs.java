/*
 * Stores and reads typed values in one private SharedPreferences file named "settings", opening it
 * through the given Context on every call. Writers use apply(), which updates the in-memory copy
 * at once and writes to disk in the background, so a read right after a put sees the new value.
 * Readers check contains() first and return a fixed fallback when the key is absent: null for
 * strings, false for booleans, and 0 for ints and floats.
 */
package app.bitmap;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences (booleans, etc)
 * Static methods store settings in file
 * and read them.
 */
public class Prefs {

    public static void putString(String key, Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putInt(String key, Context context, int value) {
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    public static void putFloat(String key, Context context, float value) {
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * A key written by a different put method, for example putInt, makes a typed getter like this
     * one throw ClassCastException.
     */
    public static String getString(String key, Context context) {
        SharedPreferences  settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (settings.contains(key)) {
            return settings.getString(key, null);
        } else {
            return null;
        }
    }

    /**
     * Declared as a boxed Boolean but never returns null, since both branches yield a primitive.
     */
    public static Boolean getBoolean(String key, Context context) {
        SharedPreferences  settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (settings.contains(key)) {
            return settings.getBoolean(key, false);
        } else {
            return false;
        }
    }

    /**
     * A stored 0 and a missing key give the same result, so callers cannot tell them apart;
     * getFloat and getBoolean behave the same way with 0 and false.
     */
    public static int getInt(String key, Context context) {
        SharedPreferences  settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (settings.contains(key)) {
            return settings.getInt(key, 0);
        } else {
            return 0;
        }
    }

    public static float getFloat(String key, Context context) {
        SharedPreferences  settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (settings.contains(key)) {
            return settings.getFloat(key, 0);
        } else {
            return 0;
        }
    }
}
