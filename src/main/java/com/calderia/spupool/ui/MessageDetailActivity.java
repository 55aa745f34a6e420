/*
 * Shows one notice passed in the dealId extra: its name as the title, its publisher and formatted
 * time as text, and its content as HTML in a WebView. The content is first cleaned with Jsoup's
 * relaxed whitelist. changeImgWidth then gives every img a full-width style, and
 * HtmlFormat.getNewContent processes the result before it is loaded. Links tapped in the page open
 * in the same WebView through the inner client.
 */
package com.calderia.spupool.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.NoticeBean;
import com.calderia.spupool.utils.HtmlFormat;
import com.calderia.spupool.utils.Util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import java.util.Iterator;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.team_tv)
    TextView teamTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    private WebSettings webSettings;

    private NoticeBean noticeBean = null;

    @Override
    protected int setLayout() {

        return R.layout.activity_message_detail;
    }

    @Override
    protected void init() {
        // Reads the NoticeBean that MessageActivity put under the dealId key.
        noticeBean = (NoticeBean) getIntent().getExtras().getSerializable("dealId");

        if(noticeBean!=null){
            topbar_title.setText(noticeBean.getNaem());
        }
        top_bar_next.setVisibility(View.GONE);


        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        if(noticeBean!=null){
            teamTv.setText(noticeBean.getPublisher());
            timeTv.setText(Util.getFormatTime2(Util.pattern3, noticeBean.getTime()));
        }


        webSettings = webView.getSettings();
        //设置webview缩放
        webSettings.setBuiltInZoomControls(true);
        //设置可以显示整个网页的缩略图
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置可以支持javascript
        webSettings.setJavaScriptEnabled(true);
        // Single-column layout fits the text to the view's width so the page does not need
        // horizontal scrolling.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //整个宽度
        String spaweData = changeImgWidth(Jsoup.clean(noticeBean.getContent(), Whitelist.relaxed()), "img");
        // Cleaning must run before changeImgWidth, because the relaxed whitelist keeps no style
        // attribute and would strip the added width. With a null base URL, relative links and
        // image paths in the content have no host to resolve against.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(spaweData), "text/html", "UTF-8", null);
        webView.setWebViewClient(new webViewClient());

    }

    /**
     * Overwrites the style of every matching tag. For example, <img src="a.png"> becomes <img
     * src="a.png" style="width:100%">. The string returned is the whole parsed document, wrapped
     * in html, head and body.
     */
    public static String  changeImgWidth(String strHtml_discussion,String decodeTag){
        Document doc_Dis = Jsoup.parse(strHtml_discussion);
        Elements ele_Img =  doc_Dis.getElementsByTag(decodeTag);
        if(ele_Img.size()!=0){
            Iterator<Element> element_A_Iterator = ele_Img.iterator();
            while (element_A_Iterator.hasNext()){
                Element img_Element = element_A_Iterator.next();
                img_Element.attr("style", "width:100%");
            }
        }
        String newHtml_discussion = doc_Dis.toString();
        return newHtml_discussion;
    }

    /**
     * Does the same walk as changeImgWidth, but sets each matching tag's style to rules that hide
     * overflow, break long words, color text red and use full width.
     */
    public static String  changeTagWidth(String strHtml_discussion,String decodeTag){
        Document doc_Dis = Jsoup.parse(strHtml_discussion);
        Elements ele_Img =  doc_Dis.getElementsByTag(decodeTag);
        if(ele_Img.size()!=0){
            Iterator<Element> element_A_Iterator = ele_Img.iterator();
            while (element_A_Iterator.hasNext()){
                Element img_Element = element_A_Iterator.next();
                img_Element.attr("style", "overflow-x: hidden;word-wrap: break-word;word-break: break-all;color:red;overflow: hidden;width:100%;");
            }
        }
        String newHtml_discussion = doc_Dis.toString();
        return newHtml_discussion;
    }

    @OnClick({R.id.back_ll, R.id.top_back_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.top_back_bg:
                finish();
                break;
        }
    }


    private class webViewClient extends WebViewClient {
        /**
         * Loading the URL here and returning true keeps tapped links inside this WebView instead
         * of handing them to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }


    }


}
