/*
 * Makes random strings from letters and digits, and tests URLs against the blocked_requests
 * resource list.
 */
package com.valrira.liliolympiad.utils;

import android.content.Context;

import com.valrira.liliolympiad.R;

import java.util.Random;

public class StringUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static String randomString(int length) {
        // Each call draws from a new java.util.Random over the 62 characters; length 0 gives an
        // empty string.
        Random random = new Random();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * A request is blocked when its URL contains one of the blocked_requests entries.
     */
    public static boolean isBlockedRequest(Context context, String url) {
        for (String blocked : context.getResources().getStringArray(R.array.blocked_requests)) {
            // Plain substring test: the first matching entry ends the scan, and an empty list
            // blocks nothing.
            if (url.contains(blocked)) {
                return true;
            }
        }
        return false;
    }
}
