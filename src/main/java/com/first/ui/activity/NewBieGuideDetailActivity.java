/*
 * Shows one guide entry received as the serializable "listBean" extra: its title, upload time and
 * HTML body. The body is converted on a worker thread, because images in it are fetched over the
 * network. The finished text is then handed to the main thread through the handler. A back-to-top
 * button appears once the scroll view moves down.
 */
package com.first.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.bean.SchoolVCNListVo;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.CustomScrollView;

import java.io.InputStream;
import java.net.URL;

public class NewBieGuideDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.img_to_top)
    ImageView img_to_top;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    private SchoolVCNListVo.DataBean.ListBean listBean;
    /**
     * Written by the worker thread before it sends the message, then read by the handler on the
     * main thread.
     */
    private Spanned sp;
    /**
     * Created while the activity is built on the main thread, so handleMessage runs where setText
     * is allowed; the message's what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_context.setText(sp);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_new_bie_guide_detail;
    }

    @Override
    protected void init() {
        // The intent must carry extras; a missing "listBean" entry leaves listBean null and
        // getData would fail.
        listBean = (SchoolVCNListVo.DataBean.ListBean) getIntent().getExtras().getSerializable("listBean");
        topbar_title.setVisibility(View.GONE);
        top_bar_next.setVisibility(View.GONE);
        img_to_top.setVisibility(View.GONE);
        scrollview.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The button appears once the vertical offset passes 15 and hides only when all
                // four offsets are zero, so offsets from 1 to 15 keep its current state.
                if (t > 15) {
                    img_to_top.setVisibility(View.VISIBLE);
                } else if (l == 0 && t == 0 && oldl == 0 && oldt == 0) {
                    img_to_top.setVisibility(View.GONE);
                }

            }

        });
        getData();

    }

    private void getData() {
        if (!Util.isEmpty(listBean.getTitle())) {
            tv_title.setText(listBean.getTitle());
        } else {
            tv_title.setText("");
        }
        if (!Util.isEmpty(listBean.getCreateTime())) {
            // The time label prefix is always shown, even with no time value.
            tv_create_time.setText("上传时间：" + listBean.getCreateTime());
        } else {
            tv_create_time.setText("上传时间：");
        }
        if (!Util.isEmpty(listBean.getContext())) {
            // An empty body is set directly, with no worker thread.
            getContent(listBean.getContext());
        } else {
            tv_context.setText("");
        }


    }

    private void getContent(final String content) {
        // Android does not allow network access on the main thread, so the conversion and image
        // downloads run here.
        new Thread() {
            @Override
            public void run() {
                // Html.fromHtml calls the ImageGetter for each image tag, one after another on
                // this thread, so each download delays the finished text.
                sp = Html.fromHtml(content, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        try {
                            URL url = new URL(source);
                            //获取流对象
                            InputStream is = (InputStream) url.getContent();
                            //创建一个drawable对象
                            Drawable d = Drawable.createFromStream(is, "src");
                            //按图片原始尺寸设置边界
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            // The stream is closed after decoding, and only when no exception
                            // occurred.
                            is.close();
                            return d;
                        } catch (Exception e) {
                            // A failed download or decode yields null for that image only, and the
                            // rest of the conversion continues.
                            return null;
                        }
                    }
                }, null);
                handler.sendEmptyMessage(1);
            }
        }.start();
    }

    @OnClick({R.id.top_back_bg, R.id.img_to_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.img_to_top:
                // Scrolling to the top does not report all-zero offsets to the listener, so the
                // button is hidden here directly.
                scrollview.scrollTo(0, 0);
                img_to_top.setVisibility(View.GONE);
                break;
        }
    }
}
