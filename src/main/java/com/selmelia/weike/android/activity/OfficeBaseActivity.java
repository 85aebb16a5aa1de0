/*
 * Lets office document screens hand back to the calling list which list to show and whether a
 * submission was made, as a RESULT_OK result.
 */
package com.selmelia.weike.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selmelia.weike.android.activity.officedoc.OfficeRegisterActivity;

public class OfficeBaseActivity extends BaseActivity {

    public static final String WORK_LIST = "workList";

    /**
     * 回到打开本页面的公文列表：带回要显示的列表和是否已提交
     */
    protected void goWorkList(Context context, String list, boolean isCommit) {
        Intent intent = new Intent();
        intent.putExtra(WORK_LIST, list);
        intent.putExtra(OfficeRegisterActivity.IS_COMMIT, isCommit);
        ((Activity) context).setResult(RESULT_OK, intent);
    }
}
