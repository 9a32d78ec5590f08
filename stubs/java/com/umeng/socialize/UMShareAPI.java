package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

// Stand-in for the Umeng share SDK (not served by any registry): a per-process
// instance that receives activity results.
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing to hand on: no share SDK callbacks are ever pending here.
    }
}
