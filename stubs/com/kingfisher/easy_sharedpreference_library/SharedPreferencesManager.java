// Replacement for the easy_sharedpreference library, which no package registry serves. Unlike the
// ad stand-ins it really works: values are kept in Android's SharedPreferences.
package com.kingfisher.easy_sharedpreference_library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One app-wide store of typed values, saved on the device so they outlive the process.
 */
public class SharedPreferencesManager {
    private static SharedPreferencesManager instance;
    private final SharedPreferences preferences;

    private SharedPreferencesManager(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call; with reInit, later calls replace it too. The
     * application context is kept, so no activity is held.
     */
    public static void init(Context context, boolean reInit) {
        if (instance == null || reInit) {
            instance = new SharedPreferencesManager(context.getApplicationContext());
        }
    }

    /**
     * Null until init has been called.
     */
    public static SharedPreferencesManager getInstance() {
        return instance;
    }

    /**
     * Null when nothing was saved under key. type must be the class of the value that was put.
     */
    public <T> T getValue(String key, Class<T> type) {
        return type.cast(preferences.getAll().get(key));
    }

    /**
     * Saves a String, Integer, Boolean, Long or Float; apply() writes to disk in the background,
     * while reads see the value at once.
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new IllegalArgumentException("Unsupported value type: " + value);
        }
        editor.apply();
    }
}
