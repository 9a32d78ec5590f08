/*
 * Holds one shared TokenStore whose preferences are set by init and read by getToken.
 * RetrofitClient calls init when it builds the service.
 */
package com.valrira.liliolympiad.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The signed-in account's token, kept in the app's default preferences under "token".
 */
public class TokenStore {
    private static final TokenStore tokenStore = new TokenStore();
    private SharedPreferences preferences;

    public static TokenStore getTokenStore() {
        return tokenStore;
    }

    public static void init(Context context) {
        // The application context is kept so the store does not hold on to whatever activity was
        // passed in.
        tokenStore.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public String getToken() {
        return preferences == null ? "" : preferences.getString("token", "");
    }
}
