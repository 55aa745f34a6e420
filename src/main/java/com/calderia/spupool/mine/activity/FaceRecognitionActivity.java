/*
 * Lets the user take a face photo with the system camera app, shows it in a round preview, and
 * uploads it, then submits the real-name identity data. The main path runs startTakePhoto
 * (permission or camera check), then takePhoto, then onActivityResult, which previews the file
 * with displayImage and uploads it with sendUserPicture. A successful upload sets flag, replaces
 * path with the server's returned data, and posts message 1 to mHandler, which relabels the action
 * button. A later tap on that button stores path in realNameBean, saves the bean to shared
 * preferences and calls sendCommitPicture, whose success dialog posts an EventBus event and closes
 * the page. getImage, compressImage and EncodeBitmap2Base64String turn an image file into the
 * Base64 JPEG string that is uploaded.
 */
package com.calderia.spupool.mine.activity;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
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
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Alert;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import de.hdodenhof.circleimageview.CircleImageView;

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

/**
 * 功能：人脸识别页面
 */
public class FaceRecognitionActivity extends BaseActivity {

    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    /**
     * Shows the saved face image at start and the new capture afterwards; both onClick and the
     * captured image's decode size depend on this view.
     */
    @BindView(R.id.front_iv)
    CircleImageView frontIv;
    @BindView(R.id.tip_one_tv)
    TextView tipOneTv;
    @BindView(R.id.tip_two_tv)
    TextView tipTwoTv;
    @BindView(R.id.tip_three_tv)
    TextView tipThreeTv;
    /**
     * Action button: it starts a capture until an upload succeeds, then changes its label and
     * submits.
     */
    @BindView(R.id.face_recognition_tv)
    TextView faceRecognitionTv;

    /**
     * Log tag: the shared Util.prefix followed by this class's simple name.
     */
    private final String TAG = Util.prefix + FaceRecognitionActivity.class.getSimpleName();
    /**
     * Request code for the camera intent; onActivityResult only acts on this code.
     */
    public final static int CAPTURE_PHOTO_REQUEST_CODE = 0x1111;
    private static Uri imageUri;

