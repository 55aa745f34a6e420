/*
 * Shows a web page, whose address comes from the launching intent's "WEB_URL" extra, inside a
 * WebView with zoom controls, wide viewport, UTF-8 default encoding and JavaScript turned on. The
 * title language follows a stored "is_chinese" flag. Links followed inside the page load in the
 * same WebView through the inner client. A failed main-frame load hides the WebView and shows a
 * toast, with a separate message for timeouts.
 */
package com.calderia.spupool.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;

public class ProtocolActivity extends BaseActivity {
    private final String TAG = ProtocolActivity.class.getSimpleName();
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.webView)
    WebView webView;
    private String url;

    //是否中文显示
    private boolean isChinese = true;
    private WebSettings webSettings;

    @Override
    protected int setLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void init() {
        // The intent must carry extras, since getExtras() returns null without them and this call
        // would then throw.
        url=getIntent().getExtras().getString("WEB_URL");
        // Overwrites the field's initial true, so a missing key gives false and the English title.
        isChinese = SharedPreferenceUtil.getInstance(mContext).get("is_chinese", false);
        if (isChinese) {
            topbar_title.setText("用户协议");
        } else {
            topbar_title.setText("User agreement");
        }
        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl(url);
        webView.setWebViewClient(new ProtocolWebViewClient());
    }


    @OnClick(R.id.top_back_bg)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_bg:
                finish();
                break;

        }
    }


    private class ProtocolWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loads the link in this same view and returns true, so the system does not hand the
            // URL to an outside browser.
            view.loadUrl(url);
            return true;
        }
        /**
         * This overload, which receives a WebResourceRequest, is only delivered from API 23
         * onward.
         */
        @TargetApi (Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images or scripts are only passed to super, and
            // the page stays visible.
            if (request.isForMainFrame()) {
                Log.e(TAG, "onReceivedError:" + error.getErrorCode());

                if (error.getErrorCode() == ERROR_TIMEOUT) {
                    webView.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);
                    ToolToast.showToast(activity, activity.getString(R.string.net_timeout));
                } else {
                    // Any error code other than a timeout lands here, for example a host lookup
                    // failure, and gets the generic server error toast.
                    webView.setBackgroundColor(getResources().getColor(R.color.black));
                    webView.setVisibility(View.GONE);
                    ToolToast.showToast(mContext, getString(R.string.server_err));
                }
            }
        }
    }

}
