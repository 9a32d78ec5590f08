/*
 * Wraps AlertDialog.Builder. Title, message, view and cancel settings go straight to the platform
 * builder, while button listeners, gravity, transparency and width are held here until show().
 * create() must come before show(), since show() works on the dialog that create() built. After
 * showing, the buttons' click listeners are replaced, so a click runs only the given listener, and
 * the dialog stays open unless that listener dismisses it.
 */
package com.valrira.liliolympiad.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valrira.liliolympiad.utils.ScreenUtil;

/**
 * Builds the app's dialogs. The button listeners get the dialog and decide themselves whether it
 * closes. create() builds the dialog; show() shows it, applies the window settings and returns it.
 */
public class MyDailogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    /**
     * Null until create() runs.
     */
    private AlertDialog dialog;
    private boolean transparent;
    /**
     * 0 by default, which leaves the window's width alone.
     */
    private float widthScale;
    private int gravity = Gravity.CENTER;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public interface ConfirmListener {
        void onClick(AlertDialog dialog);
    }

    public interface CancelListener {
        void onClick(AlertDialog dialog);
    }

    public MyDailogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public MyDailogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MyDailogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public MyDailogBuilder setContentLayout(int layoutId) {
        builder.setView(layoutId);
        return this;
    }

    /**
     * transparent: the view draws its own background, so the dialog window has none.
     */
    public MyDailogBuilder setView(View view, boolean transparent) {
        builder.setView(view);
        this.transparent = transparent;
        return this;
    }

    /**
     * The dialog's width as a share of the screen width.
     */
    public MyDailogBuilder setWidthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public MyDailogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MyDailogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public MyDailogBuilder setPositiveButton(String text, ConfirmListener listener) {
        // A null platform listener only makes the button appear; the real listener is attached in
        // show().
        builder.setPositiveButton(text, null);
        confirmListener = listener;
        return this;
    }

    public MyDailogBuilder setNegativeButton(String text, CancelListener listener) {
        // As with the positive button, the real listener is attached in show().
        builder.setNegativeButton(text, null);
        cancelListener = listener;
        return this;
    }

    public MyDailogBuilder create() {
        dialog = builder.create();
        return this;
    }

    public AlertDialog show() {
        dialog.show();
        // getButton yields the buttons only once the dialog has been shown, so listeners are
        // attached after show().
        if (confirmListener != null) {
            // Setting the button's own OnClickListener replaces the dialog's handler, which would
            // otherwise dismiss the dialog after every click.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmListener.onClick(dialog);
                }
            });
        }
        if (cancelListener != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onClick(dialog);
                }
            });
        }
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        // Without this, the window's default background shows around a view that draws its own.
        if (transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // For a 1080px-wide screen and widthScale 0.8, the width becomes 864px; the cast truncates
        // any fraction.
        if (widthScale > 0) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * widthScale);
            window.setAttributes(layoutParams);
        }
        return dialog;
    }
}
