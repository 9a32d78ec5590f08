package com.valrira.liliolympiad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A row of a settings list; the layout gives its text.
 */
public class PersonalItemView extends TextView {

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
