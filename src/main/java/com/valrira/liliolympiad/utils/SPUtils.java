package com.valrira.liliolympiad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's stored values, in the "app_data" preferences: ints and strings as they are, any other
 * object as JSON.
 */
public class SPUtils {

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("app_data", Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    public static int getInt(Context context, String key) {
        return context.getSharedPreferences("app_data", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