    /**
     * On API 23 and later, every one of these is checked before the camera opens, and all missing
     * ones are requested together.
     */
    private static final String[] permissionsArray = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};  // 相机权限
    /**
     * Rebuilt on each startTakePhoto call so it holds only the permissions still denied at that
     * moment.
     */
    private List<String> permissionsList = new ArrayList<>();
    /**
     * Request code for the camera permission request; onRequestPermissionsResult only handles this
     * code.
     */
    private final int NEED_CAMERA = 1000;
    /**
     * Photos go under <external storage or internal files dir>/tuoge/photo, built by getAppFolder
     * and getPhotoFolder.
     */
    private static final String APP_FOLDER_NAME = "tuoge";
    private static final String PHOTO_FOLDER_NAME = "photo";
    /**
     * Set by createPhotoFile and set to null when the folder or file can't be made; takePhoto and
     * onActivityResult both check it for null.
     */
    private File mPhotoFolder;
    private File mPhotoFile;

    /**
     * Holds the local file path right after a capture or pick. A successful upload replaces it
     * with the server's response data, and a failed one empties it. onClick and mHandler read it
     * to decide between retaking and submitting.
     */
    private String path;
    private Dialog dlg = null;
    /**
     * Also set to true on both outcomes of the commit response, and set back to false when the
     * success dialog is confirmed.
     */
    private boolean flag = false;//是否提交照片成功标志
    /**
     * Created only by getRealNameAuthentication; both handler messages dismiss it if it exists.
     */
    private LoadingDialog mLoadingDialog = null;

    /**
     * Comes from the "REAL_NAME" intent extra; onClick and sendCommitPicture fill it in and send
     * it.
     */
    private RealNameBean realNameBean = null;

    private Bitmap bitmapFront = null;

    /**
     * Collects every bitmap the image loader delivers so cleanBitmap can recycle them in
     * onDestroy.
     */
    private List<Bitmap> bitMapPic = new ArrayList<>();
    /**
     * Opened only by the cameraIsCanUse probe; it is released there and again in onPause if it is
     * still held.
     */
    private Camera mCamera = null;

    /**
     * Request code used by choosePhoto when it asks for storage permission.
     */
    private final int RESULT_PICK = 1001;

    /**
     * Request code given to the gallery intent in doSelpic.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 3; //图库选择

    private String imageSelPath;

    /**
     * Base64 strings made by getRealNameAuthentication: the first two are computed only while
     * empty, and the third is recomputed from path on every run.
     */
    private String idCardImg1;
    private String idCardImg2;
    private String idCardImg3;

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 256;

    /**
     * Used as the request code for both the upload and the commit request; sendCommitPicture's
     * success handler checks it.
     */
    private final static int SEND_CODE = 1002;

    //存储已经填写过的真实姓名认证正面照
    private String saveFrontUrl = "";

    /**
     * Built by initOptions, which init calls before this is first used.
     */
    private DisplayImageOptions options = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_face_recognition;
    }

    @Override
    protected void init() {
        isPhoto = true;
        topbar_title.setText(getString(R.string.face_recognition));
        top_bar_next.setVisibility(View.GONE);
        // Must run before the saved-image load below, which passes options to the loader.
        initOptions();
        Bundle bundle = getIntent().getExtras();
        realNameBean = (RealNameBean) bundle.getSerializable("REAL_NAME");

        // Reads the bean saved under the same key that onClick writes before a submit, so a face
        // image from an earlier visit is shown again.
        RealNameBean saveReal = (RealNameBean) SharedPreferenceUtil.getInstance(mContext).get("user_certificate_info");
        if (saveReal != null) {
            saveFrontUrl = saveReal.getIdCardImg3();
            if (!TextUtils.isEmpty(saveFrontUrl)) {
                // The result arrives in listener.onLoadingComplete, which shows a resized copy in
                // frontIv.
                ImageLoader.getInstance().displayImage(saveFrontUrl, frontIv, options, listener);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The camera can be open only if the cameraIsCanUse probe failed before releasing it;
        // releasing here keeps the device camera from being held while the page is in the
        // background.
        if (mCamera != null) {
            try {
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles every bitmap the loader delivered, then swaps in an empty layout so no visible
        // view still holds one of the recycled bitmaps.
        cleanBitmap();
        setContentView(R.layout.empty_view);
    }

    /**
     * Created as a field during activity setup, so it handles messages on the main thread. Message
     * 1 comes after an upload succeeds and message 2 from the background thread in
     * getRealNameAuthentication.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    // The tips are hidden and the button relabeled only when path is non-empty,
                    // which after an upload means the server returned data.
                    if (!TextUtils.isEmpty(path)) {
                        tipOneTv.setVisibility(View.INVISIBLE);
                        tipTwoTv.setVisibility(View.INVISIBLE);
                        tipThreeTv.setVisibility(View.INVISIBLE);
                        faceRecognitionTv.setText(getString(R.string.commit_audit));
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }

                } else if (msg.what == 2) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only the completion callback acts; a failed load leaves the placeholder that options sets.
     */
    ImageLoadingListener listener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            // The original bitmap is kept for cleanBitmap. The resized copy is shown and its field
            // reference cleared at once.
            bitMapPic.add(bitmap);
            bitmapFront = ImageUtil.resizeImage(getApplicationContext(), bitmap);
            if (bitmapFront != null) {
                frontIv.setImageBitmap(bitmapFront);
                bitmapFront = null;
            }

        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    };

    /**
     * 图片展示配置
     */
    private void initOptions() {
        // Shows the same placeholder while loading and on failure. With both caches off, the saved
        // URL is fetched again on each load. IN_SAMPLE_INT scaling with RGB_565 (2 bytes per pixel
        // instead of 4) keeps memory low, and corners are rounded with radius 10.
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
     * Recycles the bitmap behind the view's drawable, but only when that drawable is a
     * BitmapDrawable; other drawables and a null view are left alone.
     */
    private void release(ImageView img) {
        if (img != null) {
            Drawable drawable = img.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    @OnClick({R.id.top_back_bg, R.id.front_iv, R.id.face_recognition_tv})
    public void onClick(View view) {
        // For the action button, taps before an upload succeeds, or after one leaves path empty,
        // start a capture. Once flag is true and path holds the server's data, the tap submits
        // instead.
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.front_iv:
                startTakePhoto();
                break;
            case R.id.face_recognition_tv:
                if (!flag) {
                    startTakePhoto();
                } else {
                    if (TextUtils.isEmpty(path)) {
                        startTakePhoto();
                    } else {
                        // At this point path is the value the upload returned, not the local file
                        // path.
                        realNameBean.setIdCardImg3(path);
                        // Saved under the key that init reads, so the next visit can show this
                        // face image.
                        SharedPreferenceUtil.getInstance(mContext).set("user_certificate_info", realNameBean);
                        sendCommitPicture();//提交照片进行审核
                    }

                }
                break;
        }

    }

    /**
     * 开始拍照
     */
    private void startTakePhoto() {

        // android 6.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 只保留本次仍未允许的权限
            permissionsList.clear();
            // 遍历没有允许的权限
            for (String permission : permissionsArray) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }
            if (permissionsList != null && permissionsList.size() > 0) {  // 集合不为空
                // The answer goes to onRequestPermissionsResult, which calls takePhoto only when
                // all requested permissions are granted.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        NEED_CAMERA);
            } else {  // 集合为空
                takePhoto();  // 拍照
            }
        } else {  // android 6.0以下直接拍照
            // Below API 23 there are no runtime permissions, so the camera is tested by opening
            // it; if that fails, the user is sent toward system settings.
            boolean cameraFlag = cameraIsCanUse();
            if (cameraFlag) {
                takePhoto();
            } else {
                showSettingDialog();
            }

        }
    }

    /**
     * 展示提交结果提示对话框，确认后关闭页面。
     */
    public void showDialog(String message) {
        // Returns early so no dialog is attached to a window that is going away.
        if (isFinishing()) {
            return;
        }
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸,方便计算dialog大小
        // The dialog is 80% of the screen width; for example, a 1080 px wide screen gives 864 px.
        lp.width = (int) (d.widthPixels * 0.8);
        // set the dialog size
        dlg.getWindow().setAttributes(lp);
        // set the content
        dlg.getWindow().setContentView(R.layout.dialog_verify_tip);
        TextView sure = (TextView) window.findViewById(R.id.btn_sure);
        TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
        tv_message.setText(message);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears flag, dismisses the dialog, notifies EventBus subscribers with an
                // UpdateImageEvent, then closes the page.
                flag = false;
                dlg.dismiss();
                EventBus.getDefault().post(new UpdateImageEvent(true, 2));
                finish();
            }
        });
    }

    private void showSettingDialog() {
        if (isFinishing()) {
            return;
        }
        final Alert alert = new Alert(this, getString(R.string.warm_tip), getString(R.string.open_permission), getString(R.string.submit), getString(R.string.cancel));
        alert.show();
        alert.setCancelable(false);
        alert.setClickListener(new Alert.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                alert.dismiss();
                // Confirm opens the general system Settings screen, not this app's own settings
                // page.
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
     * 检测摄像头是否可用
     */
    public boolean cameraIsCanUse() {
        // Opens each front-facing camera and sets its own parameters back on it; any exception
        // counts as unusable. If no camera faces front, mCamera stays null, so getParameters
        // throws and the method returns false.
        boolean isCanUse = true;
        mCamera = null;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mCamera = Camera.open(i);
                }
            } // 获取相机参数信息
            Camera.Parameters mParameters = mCamera.getParameters(); // 给相机对象设置参数信息
            mCamera.setParameters(mParameters);

        } catch (Exception e) {
            isCanUse = false;
        }

        // The probe camera is released in every outcome so the camera app started next can open
        // it.
        if (mCamera != null) {
            try {
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    private void takePhoto() {
        // Checks that some app can handle the capture intent, not that camera hardware exists.
        if (hasCamera()) {
            createPhotoFile();
            if (mPhotoFile == null) {
                Toast
                        .makeText(this, getString(R.string.start_camera_fail), Toast.LENGTH_SHORT)
                        .show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", mPhotoFile);
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(takePhotoIntent, CAPTURE_PHOTO_REQUEST_CODE);
                } else {
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri fileUri = Uri.fromFile(mPhotoFile);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(captureIntent, CAPTURE_PHOTO_REQUEST_CODE);
                }
            }
        } else {
            Toast
                    .makeText(this, getString(R.string.start_camera_fail), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 检测是否有相机可用
     */
    public boolean hasCamera() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Makes an empty target file for the camera app. The name uses the pattern
     * yyyy_MM_dd_HH_mm_ss, so two captures in the same second get the same name; the old file is
     * deleted first so createNewFile makes a fresh one. mPhotoFile ends as null if the folder is
     * missing or creation fails.
     */
    private void createPhotoFile() {
        mPhotoFolder = getPhotoFolder();
        if (mPhotoFolder != null) {
            if (!mPhotoFolder.exists()) {
                mPhotoFolder.mkdirs();
            }

            // 照片命名
            String fileName =
                    new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(new Date());
            mPhotoFile = new File(mPhotoFolder, fileName + ".jpg");
            if (mPhotoFile.exists()) {
                mPhotoFile.delete();
            }
            try {
                mPhotoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                mPhotoFile = null;
            }
        } else {
            mPhotoFile = null;
            Toast.makeText(this, getString(R.string.no_directory), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 返回相机拍照所存放的照片目录
     */
    private File getPhotoFolder() {
        // Returns null when either the app folder or the photo subfolder can't be made.
        File appFolder = getAppFolder();
        if (appFolder != null) {
            File photoFolder = new File(appFolder, PHOTO_FOLDER_NAME);
            return createOnNotFound(photoFolder);
        }
        return null;
    }

    /**
     * 返回当前程序的照片根目录路径
     */
    private File getAppFolder() {
        // Uses the public external storage root when it is mounted, and the app's internal files
        // directory otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File appFolder =
                    new File(Environment.getExternalStorageDirectory(), APP_FOLDER_NAME);
            return createOnNotFound(appFolder);
        } else {
            File appFolder =
                    new File(getApplicationContext().getFilesDir(), APP_FOLDER_NAME);
            return createOnNotFound(appFolder);
        }
    }

    /**
     * 检查指定目录 为空则创建
     */
    private static File createOnNotFound(File folder) {
        // Returns the folder only if it exists after the mkdirs attempt, and null otherwise, so
        // callers need only a null check.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only camera results are handled. On RESULT_OK the camera app has written into
        // mPhotoFile, so its path is previewed and uploaded. On cancel the empty file made by
        // createPhotoFile is deleted.
        if (requestCode == CAPTURE_PHOTO_REQUEST_CODE) {
            if (mPhotoFile != null) {
                if (resultCode == Activity.RESULT_OK) {
                    path = mPhotoFile.getAbsolutePath();

                    frontIv.setBackgroundColor(getResources().getColor(R.color.color_edf2f6));
                    try {
                        if (frontIv != null) {
                            if (!TextUtils.isEmpty(path)) {
                                displayImage(path);
                            }
                            sendUserPicture(path);
                        }
                    } catch (OutOfMemoryError | Exception e) {
                        System.gc();
                    }
                } else {
                    if (mPhotoFile.exists()) {
                        mPhotoFile.delete();
                    }
                }
            }
        }
    }

    /**
     * 释放bitmap引用
     */
    public void cleanBitmap() {
        // Skips null and already recycled entries, so calling it twice does no harm; the list
        // itself is not cleared.
        if (bitMapPic.size() > 0) {
            for (int i = 0; i < bitMapPic.size(); i++) {
                Bitmap b = bitMapPic.get(i);
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
        }
    }

    /**
     * 实名认证
     */
    private void getRealNameAuthentication() {
        // Encodes on a background thread because subsampling, repeated JPEG compression and Base64
        // are slow. It then posts message 2 so the loading dialog is dismissed on the main thread.
        if (realNameBean == null) {
            return;
        }
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (TextUtils.isEmpty(idCardImg1)) {
                    idCardImg1 = getImageString(realNameBean.getIdCardImg1());
                }
                if (TextUtils.isEmpty(idCardImg2)) {
                    idCardImg2 = getImageString(realNameBean.getIdCardImg2());
                }

                idCardImg3 = getImageString(path);

                if (!TextUtils.isEmpty(idCardImg3)) {
                    // The face image is replaced only when encoding gave a non-empty string;
                    // otherwise the bean keeps its earlier value.
                    realNameBean.setIdCardImg3(idCardImg3);
                }
                mHandler.sendEmptyMessage(2);
            }
        }).start();
    }


    /**
     * 提交人脸识别照片
     */
    private void sendUserPicture(final String url) {
        // Uploads the image at url as Base64 with type "3". On code "200" it sets flag, stores the
        // response data in path and posts message 1. Any other code, or a failed request, empties
        // path and clears flag so the next tap captures again.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.uploadImg) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String asstring, ResponseBean responseBean) {
                if (responseBean.getCode().equals("200")) {
                    flag = true;
                    FaceRecognitionActivity.this.path = responseBean.getData().toString();
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } else {
                    FaceRecognitionActivity.this.path = "";
                    flag = false;
                    if (TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, getString(R.string.send_fail));
                    } else {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String s) {
                FaceRecognitionActivity.this.path = "";
                flag = false;
                Util.toast(mContext, s, "2");
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // The file is encoded here, when AsyncRequest asks for parameters, not when
                // sendUserPicture is called.
                String img = getImageString(url);
                Map<String, String> map = new HashMap<>();
                map.put("img", img);
                map.put("type", "3");
                // The sign is computed over exactly the pairs sent, and does not include the sign
                // itself.
                String sortSign = Util.getSign(mContext, map);

                request.add("img", img);
                request.add("type", "3");
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * Submits the identity fields from realNameBean plus the stored area code, signed the same way
     * as the upload. Success shows the server message in the closing dialog; any other code only
     * shows a toast.
     */
    private void sendCommitPicture() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.realNameAuthentication) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String asstring, ResponseBean responseBean) {
                if (what == SEND_CODE) {
                    if (responseBean.getCode().equals("200")) {
                        flag = true;
                        showDialog(responseBean.getMsg());
                    } else {
                        flag = true;
                        if (TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, getString(R.string.send_fail));
                        } else {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String s) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {

                // Read when the request is built and also copied onto the bean, so the bean and
                // the request carry the same country value.
                String country = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");

                realNameBean.setCountry(country);

                Map<String, String> map = new HashMap<String, String>();
                map.put("cardType", realNameBean.getCardType());
                map.put("idCard", realNameBean.getIdCard());
                map.put("idCardName", realNameBean.getIdCardName());

                map.put("country", country);

                map.put("sex", realNameBean.getSex());

                String sortSign = Util.getSign(mContext, map);


                request.add("cardType", realNameBean.getCardType());
                request.add("idCard", realNameBean.getIdCard());
                request.add("idCardName", realNameBean.getIdCardName());

                request.add("country", country);

                request.add("sex", realNameBean.getSex());

                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    /**
     * 提供一些图片来源
     */
    public void showDialog() {
        // Source chooser: camera goes through startTakePhoto and gallery through choosePhoto. Its
        // width is 90% of the screen, and touching outside dismisses it.
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸,方便计算dialog大小
        lp.width = (int) (d.widthPixels * 0.9);
        // set the dialog size
        dlg.getWindow().setAttributes(lp);
        // set the content
        dlg.getWindow().setContentView(R.layout.dialog_update_photo);
        TextView cancel_tv = (TextView) window.findViewById(R.id.cancel_tv);
        TextView photograph_tv = (TextView) window.findViewById(R.id.photograph_tv);
        TextView gallery_tv = (TextView) window.findViewById(R.id.gallery_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        photograph_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                startTakePhoto();
            }
        });
        gallery_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                choosePhoto();
            }
        });
    }

    /**
     * 从相册中获取照片
     */
    void choosePhoto() {
        // Only WRITE_EXTERNAL_STORAGE is checked on API 23 and later; if it is missing, it is
        // requested with RESULT_PICK instead of opening the gallery.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {//有权限，直接获取图库
                doSelpic();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESULT_PICK);
            }
        } else {//系统不大于6.0直接获取图库
            doSelpic();
        }
    }

    //调用底层获取图库
    private void doSelpic() {
        // Any app that offers image content can answer; the result comes back with
        // REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 适配4.4以下版本，无需处理图片
     *
     * @param data
     */
    private void handleImageBeforeKitkat(Intent data) {
        // Before API 19 the returned URI can be queried directly for its DATA column; the path
        // then feeds the same preview and upload as a camera capture.
        Uri uri = data.getData();
        imageUri = uri;
        imageSelPath = getImagePath(uri, null);
        path = imageSelPath;

        displayImage(imageSelPath);
        sendUserPicture(imageSelPath);

    }

    /**
     * Decodes bounds first, then decodes at a sample size fitted to frontIv. For example, a
     * 300x300 view and a 3000x4000 photo give min(10, 13) = 10, which BitmapFactory rounds down to
     * 8, giving 375x500. The view must already be laid out, because a zero width or height makes
     * the integer division throw.
     */
    private void displayImage(String imagePath) {
        // Get the dimensions of the View
        int targetW = frontIv.getWidth();
        int targetH = frontIv.getHeight();
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);

        if (bitmap != null) {
            // Rotates the bitmap by the degree PersonalDataActivity.getBitmapDegree returns for
            // the file; zero skips the rotation.
            int degree = PersonalDataActivity.getBitmapDegree(imagePath);
            if (degree != 0) {
                bitmap = PersonalDataActivity.rotateBitmapByDegree(bitmap, degree);
            }

            frontIv.setImageBitmap(bitmap);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        imageUri = uri;
        // Gets a file path from three kinds of URI. For a media document, a docId such as
        // "image:42" gives "_id=42" as the selection on the external images table. For a downloads
        // document, the whole docId is parsed as a long and appended to the public downloads URI.
        // A plain content URI is queried directly. Any other URI leaves imagePath null, and null
        // is still passed on to preview and upload.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的Uri,则通过document id处理
            Log.d(TAG, "获得了图片的Uri信息");
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                Log.d(TAG, "com.android.providers.media.documents");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
                Log.d(TAG, "com.android.providers.downloads.documents");
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
            Log.d(TAG, "content");
        } else {
            Log.d(TAG, "未知类型");
        }
        imageSelPath = imagePath;
        path = imagePath;
        displayImage(imageSelPath);
        sendUserPicture(imageSelPath);

    }

    /**
     * 通过Uri和selection获取图片真实路径
     *
     * @param uri
     * @param selection
     * @return
     */
    private String getImagePath(Uri uri, String selection) {
        // Returns the DATA column of the first row, or null when the query gives no cursor or no
        // rows; the cursor is closed in both cases.
        String path = null;

        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Builds the upload string: subsample and compress in getImage, compress once more, rotate by
     * the file's degree, then re-encode as a quality-40 JPEG in Base64.
     */
    private String getImageString(String srcPath) {
        String imageString = null;


        Log.d(TAG, "getImageString: 开始" + System.currentTimeMillis());
        Bitmap image = getImage(srcPath);//压缩比例成的bitmap
        Bitmap bitmap = compressImage(image);
        int degree = PersonalDataActivity.getBitmapDegree(srcPath);
        if (degree != 0) {
            bitmap = PersonalDataActivity.rotateBitmapByDegree(bitmap, degree);
        }
        imageString = EncodeBitmap2Base64String(bitmap);

        Log.d(TAG, "getImageString: 结束" + System.currentTimeMillis());
        return imageString;

    }

    private Bitmap getImage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片 只读边0，此时的bitmap是null。
        newOpts.inJustDecodeBounds = true; //避免OOM
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        newOpts.inDither = true;
        BitmapFactory.decodeFile(srcPath, newOpts);


        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 1280f; // 高度
        float ww = 720f; // 宽度
        int be = 1;
        // Only the longer side is bounded: 720 for landscape or square and 1280 for portrait. A
        // 4000x3000 photo gives 4000/720 = 5 and a 3000x4000 one gives 4000/1280 = 3.
        // BitmapFactory rounds inSampleSize down to a power of two, so these two decode at 1/4 and
        // 1/2 size.
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        Log.d(TAG, "post getImage inSampleSize : " + be);
        newOpts.inJustDecodeBounds = false;
        // If decoding runs out of memory, newImage stays null; compressImage then returns null,
        // and the final string encodes an empty byte array.
        int retry = 0;
        Bitmap newImage = null;
        try {
            newImage = BitmapFactory.decodeFile(srcPath, newOpts);
        } catch (OutOfMemoryError e) {
            if (retry != 0 && (!newImage.isRecycled())) {
                newImage = null;
            }
            System.gc();
        }
        // The result goes through compressImage here and again in getImageString, so an image can
        // be quality-reduced twice.
        newImage = compressImage(newImage);

        return newImage;
    }


    /**
     * Reduces JPEG quality until the output is at most 100 KB. The size is integer KB, so up to
     * 102399 bytes passes. The loop first re-encodes at 100, then at 90, 80 and so on down to 0,
     * and stops once options drops below 0. The logged options is 10 below the last quality used.
     * The bytes are decoded back into a new bitmap, so only compression loss is kept; pixel size
     * and memory use stay the same.
     */
    private Bitmap compressImage(Bitmap image) {
        Bitmap newImage = null;
        int reuse = 0;
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream isBm = null;

        int options = 100;
        try {
            if (image != null) {
                if (reuse == 0) {
                    baos = new ByteArrayOutputStream();
                }
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                options = 100;
                while (baos.toByteArray().length / 1024 > 100 && options >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                    baos.reset();//重置baos即清空baos
                    //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;//每次都减少10
                }
                Log.d(TAG, "post compressImage options : " + options);
                isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
                newImage = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
            }
        } catch (OutOfMemoryError e) {
            if (reuse != 0 && (!newImage.isRecycled())) {
                newImage = null;
            }
            System.gc();
        } finally {
            try {
                if (baos != null) baos.close();
                if (isBm != null) isBm.close();
            } catch (IOException e) {
            }
        }

        return newImage;
    }

    /**
     * A null bitmap, or an OutOfMemoryError during compress, leaves the stream empty, and that
     * empty array is then encoded.
     */
    private String EncodeBitmap2Base64String(Bitmap bitmap) {
        BASE64Encoder encoder = new BASE64Encoder();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (bitmap != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            } catch (OutOfMemoryError e) {
                if (bitmap != null && (!bitmap.isRecycled())) {
                }
                System.gc();
            }
        }

        byte[] b = bos.toByteArray();
        String jpegImageData = encoder.encode(b);
        if (bos != null) {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jpegImageData;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled, and an empty grantResults (an interrupted request)
        // is ignored. The photo is taken only when Util.allGranted accepts every result; otherwise
        // a toast explains that permission is needed.
        if (requestCode == NEED_CAMERA && grantResults.length > 0) {
            if (Util.allGranted(grantResults)) {
                takePhoto();
            } else {
                ToolToast.showToast(mContext, getString(R.string.photo_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
