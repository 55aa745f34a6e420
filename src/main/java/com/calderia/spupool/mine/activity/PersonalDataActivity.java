/*
 * Shows the user's avatar, nickname, sex and email and lets each be changed. init fills the views
 * from the avatar URL and user object passed in the launch intent. onClick starts a picker or an
 * edit screen with its own request code, and onActivityResult writes the returned text back into
 * the matching view. A picked avatar goes through updateHeadImage, which decodes it, turns it
 * upright from its EXIF orientation, scales and encodes it, and posts it; only a "200" response
 * code replaces the shown image and posts an UpdateImageEvent.
 */
package com.calderia.spupool.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.UpdateImageEvent;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料: 头像、昵称、性别、邮箱; each field opens its edit screen and shows the result on return.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell which screen
     * answered. SEND_CODE is instead the request id given to AsyncRequest.
     */
    private static final int SEX_RESULT = 1000;
    private static final int EMAIL_RESULT = 1001;
    private static final int NICK_RESULT = 1002;
    private static final int PICK_IMAGE = 1003;
    private static final int SEND_CODE = 1004;

    private ImageView headIv;
    private TextView nickNameTv;
    private TextView sexTv;
    private TextView emailTv;
    /**
     * Sex code handed to SexActivity so it can preselect a choice; it stays "1" until the user
     * object or a sex result replaces it.
     */
    private String sexValue = "1";

    @Override
    protected int setLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.topbar_title)).setText(getString(R.string.personal_data));
        findViewById(R.id.top_bar_next).setVisibility(View.GONE);
        headIv = findViewById(R.id.head_iv);
        nickNameTv = findViewById(R.id.nickname_tv);
        sexTv = findViewById(R.id.sex_tv);
        emailTv = findViewById(R.id.email_tv);
        for (int id : new int[]{R.id.top_back_bg, R.id.head_rl, R.id.nickname_rl, R.id.sex_rl, R.id.email_rl}) {
            findViewById(id).setOnClickListener(this);
        }

        // The avatar is loaded only when a non-empty URL was passed; otherwise headIv keeps its
        // layout image.
        String headUrl = getIntent().getExtras().getString("HEAD_URL");
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(this).load(headUrl).apply(ImageUtil.options).into(headIv);
        }
        // USER_INFO is null when the mine tab has not loaded the user yet.
        LoginUserBean loginUserBean = (LoginUserBean) getIntent().getExtras().getSerializable("USER_INFO");
        if (loginUserBean != null) {
            //sex 0-female 1-male
            sexValue = String.valueOf(loginUserBean.getSex());
            // Any code other than 1 shows the female label; for example getSex() of 0 gives
            // R.string.woman.
            sexTv.setText(getString(loginUserBean.getSex() == 1 ? R.string.male : R.string.woman));
            emailTv.setText(loginUserBean.getEmail());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.head_rl:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.nickname_rl:
                // Nickname editing reuses ModifyEmailActivity with the current nickname under the
                // "email" key; the result comes back under "nickName".
                Bundle nickBundle = new Bundle();
                nickBundle.putString("title", getString(R.string.modify_name));
                nickBundle.putString("email", nickNameTv.getText().toString());
                IntentUtil.gotoActivityForResult(mContext, ModifyEmailActivity.class, nickBundle, NICK_RESULT);
                break;
            case R.id.sex_rl:
                Bundle sexBundle = new Bundle();
                sexBundle.putString("sexValue", sexValue);
                IntentUtil.gotoActivityForResult(mContext, SexActivity.class, sexBundle, SEX_RESULT);
                break;
            case R.id.email_rl:
                Bundle emailBundle = new Bundle();
                emailBundle.putString("title", getString(R.string.modify_email));
                emailBundle.putString("email", emailTv.getText().toString());
                IntentUtil.gotoActivityForResult(mContext, ModifyEmailActivity.class, emailBundle, EMAIL_RESULT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves every view unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SEX_RESULT) {
            sexTv.setText(data.getStringExtra("sex"));
            sexValue = data.getStringExtra("sexValue");
        } else if (requestCode == EMAIL_RESULT) {
            emailTv.setText(data.getStringExtra("email"));
        } else if (requestCode == NICK_RESULT) {
            nickNameTv.setText(data.getStringExtra("nickName"));
        } else if (requestCode == PICK_IMAGE && data.getData() != null) {
            updateHeadImage(data.getData());
        }
    }

    /**
     * 上传头像: the picked image, upright and scaled to the screen, as a Base64 JPEG.
     */
    private void updateHeadImage(Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream yields null for unreadable data, and an IOException is only logged,
            // which also leaves bitmap null and ends in the failure toast.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            ToolToast.showToast(mContext, getString(R.string.send_fail));
            return;
        }
        int degree = 0;
        // A file Uri has its EXIF data read by path. Other schemes use the stream form of
        // ExifInterface, which needs API 24, so older devices keep degree 0.
        if ("file".equals(uri.getScheme())) {
            degree = getBitmapDegree(uri.getPath());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A second stream is opened because decoding already consumed the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    degree = getBitmapDegree(new ExifInterface(in));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (degree != 0) {
            bitmap = rotateBitmapByDegree(bitmap, degree);
        }
        // Rotating first means resizeImage receives the upright image.
        final Bitmap head = ImageUtil.resizeImage(mContext, bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80, then Base64 with NO_WRAP so the string has no line breaks inside the
        // form field.
        head.compress(Bitmap.CompressFormat.JPEG, 80, out);
        final String img = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);

        new AsyncRequest(mContext, SEND_CODE, Path.updateHeadImage) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // The code is compared as a string, so only exactly "200" counts as success. The
                // bitmap then displayed is the same one that was sent.
                if (responseBean.getCode().equals("200")) {
                    headIv.setImageBitmap(head);
                    //发送消息 更新头像
                    EventBus.getDefault().post(new UpdateImageEvent(true, 1));
                } else if (!TextUtils.isEmpty(responseBean.getMsg())) {
                    ToolToast.showToast(mContext, responseBean.getMsg());
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // Failures are passed to Util.toast with the raw result text.
                Util.toast(mContext, result, "2");
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                // The sign covers only the img value. Both img and sign go into the request as
                // form fields before addHeads adds the headers.
                Map<String, String> map = new HashMap<>();
                map.put("img", img);
                String sign = Util.getSign(mContext, map);
                request.add("img", img);
                request.add("sign", sign);
                addHeads(request);
            }
        }.executePostRequest();
    }

    /**
     * 读取图片的旋转角度(EXIF), 0 when the file has none.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // An unreadable file is logged and reported as 0, so the picture is left unrotated.
            degree = getBitmapDegree(new ExifInterface(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /** The rotation the picture's EXIF orientation asks for: 0, 90, 180 or 270. */
    private static int getBitmapDegree(ExifInterface exif) {
        int degree = 0;
        // A missing orientation tag counts as normal, and flip or transpose values also fall
        // through to 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degree = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degree = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degree = 270;
        }
        return degree;
    }

    /**
     * 将图片按角度旋转
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Matrix matrix = new Matrix();
        // The bitmap is rotated with filtering on and a new bitmap is returned. A 90 or 270 degree
        // turn swaps the sides, so 4000x3000 becomes 3000x4000.
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }
}
