/*
 * Shows one web page inside a WebView under a title bar, taking the title from the "TITLE_CONTENT"
 * extra and the address from the "WEB_URL" extra of the launching Intent. init fills the title and
 * hides the right-hand bar button. It lifts the WebView above a virtual navigation bar when there
 * is one, sets up the WebView and loads the address. It then attaches a client that keeps link
 * taps inside the same view and cancels loading on certificate errors. Tapping the back area
 * closes the screen.
 */
package com.calderia.spupool.index.activity;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.AndroidBugWorkaround;
import com.calderia.spupool.utils.VirtualkeyUtil;

public class MarketWebActivity extends BaseActivity {
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.webView)
    WebView webView;

    private WebSettings webSettings;
    private int height = 0;
    private boolean flagKey = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void init() {
        // getExtras() returns null when the Intent carries no extras, so starting this screen
        // without them throws a NullPointerException here.
        String title = getIntent().getExtras().getString("TITLE_CONTENT");
        String url = getIntent().getExtras().getString("WEB_URL");
        topbar_title.setText(title);
        top_bar_next.setVisibility(View.GONE);

        AndroidBugWorkaround.assistActivity(this);

        //判断是否显示了虚拟按键
        flagKey = VirtualkeyUtil.hasNavBar(mContext);
        if (flagKey) {
            //显示虚拟按键
            //获取虚拟按键的高度
            height = VirtualkeyUtil.getNavigationBarHeight(mContext);
            // The cast expects the WebView's parent to be a LinearLayout; any other parent layout
            // throws ClassCastException. A bottom margin equal to the bar height keeps page
            // content from sitting under the virtual keys.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
            lp.bottomMargin = height;
            webView.setLayoutParams(lp);
        }

        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");  //设置字符编码
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //兼容问题
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setBlockNetworkImage(false);//显示网络图片
        webView.loadUrl(url);
        webView.setWebViewClient(new webViewClient());//设置Web视图
    }


    @OnClick({R.id.top_back_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            default:
                break;
        }
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL into this same view and returning true keeps tapped links inside the
            // screen instead of handing them to another app.
            view.loadUrl(url);
            return true;
        }

        //证书校验失败时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the page load, so a page whose certificate fails validation is never
            // shown.
            handler.cancel();
        }
    }
}
