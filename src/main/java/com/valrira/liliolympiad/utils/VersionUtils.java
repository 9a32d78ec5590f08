/*
 * Reads the app's own version name, or "" if its package cannot be found, and judges tablets by
 * the screen-size bits of the configuration.
 */
package com.valrira.liliolympiad.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A large or extra-large screen counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size class. The size constants rise with size, so both LARGE and
        // XLARGE pass.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
