/*
 * Displays the current user's referral details, taken from a LoginUserBean passed in the
 * "USER_INFO" extra: avatar, node level label, ID card name and a referral code. The code is the
 * stored area code followed by the stored phone number. It is shown as text, drawn as a QR image
 * with the app icon as its logo, and copied to the clipboard when the text is tapped. If the bean
 * is null, every view keeps its layout default and the code stays empty.
 */
package com.calderia.spupool.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.utils.EncodingUtils;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;

public class RecommendationCodeActivity extends BaseActivity {

    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    //头像
    @BindView(R.id.modify_img)
    SimpleDraweeView modifyImg;
    //等级
    @BindView(R.id.lever_tv)
    TextView leverTv;
    //姓名
    @BindView(R.id.name_tv)
    TextView nameTv;
    //推荐码内容
    @BindView(R.id.code_content_tv)
    TextView codeContentTv;
    //二维码
    @BindView(R.id.qr_code)
    ImageView qrCode;

    private LoginUserBean loginUserBean = null;
    /**
     * Holds the most recently generated QR image shown in qrCode.
     */
    private Bitmap bitmap = null;
    //手机号
    private String phone = "";
    //手机号前的地区编号
    private String areaCoed = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_recommendation_code;
    }

    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.recommendation_code));
        top_bar_next.setVisibility(View.GONE);
        loginUserBean = (LoginUserBean) getIntent().getExtras().getSerializable("USER_INFO");
        if (loginUserBean != null) {
            if (!TextUtils.isEmpty(loginUserBean.getHead_image_url())) {
                modifyImg.setImageURI(Uri.parse(loginUserBean.getHead_image_url()));
            }

            // Only the exact string "1" gives the ordinary label; any other level value, such as
            // "2", is shown as a super node.
            if (loginUserBean.getNodeLevel().equals("1")) {
                leverTv.setText(getString(R.string.ordinary_node));
            } else {
                leverTv.setText(getString(R.string.super_node));
            }

            nameTv.setText(loginUserBean.getIdcard_name());
            // Both stored values default to "", so with area code "44" and phone "7000" the code
            // is "447000", and with neither stored it is empty.
            areaCoed = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
            phone = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");

            codeContentTv.setText("推荐码:" + areaCoed + phone);
            setBitmap(areaCoed + phone);
        }
    }

    //生成二维码
    private void setBitmap(String ecode) {
        //创建二维码图片logo
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_icon);
        // Encodes the referral code as a 600 by 600 pixel QR bitmap with the icon drawn as its
        // logo, then shows it in qrCode.
        bitmap = EncodingUtils.createQRCode(ecode, 600, 600, logoBitmap);
        qrCode.setImageBitmap(bitmap);
    }


    @OnClick({R.id.top_back_bg, R.id.code_content_tv, R.id.qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.code_content_tv:
                // Copies only the area code and phone, without the label prefix that the text view
                // shows.
                Util.copyText(mContext, areaCoed + phone);
                break;
            case R.id.qr_code:
                break;
        }
    }
}
