/*
 * Shows a screen titled 转发 that names the document whose id arrived in the intent under
 * OfficeRegisterActivity.ARCH_ID. The back button only closes the screen.
 */
package com.selmelia.weike.android.activity.officedoc;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.activity.OfficeBaseActivity;

/**
 * 公文转发。转发本身不在本工程中：页面只显示标题和所转发的公文。
 */
public class OfficeDocTransmitActivity extends OfficeBaseActivity {

    @InjectView(R.id.returnBtn)
    private RelativeLayout returnBtn;

    @InjectView(R.id.title)
    private TextView title;

    @InjectView(R.id.archText)
    private TextView archText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.officedoc_transmit);
        title.setText("转发");
        // getStringExtra returns null when the extra is absent, and the concatenation then shows
        // the word null after the label.
        archText.setText("公文：" + getIntent().getStringExtra(OfficeRegisterActivity.ARCH_ID));
        returnBtn.setVisibility(View.VISIBLE);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
