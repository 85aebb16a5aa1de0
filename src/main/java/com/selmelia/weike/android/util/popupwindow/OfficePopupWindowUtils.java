/*
 * Builds a single-choice dialog from the content texts of a StepType list. Tapping a row closes
 * the dialog and reports that row's index; Cancel closes it with no callback.
 */
package com.selmelia.weike.android.util.popupwindow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.selmelia.weike.android.entity.officedoc.StepType;

import java.util.List;

/**
 * 公文选项选择器
 */
public class OfficePopupWindowUtils {

    public interface OnPopupItemClick {
        /**
         * @param index 选中的位置
         */
        void onClick(int resultCode, int index);
    }

    /**
     * Same as the full version, with nothing preselected.
     */
    public static Dialog showWheelChoose(Activity activity, String title, OnPopupItemClick onPopupItemClick,
                                         List<StepType> items, boolean show) {
        return showWheelChoose(activity, title, onPopupItemClick, items, -1, show);
    }

    /**
     * 生成选项为 items 内容的选择框，点选即确认并回调。
     *
     * @param checkedIndex 预选位置，-1 为不选
     * @param show         是否立即显示，否则由调用者之后 show()
     */
    public static Dialog showWheelChoose(Activity activity, String title, final OnPopupItemClick onPopupItemClick,
                                         List<StepType> items, int checkedIndex, boolean show) {
        // items must not be null, and an empty list gives a dialog with no rows. Indexes passed
        // back match positions in items.
        String[] contents = new String[items.size()];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = items.get(i).getContent();
        }
        Dialog dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(contents, checkedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // resultCode is always RESULT_OK here, and the dialog is already dismissed
                        // when the callback runs.
                        onPopupItemClick.onClick(Activity.RESULT_OK, which);
                    }
                }).setNegativeButton("取消", null).create();
        if (show) {
            dialog.show();
        }
        return dialog;
    }
}
