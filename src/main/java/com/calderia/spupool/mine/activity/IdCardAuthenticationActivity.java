/*
 * Collects photos of the front and back of an identity card, uploads each one, and hands both
 * results to face recognition. A tap on either card image records the side in locationType and
 * opens a dialog offering the camera or the gallery. The chosen file is shown at once, stored as
 * that side's URL, and uploaded as a downsized, JPEG-compressed Base64 string; the reply either
 * replaces the local path with the server's value or clears it. Card images saved earlier in
 * shared preferences prefill both sides, and the next step writes the updated bean back there
 * before starting FaceRecognitionActivity.
 */
package com.calderia.spupool.mine.activity;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.UpdateImageEvent;
import com.calderia.spupool.mine.bean.RealNameBean;
import com.calderia.spupool.myview.MyImageView;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Alert;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.assist.ImageScaleType;
import io.rong.imageloader.core.display.RoundedBitmapDisplayer;
import io.rong.imageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份证认证
 */


public class IdCardAuthenticationActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    /**
     * Tapping this view or versoIv sets locationType before the picture dialog opens; the image
     * listener also compares the loaded view against frontIv by identity to pick the side.
     */
    @BindView(R.id.front_iv)
    MyImageView frontIv;
    @BindView(R.id.verso_iv)
    MyImageView versoIv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * Camera request code for the front side; takePhoto uses REQUEST_CODE_ASK_PERMISSIONS for the
     * back side instead, and onActivityResult handles both codes in one branch.
     */
    public static final int CAPTURE_PHOTO_REQUEST_CODE = 0x1111;
    private static final String APP_FOLDER_NAME = "guohui";
    private static final String PHOTO_FOLDER_NAME = "photo";
    private String TAG = Util.prefix + IdCardAuthenticationActivity.class.getSimpleName();
    private File mPhotoFolder;
    /**
     * The file the camera app writes into. createPhotoFile creates it empty before capture,
     * onActivityResult reads its path on success, and a cancelled capture deletes it.
     */
    private File mPhotoFile;
    private List<String> permissionsList = new ArrayList<>();
    private static final int REQUEST_CODE_ASK_PERMISSIONS =256;
    private Dialog dlg = null;
    private String imageSelPath;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    /**
     * Side codes 1 and 2, compared against locationType. Any value other than front counts as the
     * back in setUploading and in the upload reply handlers.
     */
    private int front = 1;
    private int verso = 2;
    private int locationType;
    /**
     * Holds the URI of the last picture picked from the gallery. Because the field is static, it
     * outlives this activity instance.
     */
    private static Uri imageUri;
    private RealNameBean realNameBean =null;
    private static final String[] permissionsArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

    private Bitmap bitmapFront =null;
    private Bitmap bitmapVerso =null;
    /**
     * Every bitmap delivered by the image loader is kept here so that cleanBitmap can recycle it
     * in onDestroy.
     */
    private List<Bitmap> bitMapPic = new ArrayList<>();
    private Camera mCamera = null;
    private final static  int SEND_CODE = 1002;
    /**
     * Each side's URL first holds the local file path and is replaced by the server's value after
     * a successful upload. An empty value means that side is missing, and the next step refuses to
     * continue.
     */
    private String frontUrl ;
    private String versoUrl ;
    /**
     * True from the start of a side's upload until its success or failure callback runs. The
     * next-step check treats a side as missing while its flag is set.
     */
    private boolean frontUploading;
    private boolean versoUploading;
    private String picType;
    /**
     * Static request code chosen per side in takePhoto: CAPTURE_PHOTO_REQUEST_CODE for the front
     * and REQUEST_CODE_ASK_PERMISSIONS for the back.
     */
    private static int REQUEST_ASK_PERMISSIONS;
    private final int RESULT_PICK = 1001;
    private final int SEX_RESULT = 1002;
    private final int EMAIL_RESULT = 1003;
    private int index = 0;
    /**
     * The saved card image URLs read from shared preferences in init. They are used only when both
     * are non-empty.
     */
    private String saveFrontUrl ="";
    private String saveVersoUrl ="";
    /**
     * Built once by initOptions and passed to each displayImage call for the saved card images.
     */
    private  DisplayImageOptions options= null;

    // 网络图片加载完成后缩放显示到对应的证件面
    ImageLoadingListener listener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String s, View view) {
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            // Errors thrown while resizing are printed and swallowed, so a failed resize leaves
            // the placeholder or earlier image in the view.
            try {
                // The loader's original bitmap is recorded before resizing, so it is recycled in
                // onDestroy even if resizing fails.
                bitMapPic.add(bitmap);
                // The side is chosen by the view passed in.
                if (view == frontIv) {
                    // The resized copy goes into the view, and the field is then cleared so the
                    // activity keeps no second reference to it.
                    bitmapFront = ImageUtil.resizeImage(getApplicationContext(), bitmap);
                    if (bitmapFront != null) {
                        frontIv.setImageBitmap(bitmapFront);
                        bitmapFront = null;
                    }
                } else {
                    bitmapVerso = ImageUtil.resizeImage(getApplicationContext(), bitmap);
                    if (bitmapVerso != null) {
                        versoIv.setImageBitmap(bitmapVerso);
                        bitmapVerso = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
        }
    };


    /**
     * Layout resource that the base class inflates for this screen.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_idcard_certification;
    }


    @Override
    protected void init() {
        isPhoto = true;
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        topbar_title.setText(getString(R.string.certification));
        top_bar_next.setVisibility(View.GONE);


        initOptions();
        // Requires the starting intent to carry extras with a "REAL_NAME" RealNameBean;
        // getExtras() returning null would throw here.
        realNameBean = (RealNameBean) getIntent().getExtras().getSerializable("REAL_NAME");
        // The bean saved by an earlier pass through the next step, read back under the same
        // "user_certificate_info" key.
        RealNameBean saveReal = (RealNameBean) SharedPreferenceUtil.getInstance(mContext).get("user_certificate_info");
        if (saveReal != null) {
            saveFrontUrl = saveReal.getIdCardImg1();
            saveVersoUrl =saveReal.getIdCardImg2();
            // Both sides are prefilled only together. If one saved URL is empty, neither is loaded
            // and the user must supply both pictures again.
            if (!TextUtils.isEmpty(saveFrontUrl) && !TextUtils.isEmpty(saveVersoUrl)) {
                frontUrl = saveFrontUrl;
                versoUrl = saveVersoUrl;
                ImageLoader.getInstance().displayImage(saveFrontUrl, frontIv, options, listener);
                ImageLoader.getInstance().displayImage(saveVersoUrl, versoIv, options, listener);
            }
            // A saved third image is copied into the incoming bean so that it survives the later
            // save in the next-step handler.
            if (!TextUtils.isEmpty(saveReal.getIdCardImg3())){
                realNameBean.setIdCardImg3(saveReal.getIdCardImg3());
            }
        }
    }

    /**
     * Caching in memory and on disk is off, so each display fetches the image again. The card
     * placeholder shows while loading and on failure, RGB_565 halves the bytes per pixel against
     * ARGB_8888, and corners are rounded with radius 10.
     */
    private void initOptions() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.certificate_opposite)
                .showImageOnFail(R.drawable.certificate_opposite)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(10))
                .build();
    }


    /**
     * Dispatches the back button, both card images and the next button. A card tap only records
     * the side and opens the chooser; the picture itself arrives later in onActivityResult.
     */
    @OnClick({R.id.top_back_bg,R.id.next_tv,R.id.front_iv,R.id.verso_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.front_iv:
                locationType = front;
                showDialog();
                break;
            case R.id.verso_iv:
                locationType = verso;
                showDialog();
                break;
            case R.id.next_tv:
                // Each side needs a non-empty URL. Before the upload answers, that URL is the
                // local path of the picture, so the check also waits for that side's upload to
                // finish.
                if(TextUtils.isEmpty(frontUrl) || frontUploading){
                    ToolToast.showToast(mContext, getString(R.string.p_send_front));
                    return;
                }
                if(TextUtils.isEmpty(versoUrl) || versoUploading){
                    ToolToast.showToast(mContext,getString(R.string.send_reverse_side));
                    return;
                }

                // The third image is read again from preferences here because another screen may
                // have saved it after init ran.
                RealNameBean realBean = (RealNameBean)SharedPreferenceUtil.getInstance(mContext).get("user_certificate_info");
                if (realBean!= null && !TextUtils.isEmpty(realBean.getIdCardImg3())){
                    realNameBean.setIdCardImg3(realBean.getIdCardImg3());
                }
                realNameBean.setIdCardImg1(frontUrl);
                realNameBean.setIdCardImg2(versoUrl);
                // The bean is saved before navigating, so returning to this screen later prefills
                // both sides from these URLs.
                SharedPreferenceUtil.getInstance(mContext).set("user_certificate_info",realNameBean);
                Bundle bun = new Bundle();
                bun.putSerializable("REAL_NAME",realNameBean);
                IntentUtil.gotoActivity(mContext, FaceRecognitionActivity.class,bun,false);
                break;
        }

    }

    /**
     * Posts one side's picture. The Base64 body is built in add2 from the given local path, and
     * the reply replaces or clears that side's URL.
     */
    private void sendUserPicture(final String url) {
        // The side is captured now because locationType can change if the user taps the other card
        // while this upload is running; the callbacks must update the side that started it.
        final int side = locationType;
        setUploading(side, true);
        new AsyncRequest(mContext, SEND_CODE, Path.uploadImg) {
            @Override
            public void onStart2(int what) {
            }
            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // The flag is cleared before any early return, so a finishing activity or an empty
                // reply never leaves the next step blocked.
                setUploading(side, false);
                if (responseBean.getCode().equals("200")) {
                    if(isFinishing()) {
                        return;
                    }
                    // On a "200" reply with empty data, the local path stays as that side's URL.
                    // The next step would then accept the local path.
                    String data = responseBean.getData().toString();
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                        if(side == front){
                            frontUrl = responseBean.getData().toString();
                        }else{
                            versoUrl = responseBean.getData().toString();
                        }
                }else{
                    // Any code other than "200" clears the URL, so the user must pick that side
                    // again before the next step passes.
                    if(side == front){
                        frontUrl ="";
                    }else{
                        versoUrl="";
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // A transport failure clears the side's URL the same way as a rejected reply and
                // shows the error text returned by the request.
                setUploading(side, false);
                if(side == front){
                    frontUrl ="";
                }else{
                    versoUrl="";
                }
                Util.toast(mContext, result, "2");
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                // The upload type comes from the side captured when the upload started: "1"
                // for the front, "2" for the back. The response handlers use that same side.
                if (side == front) {
                    picType = "1";
                } else {
                    picType = "2";
                }
                // Image encoding happens in this request-building callback, so the decode,
                // compress and rotate steps run each time a request is prepared.
                String baseImg = getImageString(url);
                Map<String, String> map = new HashMap<>();
                map.put("img", baseImg);
                map.put("type", picType);
                // The signature is computed over exactly the two values then added to the request,
                // so the img and type sent must stay identical to those in the map.
                String sortSign = Util.getSign(mContext, map);
                request.add("img", baseImg);
                request.add("type", picType);
                request.add("sign", sortSign);
                addHeads(request);
            }
        }.executePostRequest();
    }

    /**
     * Maps a side code to its flag. Any side other than front sets the back flag.
     */
    private void setUploading(int side, boolean uploading) {
        if (side == front) {
            frontUploading = uploading;
        } else {
            versoUploading = uploading;
        }
    }

    /**
     * Turns a file path into the upload string. The file is decoded downscaled and
     * quality-compressed (getImage already compresses once, so this is a second pass), rotated by
     * the non-zero degree that PersonalDataActivity.getBitmapDegree reports for the file, and then
     * encoded as JPEG Base64.
     */
    private String getImageString(String srcPath) {
        Log.d(TAG, "getImageString: 开始" + System.currentTimeMillis());
        Bitmap image = getImage(srcPath);
        image = compressImage(image);
        int degree = PersonalDataActivity.getBitmapDegree(srcPath);
        if(degree !=0){
            image = PersonalDataActivity.rotateBitmapByDegree( image, degree);
        }
        String encodeString = EncodeBitmap2Base64String(image);
        Log.d(TAG, "getImageString: 结束" + System.currentTimeMillis());
        return encodeString;
    }

    /**
     * Two-pass decode: the first pass reads only the bounds to choose a sample size, and the
     * second decodes the pixels. The result is then passed through compressImage.
     */
    private Bitmap getImage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        newOpts.inDither = true;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回 bm 为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1280f;// 这里设置高度为1280f
        float ww = 720f;// 这里设置宽度为720f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1; // be=1表示不缩放
        // Only a dimension larger than its 720 by 1280 limit sets the factor, using integer
        // division. A 4000x3000 landscape photo gives be = 4000/720 = 5, while 1080x1920 gives
        // 1920/1280 = 1. A square image matches neither branch and keeps 1.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Guards the factor against values below 1 so the sample size is always at least 1.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        Log.d(TAG, "post getImage" + " inSampleSize : " + be);
        newOpts.inJustDecodeBounds = false;
        // An out-of-memory error here leaves bitmap null. compressImage then passes null through,
        // and getImage returns null.
        try {
            bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        } catch (OutOfMemoryError error) {
            if(bitmap != null){
                if(!bitmap.isRecycled())
                    bitmap = null;
            }

            System.gc();
        }
        // 压缩好比例大小后再进行质量压缩
        bitmap = compressImage(bitmap);
        return bitmap;
    }

    /**
     * Re-encodes the bitmap as JPEG, stepping quality down by 10 until the bytes fit the limit,
     * and decodes the result into a new bitmap. A null input returns null.
     */
    private Bitmap compressImage(Bitmap image) {
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream isBm = null;
        try {
            if (image != null) {
                baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int options = 100;
                // Integer kilobytes, so the loop runs only while the data is at least 101 KB
                // (103424 bytes). The first pass repeats quality 100, then goes 90, 80 and so on.
                // If even quality 0 is too big, options ends at -10 and the quality-0 data is
                // kept.
                while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断压缩后图片是否大于100kb,大于则继续压缩
                    baos.reset(); // 重置baos即清空baos
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
                    options -= 10;// 每次都减少10
                }
                Log.d(TAG, "post compressImage" + " options : " + options);
                // The returned bitmap is decoded from the compressed bytes, so it carries the JPEG
                // quality loss.
                isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
                bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
            }
        }catch (OutOfMemoryError error){
            if(bitmap != null){
                if(!bitmap.isRecycled())
                    bitmap = null;
            }

            System.gc();
        }finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (isBm != null) {
                    isBm.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Produces the Base64 text of the bitmap as a quality-40 JPEG. A null bitmap, or an
     * out-of-memory error during compression, leaves the stream empty, so the Base64 of zero bytes
     * is returned.
     */
    private String EncodeBitmap2Base64String(Bitmap bitmap) {
        BASE64Encoder encoder = new BASE64Encoder();
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            if(bitmap != null){
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outStream);
            }
        }catch (OutOfMemoryError error){
            if(bitmap != null){
                if(!bitmap.isRecycled())
                    bitmap = null;
            }

            System.gc();
        }
        // The closing step below comes after encoding because the bytes must be read out of the
        // stream first.
        byte[] bs = outStream.toByteArray();
        String base64 = encoder.encode(bs);
        if (outStream != null) {
            try {
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    /**
     * Delivered on the main thread. A successful UpdateImageEvent posted elsewhere closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateImageEvent updateImageEvent) {

        if (updateImageEvent.isSuccess() == true) {

            finish();
        }

    }

    /**
     * Handles camera and gallery results. Both camera request codes share one branch, and the side
     * is taken from locationType rather than from the request code.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CAPTURE_PHOTO_REQUEST_CODE is used for front captures and REQUEST_CODE_ASK_PERMISSIONS
        // for back captures, so both must be matched here.
        if (requestCode == CAPTURE_PHOTO_REQUEST_CODE || requestCode ==REQUEST_CODE_ASK_PERMISSIONS) {
            // Without a prepared file there is no captured picture to read, so the result is
            // ignored.
            if (mPhotoFile == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                String path = mPhotoFile.getAbsolutePath();
                // The front side shows the preview and starts the upload inside the try, so an
                // error while previewing also skips the upload. The back side below starts its
                // upload even after an out-of-memory preview.
                if (locationType == front) {
                    frontUrl = path;

                    try {
                        if(!TextUtils.isEmpty(frontUrl)){
                            displayImage(frontUrl,frontIv);
                        }
                        sendUserPicture(frontUrl);
                    } catch (OutOfMemoryError error) {
                        System.gc();
                        Log.d(TAG, "前面:"+error.getStackTrace());
                    }catch (Exception e){
                        System.gc();
                        Log.d(TAG, "前面1:"+e.getStackTrace());
                    }

                } else {
                    versoUrl = path;
                    Util.toast(mContext, getString(R.string.start_send), "2");
                    try {
                        if(!TextUtils.isEmpty(versoUrl)){
                            displayImage(versoUrl,versoIv);
                        }
                    } catch (OutOfMemoryError error) {
                        System.gc();
                        Log.d(TAG, "后面:"+error.getStackTrace());
                    }

                    sendUserPicture(versoUrl);
                }
            }else{
                // A cancelled or failed capture deletes the empty file that createPhotoFile made
                // beforehand.
                if (mPhotoFile.exists()) {
                    mPhotoFile.delete();
                }
            }
        }else if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            // API 19 introduced document URIs, which need the provider-aware resolution in
            // handleImageOnKitKat.
            if (Build.VERSION.SDK_INT >= 19) {
                handleImageOnKitKat(data);
            } else {
                handleImageBeforeKitkat(data);
            }
        }
    }
    /**
     * Recycles each bitmap delivered by the image loader. After this runs, those bitmaps must not
     * be drawn again, so it is called only from onDestroy.
     */
    public void cleanBitmap() {
        if (bitMapPic.size() > 0) {
            for (int i = 0; i < bitMapPic.size(); i++) {
                Bitmap b = bitMapPic.get(i);
                if (b != null) {
                    if (!b.isRecycled()) {
                        b.recycle();
                    }
                }
            }
        }
    }

    /**
     * 展示选择对话框
     */
    public void showDialog() {

        // A dialog cannot be shown while the activity is finishing, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives a 972-pixel dialog.
        params.width = (int) (d.widthPixels * 0.9); // 宽度set为屏幕的0.9
        dialogWindow.setAttributes(params);
        dialogWindow.setContentView(R.layout.dialog_update_photo);
        TextView cancelTv = (TextView) dialogWindow.findViewById(R.id.cancel_tv);
        TextView photographTv = (TextView) dialogWindow.findViewById(R.id.photograph_tv);
        TextView galleryTv = (TextView) dialogWindow.findViewById(R.id.gallery_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();

            }
        });
        // 拍照
        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                startTakePhoto();
            }
        });
        // 选择图库
        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                choosePhoto();
            }
        });
    }

    /**
     * On API 23 and later, the picker opens only once storage write permission is granted.
     * Otherwise permission is requested with code 1001, which onRequestPermissionsResult matches
     * as RESULT_PICK and answers by opening the picker.
     */
    void choosePhoto() {
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 1001;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // 验证是否许可权限
            for (String str : permissions) {
                // The array holds one permission, so this loop either opens the picker once or
                // requests permission once.
                if (ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_GRANTED) {

                    doSelpic();
                } else {
                    // 申请权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                }
            }
        } else {
            doSelpic();
        }
    }

    private void doSelpic() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 3 equals REQUEST_CODE_PICK_IMAGE, which onActivityResult matches to route
        // the result to path resolution.
        startActivityForResult(intent, 3);
    }

    /**
     * Resolves the picked URI straight through the media DATA column. Unlike the KitKat path, a
     * null path is still stored, displayed and uploaded.
     */
    private void handleImageBeforeKitkat(Intent data) {
        Uri uri = data.getData();
        imageUri = uri;
        imageSelPath = getImagePath(uri, null);
        if (locationType == front) {
            frontUrl = imageSelPath;
            displayImage(imageSelPath, frontIv);
            Util.toast(mContext, getString(R.string.start_send), "2");
            sendUserPicture(frontUrl);
        } else if (locationType == verso) {
            versoUrl = imageSelPath;
            displayImage(imageSelPath, versoIv);
            Util.toast(mContext, getString(R.string.start_send), "2");
            sendUserPicture(versoUrl);
        }

    }

    /**
     * Decodes the file scaled down to roughly the view's size and shows it rotated upright. Both
     * view dimensions must be non-zero, since they divide the photo size.
     */
    private void displayImage(String imagePath, ImageView imageView) {

        // Get the dimensions of the View
        int targetW = imageView.getWidth();
        int targetH = imageView.getHeight();

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bmOptions);
        // Example: a 3000x4000 photo in a 600x400 view gives min(3000/600, 4000/400) = min(5, 10)
        // = 5, so the smaller reduction wins and the image still covers the view.
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        //Find the correct scale value.
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
        if (bitmap != null) {

            // The rotation is read from the file, so the preview matches the rotation that
            // getImageString applies before upload.
            int degress = PersonalDataActivity.getBitmapDegree(imagePath);
            if(degress!=0){
                bitmap = PersonalDataActivity.rotateBitmapByDegree(bitmap, degress);
            }
            imageView.setImageBitmap(bitmap);

        }

    }

    /**
     * Turns a picked URI into a file path by URI kind: media and download documents, plain content
     * URIs, or file URIs. Other kinds leave the path null and the method returns without changing
     * either side.
     */
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        imageUri = uri;
        if (DocumentsContract.isDocumentUri(this, uri)) {
            Log.d(TAG, "获得了图片的Uri信息");
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, such as image:42. The part after
                // the colon becomes the _id selection against external images.
                String id = docId.split(":")[1];// 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                Log.d(TAG, "com.android.providers.media.documents");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A download document id is parsed as a number and appended to the public
                // downloads URI before the DATA column is queried.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
                Log.d(TAG, "com.android.providers.downloads.documents");
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的uri,则使用普通方式处理
            imagePath = getImagePath(uri, null);
            Log.d(TAG, "content");
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {//如果是file类型的uri,直接获取图片路径即可
            // A file URI already carries the path, so no provider query is needed.
            imagePath = imageUri.getPath();
        } else {
            //  如果是其它类型的uri,则无法通过普通方式处理部分特殊路径的图片
            Log.d(TAG, "未知类型");
        }
        // Stops when no path could be resolved, so the side's URL and preview keep their earlier
        // values.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        imageSelPath = imagePath;
        if (locationType == front) {
            frontUrl = imageSelPath;
            displayImage(imageSelPath, frontIv);
            Util.toast(mContext, getString(R.string.start_send), "2");
            sendUserPicture(frontUrl);
        } else if (locationType == verso) {
            versoUrl = imageSelPath;
            displayImage(imageSelPath, versoIv);
            Util.toast(mContext, getString(R.string.start_send), "2");
            sendUserPicture(versoUrl);
        }
    }

    /**
     * 通过uri与selection来获取真实的图片路径
     */
    private String getImagePath(Uri uri, String selection) {
        // Queries the given URI with an optional selection and returns the DATA column of the
        // first row. The cursor is closed whether or not a row was found.
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The path is null when the query returns no cursor or no rows. handleImageOnKitKat
                // then stops; handleImageBeforeKitkat passes it on to display and upload.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
    /**
     * 启动拍照,并保存到临时文件
     */
    private void startTakePhoto() {
        // On API 23 and later, every missing permission among storage read, storage write and
        // camera is requested together. Only when none is missing does the camera open
        // immediately.
        if (Build.VERSION.SDK_INT >= 23) {
            permissionsList.clear();
            for (String str : permissionsArray) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(str);
                }
            }
            // The request code matches the branch in onRequestPermissionsResult that calls
            // takePhoto once all are granted.
            if (permissionsList != null && permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                takePhoto();
            }

        }else{
            // Before API 23, camera access is probed by opening the device itself; on failure the
            // user is sent toward system settings.
            boolean cameraFlag = cameraIsCanUse();
            if(cameraFlag){
                takePhoto();
            }else{
                showSettingDialog();
            }
        }

    }

    /**
     * A dialog that cannot be cancelled by the back key. Confirm opens the general system settings
     * screen, and cancel only closes the dialog.
     */
    private void showSettingDialog() {
        final Alert alert = new Alert(this, getString(R.string.warm_tip), getString(R.string.open_permission), getString(R.string.submit), getString(R.string.cancel));
        alert.show();
        alert.setCancelable(false);
        alert.setClickListener(new Alert.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                alert.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void doCancel() {
                alert.dismiss();
            }
        });
    }

    /**
     * Reports whether the camera can be opened and its parameters read and written back. Any
     * exception marks it unusable, and an opened camera is released before returning.
     */
    public  boolean cameraIsCanUse(){
        boolean isCanUse = true;
        mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        }catch (Exception e){
            isCanUse = false;
        }
        // The camera is released here so that takePhoto's capture app can open it. onPause
        // releases it too if this method is interrupted.
        if (mCamera != null){
            try {
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * 跳转到照相机拍照
     */
    private void takePhoto() {
        // Requires an app that handles ACTION_IMAGE_CAPTURE and a prepared output file; either
        // missing shows the camera failure toast and nothing starts.
        if (hasCamera()) {
            createPhotoFile();
            if (mPhotoFile == null) {
                Toast.makeText(this,getString(R.string.start_camera_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            // The request code only has to match one of the two codes onActivityResult accepts;
            // the side itself is read from locationType when the result arrives.
            if (locationType == front){
                REQUEST_ASK_PERMISSIONS = CAPTURE_PHOTO_REQUEST_CODE;
            }else{
                REQUEST_ASK_PERMISSIONS = REQUEST_CODE_ASK_PERMISSIONS;
            }
            if (Build.VERSION.SDK_INT >= 24){
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From API 24, a file URI passed to another app is rejected, so the path is shared
                // through a FileProvider whose authority is the package name plus ".FileProvider";
                // the manifest's provider must use that authority.
                Uri photoUri = FileProvider.getUriForFile(this, this.getPackageName()+".FileProvider", mPhotoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
                takePhotoIntent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
                startActivityForResult(takePhotoIntent, REQUEST_ASK_PERMISSIONS);
            }else {
                Intent capture_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Below API 24 the camera app receives a plain file URI to the same file.
                Uri imageUri = Uri.fromFile(mPhotoFile);
                capture_intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
                capture_intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(capture_intent, REQUEST_ASK_PERMISSIONS);
            }
        } else {
            Toast.makeText(this, getString(R.string.start_camera_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查是否有可拍照的应用
     */
    public boolean hasCamera() {
        PackageManager pckMgr = getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = pckMgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }


    /**
     * Creates an empty output file in the photo folder, or sets mPhotoFile to null and shows a
     * toast when the folder is unavailable or creation fails.
     */
    private void createPhotoFile () {
        mPhotoFolder = getPhotoFolder();
        if (mPhotoFolder != null) {
            if (!mPhotoFolder.exists()) {
                mPhotoFolder.mkdirs();
            }
            // The name is precise to the second, so two captures in the same second share a name;
            // the delete below removes the older file first.
            String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA)
                    .format(new Date());
            String fileUri = fileName+".jpg";
            mPhotoFile = new File(mPhotoFolder, fileUri);
            if (mPhotoFile.exists()) {
                mPhotoFile.delete();
            }
            // On failure mPhotoFile is set to null, which takePhoto reports as a camera start
            // failure.
            try {
                mPhotoFile.createNewFile();
            }catch (IOException e) {
                e.printStackTrace();
                mPhotoFile = null;
            }
        }else {
            mPhotoFile = null;
            Toast.makeText(this, getString(R.string.no_directory), Toast.LENGTH_SHORT).show();
        }

    }
    /*****************
     * 获取照片文件夹
     */

    private File getPhotoFolder() {
        // Returns the photo subfolder inside the app folder, or null if either folder cannot be
        // created.
        File folder = null;
        File file = getAppFolder();
        if (file != null) {
            folder = new File(file, PHOTO_FOLDER_NAME);
            folder = createOnNotFound(folder);
        }
        return folder;
    }

    /**
     * Uses external storage when it is mounted and the app's internal files directory otherwise,
     * each with the app folder name appended.
     */
    private File getAppFolder() {
        File folder = null;
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            folder = Environment.getExternalStorageDirectory();
            folder = new File(folder, APP_FOLDER_NAME);
            folder = createOnNotFound(folder);
        } else {
            folder = getApplicationContext().getFilesDir();
            folder = new File(folder, APP_FOLDER_NAME);
            folder = createOnNotFound(folder);
        }
        return folder;
    }

    /**
     * Creates the folder if needed and returns it only if it exists afterwards, so a failed mkdirs
     * yields null instead of a missing folder.
     */
    private static File createOnNotFound(File folder) {
        if (folder == null) {
            return null;
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (folder.exists()) {
            return folder;
        } else {
            return null;
        }
    }
    /**
     * Override of a base-class hook. The dialog is 80 percent of screen width, and confirming
     * dismisses it and opens this activity again through IntentUtil.
     */
    @Override
    public void showPasswordDialog() {
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        params.width = (int) (d.widthPixels * 0.8); // 宽度set为屏幕的0.8
        dialogWindow.setAttributes(params);
        dialogWindow.setContentView(R.layout.dialog_compare);
        final TextView cancelTv = (TextView) dialogWindow.findViewById(R.id.btn_cancel);
        TextView sureTv = (TextView) dialogWindow.findViewById(R.id.btn_sure);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();

            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                IntentUtil.gotoActivity(mContext, IdCardAuthenticationActivity.class,true);
            }
        });
    }
    /**
     * This override and the onStop and onResume overrides below only call the base class.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases a camera left open by cameraIsCanUse, so another app can use it while this screen
     * is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mCamera != null){
            try {
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Recycles the loader bitmaps after the base class has finished its teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanBitmap();
        Log.d(TAG, "onDestroy");
    }

    /**
     * Routes permission results: the camera request code leads to takePhoto, the gallery's code
     * leads to doSelpic, and any other code goes to the base class. A denied request does nothing
     * further here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode ==REQUEST_CODE_ASK_PERMISSIONS) {
            // Every requested permission must be granted; the gallery's 1001 (RESULT_PICK) opens
            // the picker once granted, other request codes go to the base class.
            if (grantResults.length > 0 && Util.allGranted(grantResults)){
                takePhoto();
            }
        }else if (requestCode == RESULT_PICK) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doSelpic();
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
