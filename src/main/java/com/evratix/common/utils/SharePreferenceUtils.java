/*
 * Reads and writes single values in one private preferences file named after the package plus
 * _preferences, the name PreferenceManager uses for its default file, so these keys share one
 * space with preference screens. Strings and booleans are stored directly. A Serializable object
 * goes through Java serialization and Base64 into a string, so saveObject and getObject must be
 * paired on the same key. Writes use apply, so reads see them at once while the disk write
 * finishes in the background.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps small values in the app's SharedPreferences; objects are stored as Base64 of their Java
 * serialization.
 */
public class SharePreferenceUtils {

    private SharePreferenceUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        // The application context is preferred so no activity is held; the given context is used
        // only when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * The text saved under the key, or null when there is none.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The flag saved under the key, false when there is none.
     */
    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    /**
     * Saves a Serializable object (a byte array too); null removes the key.
     *
     * @throws IllegalArgumentException when the object is not Serializable or can't be serialized
     */
    public static void saveObject(Context context, String key, Object value) {
        if (value == null) {
            remove(context, key);
            return;
        }
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException(value.getClass().getName() + " is not Serializable");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the stream's buffered block data, so it must come before toByteArray
            // or the object's tail could be missing.
            out.close();
            // NO_WRAP keeps the text on one line, and getObject decodes with the same flag.
            String encoded = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            preferences(context).edit().putString(key, encoded).apply();
        } catch (IOException e) {
            // NotSerializableException, an IOException, lands here when some object in the value's
            // graph can't be serialized.
            throw new IllegalArgumentException("Cannot save " + value.getClass().getName(), e);
        }
    }

    /**
     * The object saved under the key, or null when there is none or it can no longer be read
     * (for instance its class changed).
     */
    public static Object getObject(Context context, String key) {
        String encoded = preferences(context).getString(key, null);
        if (encoded == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
