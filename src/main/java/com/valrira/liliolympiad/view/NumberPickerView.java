/*
 * Extends NumberPicker so a string array can be swapped in as its values, the picked string read
 * back, and value changes reported with this view as the source. refreshDisplayedValues starts the
 * range at 0, so after it the value is also the index into the displayed array.
 */
package com.valrira.liliolympiad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A picker of text values on top of the platform's NumberPicker; values are indexed from 0.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangedListener {
        void onValueChanged(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true hides the values, for an empty list.
     */
    public void setNotDrawContent(boolean notDrawContent) {
        setVisibility(notDrawContent ? INVISIBLE : VISIBLE);
    }

    public void refreshDisplayedValues(String[] values) {
        // Clearing the array first means that while min and max change, the picker never indexes
        // the old array with the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public String getContentByCurrValue() {
        return getDisplayedValues()[getPickedIndexRelativeToRaw()];
    }

    public int getPickedIndexRelativeToRaw() {
        return getValue() - getMinValue();
    }

    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Passes this view rather than the platform's picker argument, so listeners
                // receive the subclass.
                listener.onValueChanged(NumberPickerView.this, oldVal, newVal);
            }
        });
    }
}
