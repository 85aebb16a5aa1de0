/*
 * Shows a web page inside the app. Callers start it through showWebViewPageByUrl, which packs the
 * address and a header flag into the intent. onCreate reads them back once the views are injected.
 * The page's own title replaces the header text as soon as the page reports it, and the return
 * button only closes the screen.
 */
package com.selmelia.weike.android.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.activity.BaseActivity;

public class CommonWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys. They are private, so only showWebViewPageByUrl can build an intent this
     * screen understands.
     */
    private static final String URL = "url";

    private static final String SHOW_HEAD = "showHead";

    @InjectView(R.id.frameHead)
    private RelativeLayout frameHead;

    @InjectView(R.id.returnBtn)
    private RelativeLayout returnBtn;

    @InjectView(R.id.title)
    private TextView title;

    @InjectView(R.id.webView)
    private WebView webView;

    /**
     * 打开网页，showHead 为是否显示标题栏
     */
    public static void showWebViewPageByUrl(Context context, String url, boolean showHead) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(SHOW_HEAD, showHead);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        // When the intent carries no flag the header is shown, because the default here is true.
        frameHead.setVisibility(getIntent().getBooleanExtra(SHOW_HEAD, true) ? View.VISIBLE : View.GONE);
        returnBtn.setVisibility(View.VISIBLE);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
