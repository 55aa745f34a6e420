/*
 * Shows the user's recruiting card. init joins the stored area code and phone into a referral
 * code, adds a line that includes the verified name when one is stored, and loads a QR image into
 * qrCode with Glide using the shared ImageUtil.options. setBitmap can instead draw a 600 by 600 QR
 * code for a given string with the app icon bitmap. Tapping back finishes the activity.
 */
package com.brivotra.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.utils.EncodingUtils;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.SharedPreferenceUtil;

//代言的Activity
public class RecruitingActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_head)
    SimpleDraweeView img_head;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.tvnames)
    TextView tvnames;

    @Override
    protected int setLayout() {
        return R.layout.activity_recruiting;
    }

    @Override
    protected void init() {
        // A LoginUserBean must be stored under "MINE". The cast and the later getIdcard_name call
        // assume it is present.
        LoginUserBean mlginUserBean = (LoginUserBean) SharedPreferenceUtil.getInstance(mContext).get("MINE");
        String area = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
        String pp = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");
        // Both values default to "", so with no stored area code only the phone follows the label
        // on the next line.
        tv_name.setText("推荐码\n" + area + pp);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the line without a name.
        if (TextUtils.isEmpty(mlginUserBean.getIdcard_name())) {
            tvnames.setText("我为SPU代言");
        } else {
            tvnames.setText("我是"+mlginUserBean.getIdcard_name() + " 我为SPU代言");
        }

        // The QR image comes from a fixed remote address, not from setBitmap.
        Glide.with(mContext).load("https://www.pgyer.com/app/qrcode/gseH").apply
                (ImageUtil.options).into(qrCode);
    }


    //生成带图标的二维码
    private void setBitmap(String wx) {
        // The icon is decoded from resources on every call and handed to EncodingUtils as the logo
        // for the QR code.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.img_icon);
        Bitmap bitmap = EncodingUtils.createQRCode(wx, 600, 600, logoBitmap);
        qrCode.setImageBitmap(bitmap);
    }


    @OnClick(R.id.top_back_bg)
    public void onViewClicked(View view) {
        // The switch has a single case, so only the back view finishes the screen.
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
        }
    }
}
