/*
 * Builds and shows a confirm dialog whose OK and cancel buttons pass the click and the dialog to
 * the caller instead of closing it. The caller decides when to dismiss. The optional third button
 * uses an ordinary listener and closes the dialog as usual.
 */
package com.selmelia.weike.android.util.alterdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.selmelia.andframe.bigapple.utils.Validators;

/**
 * 通用确认框
 */
public class CommonDialogUtils {

    public interface OkOnclickListner {
        void onClick(View view, DialogInterface dialog, int which);
    }

    public interface CancelOnclickListner {
        void onClick(View view, DialogInterface dialog, int which);
    }

    /**
     * 显示确认框。按钮不会自己关闭对话框，由监听决定何时关闭。
     *
     * @param title       标题，为空时不显示
     * @param neutralText 第三个按钮的文字，为空时不显示
     */
    public static AlertDialog show(Context context, String message, String title, String okText,
                                   final OkOnclickListner okListener, String cancelText,
                                   final CancelOnclickListner cancelListener, String neutralText,
                                   DialogInterface.OnClickListener neutralListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(okText, null).setNegativeButton(cancelText, null);
        if (!Validators.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!Validators.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText, neutralListener);
        }
        final AlertDialog dialog = builder.create();
        // show must come first, because getButton returns null until the dialog has been shown.
        dialog.show();
        // Replacing the button's own listener skips the dialog's automatic dismiss, which is why
        // the dialog is passed along to the listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okListener.onClick(v, dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onClick(v, dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        return dialog;
    }
}
