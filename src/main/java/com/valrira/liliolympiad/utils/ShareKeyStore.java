package com.valrira.liliolympiad.utils;

import android.content.Context;

/**
 * Share keys of the screens that are open, kept in the "share_keys" preferences.
 */
public class ShareKeyStore {

    public static void put(Context context, String key, int value) {
        context.getSharedPreferences("share_keys", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences("share_keys", Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
