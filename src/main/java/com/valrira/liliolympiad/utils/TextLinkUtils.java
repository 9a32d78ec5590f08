/*
 * Marks every match of a substring with colour and size spans.
 */
package com.valrira.liliolympiad.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class TextLinkUtils {

    /**
     * Colours every occurrence of part in text and scales its size by sizeScale.
     */
    public static SpannableString highlight(String text, String part, int color, float sizeScale) {
        SpannableString spannable = new SpannableString(text);
        // The search resumes after each match, so matches never overlap: "aaa" with "aa" gets one
        // span at 0. An empty part sets no span, which also keeps indexOf from returning the same
        // index forever.
        for (int start = text.indexOf(part); start >= 0 && !part.isEmpty(); start = text.indexOf(part, start + part.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(sizeScale), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
