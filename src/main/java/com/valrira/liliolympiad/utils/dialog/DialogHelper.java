/*
 * Shows ready-made dialogs through MyDailogBuilder for the context it was given. The task-success
 * dialog reports the task count and credits earned and closes on its one button.
 */
package com.valrira.liliolympiad.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {
    private final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void showTaskSuccessDialog(int count, int credits) {
        new MyDailogBuilder(context).setTitle("任务完成")
                .setMessage("恭喜你完成了" + count + "个任务，获得" + credits + "积分")
                .setPositiveButton("知道了", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // The builder's buttons do not close a dialog on their own, so the
                        // listener dismisses it here.
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
