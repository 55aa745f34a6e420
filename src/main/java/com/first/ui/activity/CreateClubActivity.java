/*
 * Lets the user create a club or, when the "from" extra ends in "team", a team. It gathers a name,
 * a declaration, a head image, a business license image (club only) and the first location row
 * stored with LitePal. Images come either from the camera, written into a file this class creates,
 * or from the gallery, whose URI is resolved to a file path; onActivityResult stores that path in
 * upHeadPath or upLicensePath according to isHead. On submit, isOK validates the form, then a
 * worker thread compresses and uploads the head image, and for a club the license as well, before
 * the create request is posted on the main thread. A successful club creation shows a popup whose
 * button closes the activity; a successful team creation sends a "createTeam" broadcast and
 * finishes.
 */
package com.first.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.mine.activity.PersonalDataActivity;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Alert;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.aliyunsso.CommonUtil;
import com.calderia.spupool.utils.aliyunsso.UploadHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.yolanda.nohttp.rest.Request;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * 创建俱乐部
 */
public class CreateClubActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.img_club_head)
    ImageView img_club_head;
    @BindView(R.id.img_club_license)
    ImageView img_club_license;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_create_club)
    TextView tv_create_club;
    @BindView(R.id.tv_club1)
    TextView tv_club1;
    @BindView(R.id.tv_club2)
    TextView tv_club2;
    @BindView(R.id.tv_club3)
    TextView tv_club3;
    @BindView(R.id.tv_club4)
    TextView tv_club4;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.linear_top_bar)
    LinearLayout linear_top_bar;

    private static final String PHOTO_FOLDER_NAME = "photo";
    private static final String APP_FOLDER_NAME = "spu";
    /**
     * Last URI returned by the gallery, set by both gallery handlers; being static, it is shared
     * by every instance of this activity.
     */
    private static Uri imageUri;
    private Dialog dlg;
    private String TAG = Util.prefix + PersonalDataActivity.class.getSimpleName();
    private LoadingDialog loadingDialog;
    private String from;
    /**
     * Remote folder for the head image, chosen in init: Path.imgPath_TEAM in team mode,
     * Path.imgPath_CLUB otherwise. The license upload always uses Path.imgPath_CLUB.
     */
    private String bukcket;
    private CreateClubActivity instance;
    /**
     * First stored location row, or null when none exists; isOK blocks submission while it is
     * empty, and both request builders read address and coordinates from it.
     */
    private LocationDataSup locationDataSup;
    // 拍照临时图片
    private File mPhotoFolder;
    /**
     * Target file for the camera app, created by createPhotoFile before each capture and set to
     * null when it cannot be created; onActivityResult reads its path.
     */
    private File mPhotoFile;
    public static final int CAPTURE_PHOTO_REQUEST_CODE = 4369;
    /**
     * Local path of the last camera photo; the handler evicts its Fresco cache entries when
     * message 1 arrives.
     */
    private String path;
    /**
     * Local path of the last gallery pick; the handler evicts its Fresco cache entries when
     * message 2 arrives.
     */
    private String imageSelPath;
    /**
     * Remote result of the head image upload, sent as "headPhoto" for a club and "icon" for a
     * team.
     */
    private String headPath;
    /**
     * Local path of the chosen head image; it must be non-empty for isOK to pass and is what the
     * worker thread uploads.
     */
    private String upHeadPath;
    /**
     * Local path of the chosen license image; required before a club can be submitted.
     */
    private String upLicensePath;
    /**
     * Remote result of the license upload, sent as "businesslicense" in the club request.
     */
    private String licensePath;
    /**
     * 1 after a camera result, 2 after a gallery result; the upload methods use it to pick the
     * handler message, so it reflects the most recent pick, whichever slot it filled.
     */
    private int selectType;
    /**
     * Request code for the storage permission asked before opening the gallery, matched in
     * onRequestPermissionsResult.
     */
    private final int RESULT_PICK = 1001;
    /**
     * Permissions still missing for the camera path, collected in startTakePhoto.
     */
    private List<String> permissionsList = new ArrayList<>();
    private static final String[] permissionsArray = new String[]
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Request code for the camera permission set, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 256;
    private LoadingDialog mLoadingDialog = null;
    private static final int REQUEST_CODE_PICK_IMAGE = 0X03;
    /**
     * Which slot the next picked image fills: true for the head image, false for the license.
     * onClick sets it before showing the picker, and the result handlers read it.
     */
    private boolean isHead = true;


    /**
     * Labels used in validation toasts; isOK replaces the club labels with the team ones in team
     * mode, so the same toast text names the team fields.
     */
    private String clubName = "俱乐部名称";
    private String teamName = "队伍名称";
    private String clublicese = "俱乐部宣言";
    private String teamClicese = "队伍宣言";
    private String clubHead="头像";
    private String  teamHead="队标";

    @Override
    protected int setLayout() {
        return R.layout.activity_create_club;
    }

    /**
     * The "from" extra must be present, since endsWith is called on it here and in isOK.
     */
    @Override
    protected void init() {
        instance = this;
        from = getIntent().getStringExtra("from");
        loadingDialog = new LoadingDialog(mContext);
        linear_top_bar.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        top_bar_next.setVisibility(View.GONE);
        // Team mode relabels the form and hides the license row, so no license image can be
        // picked.
        if (from.endsWith("team")) {
            bukcket = Path.imgPath_TEAM;
            topbar_title.setText("创建队伍");
            tv_club1.setText(teamName);
            tv_club2.setText(teamClicese);
            tv_club3.setText("队标");
            tv_create_club.setText("创建队伍");
            view_1.setVisibility(View.GONE);
            tv_club4.setVisibility(View.GONE);
            img_club_license.setVisibility(View.GONE);
        } else {
            bukcket = Path.imgPath_CLUB;
            topbar_title.setText("创建俱乐部");
        }
        // Only the first stored location is used. The city line shows only when a city is set,
        // e.g. province, city and district joined by two spaces each.
        List<LocationDataSup> all = LitePal.findAll(LocationDataSup.class);
        if (!Util.isEmpty(all)) {
            locationDataSup = all.get(0);
            if (!Util.isEmpty(locationDataSup.getmCtys())) {
                tv_city.setText(locationDataSup.getmProvinces() + "  " + locationDataSup.getmCtys() + "  " + locationDataSup.getmDistricts());
            }
        }
    }

    private void clearCache(Uri imgurl) {//清理Fresco加载图片产生的缓存，不然本地图片修改过后重新加载还是之前的缓存图片
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(imgurl);
        imagePipeline.evictFromDiskCache(imgurl);
        imagePipeline.evictFromCache(imgurl);
    }


    /**
     * Routes the back button, the two image slots and the submit button; the image slots differ
     * only in the isHead value they set.
     */
    @OnClick({R.id.top_back_bg,R.id.tv_create_club, R.id.img_club_head, R.id.img_club_license})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.img_club_head:
                isHead = true;
                showDialog();
                break;
            case R.id.img_club_license:
                isHead = false;
                showDialog();
                break;
            case R.id.tv_create_club:
                if (isOK()) {
                    loadingDialog.show();
                    // Uploads run in a chain: head image, then (club only) the license, then the
                    // create request. add2 reads headPath and licensePath, so the request must not
                    // be sent before both uploads have stored their results. The images are
                    // compressed and uploaded on a worker thread; the requests and the dialog go
                    // back to the main thread.
                    if (!Util.isEmpty(upHeadPath)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                sendUserPicture(upHeadPath);
                            }
                        }).start();
                    }
                }
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: license (club only),
     * name, declaration, location, head image. Names and declarations are trimmed, so
     * whitespace-only input counts as empty.
     */
    private boolean isOK() {
        if (from.endsWith("team")) {
            clubName = teamName;
            clublicese = teamClicese;
            clubHead = teamHead;
        }else {
            if (Util.isEmpty(upLicensePath)) {
                ToolToast.showToast(instance, "请添加营业执照");
                return false;
            }
        }

        if (Util.isEmpty(edit_name.getText().toString().trim())) {
            ToolToast.showToast(instance, "请填写" + clubName);
            return false;
        }
        if (Util.isEmpty(edit_content.getText().toString().trim())) {
            ToolToast.showToast(instance, "请填写" + clublicese);
            return false;
        }
        if (Util.isEmpty(locationDataSup)) {
            ToolToast.showToast(instance, "请重新获取当前位置");
            return false;
        }
        if (Util.isEmpty(upHeadPath)){
            ToolToast.showToast(instance, "请添加" + clubHead);
            return false;
        }
        return true;
    }

    /**
     * 创建俱乐部
     */
    private void UpData() {
        // Posts the club creation with request code 1000 through executePostHeadRequest; add2
        // fills the form fields, so headPath and licensePath must already hold the upload results.
        new AsyncRequest(mContext, 1000, Path.CLUB_CREATE) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                loadingDialog.dismiss();
                // Empty bodies and HTML pages are ignored without a toast; CR and LF are removed
                // first, so a body such as "<html>\n<body>" still matches the prefix.
                if (!Util.isEmpty(result) && !(result.replaceAll("\r|\n", "").startsWith("<html><body>"))) {
                    Gson gson = new Gson();
                    PubGson pubGson = gson.fromJson(result, PubGson.class);
                    // Status 200 shows the confirmation popup; any other status shows the server's
                    // data text as a toast.
                    if (pubGson.getStatus() == 200) {
                        new XPopup.Builder(instance).asCustom(new CustomPopup(instance)).show();
                    } else {
                        ToolToast.showToast(mContext, pubGson.getData());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                request.add("clubName", edit_name.getText().toString());
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("clubManifestos", edit_content.getText().toString());
                request.add("clubLocation", locationDataSup.getmAddresss());
                request.add("headPhoto", headPath);
                request.add("businesslicense", licensePath);
                request.add("longitude", locationDataSup.getmLongitudes());
                request.add("latitude", locationDataSup.getmLatitudes());
                request.add("province", locationDataSup.getmProvinces());
                request.add("city", locationDataSup.getmCtys());
                request.add("county", locationDataSup.getmCountrys());
                // createTime is the device's current time formatted with Util.pattern4.
                SimpleDateFormat sdf = new SimpleDateFormat(Util.pattern4);
                String now = sdf.format(new Date());
                request.add("createTime", now);
            }
        }.executePostHeadRequest();
    }

    /**
     * 创建队伍
     */
    private void upTeamData() {
        // Posts the team creation with request code 1000 through executePostRequest; it reads
        // headPath, so it runs only after the head upload has finished.
        new AsyncRequest(mContext, 1000, Path.TEAM_CREATE) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                loadingDialog.dismiss();
                // Same filter as the club request: empty or HTML responses are skipped, and parse
                // errors are caught and printed, leaving the activity open.
                if (!Util.isEmpty(result) && !(result.replaceAll("\r|\n", "").startsWith("<html><body>"))) {
                    try {
                        Gson gson = new Gson();
                        PubGson createTeam = gson.fromJson(result, PubGson.class);
                        // The server's data text is shown for every parsed response; only status
                        // 200 also broadcasts and closes the activity.
                        ToolToast.showToast(mContext, createTeam.getData());
                        if (createTeam.getStatus() == 200) {
                            Intent intent = new Intent();
                            intent.setAction("createTeam");
                            sendBroadcast(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed2(int what, String result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                request.add("name", edit_name.getText().toString());
                request.add("icon", headPath);
                request.add("address", locationDataSup.getmAddresss());
                request.add("captainId", SharedPreferenceUtil.getUserId());
                request.add("declaration", edit_content.getText().toString());
                request.add("longitude", locationDataSup.getmLongitudes());
                request.add("latitude", locationDataSup.getmLatitudes());
            }
        }.executePostRequest();
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // Builds the camera-or-gallery chooser each time it is opened; the width is set after
        // show, when the window exists, e.g. a 1080 px wide screen gives a 972 px dialog.
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // 设置Dialog的宽为屏幕宽度*0.9
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_update_photo);

        // The buttons are looked up on the dialog window after its content view is set; each
        // closes the dialog before starting its action.
        final TextView cancel = (TextView) dialogWindow.findViewById(R.id.cancel_tv);
        final TextView photographTv = (TextView) dialogWindow.findViewById(R.id.photograph_tv);
        final TextView galleryTv = (TextView) dialogWindow.findViewById(R.id.gallery_tv);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                startTakePhoto();
            }
        });
        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                choosePhoto();
            }
        });

    }

    //从相册选择图片
    void choosePhoto() {
        // On API 23 and above the gallery needs WRITE_EXTERNAL_STORAGE; when it is missing the
        // request goes out with RESULT_PICK, and a grant calls choosePhoto again.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                doSelpic();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESULT_PICK);
            }
        } else {
            doSelpic();
        }
    }

    private void doSelpic() {
        // The picked image returns to onActivityResult under REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }


    /**
     * 拍照获取照片
     */
    private void startTakePhoto() {
        // On API 23 and above all three permissions in permissionsArray are checked and the camera
        // starts only when none is missing; below 23 the camera is probed directly, and a failed
        // probe offers the system settings.
        if (Build.VERSION.SDK_INT >= 23) {
            // permissionsList is a field. It is emptied when the permission result arrives, so
            // only the permissions still missing are requested.
            for (String permission : permissionsArray) {
                if (ContextCompat.checkSelfPermission(instance, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }
            if (permissionsList == null || permissionsList.size() <= 0) {
                capture();
            } else {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
            }
        } else {
            boolean cameraFlag = cameraIsCanUse();
            if (cameraFlag) {
                capture();
            } else {
                showSettingDialog();
            }
        }
    }

    /**
     * 判断摄像头是否可用
     */
    public boolean cameraIsCanUse() {
        // Opens the camera and writes its parameters back; any exception marks it unusable. An
        // opened camera is released in every case, and a failed release still returns the computed
        // flag.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * 获取照片
     */
    public void capture() {
        // Needs an app that handles ACTION_IMAGE_CAPTURE. The camera writes the full image into
        // mPhotoFile via EXTRA_OUTPUT: from API 24 through a FileProvider URI with authority
        // package name plus ".FileProvider", below that through a plain file URI.
        if (hasCamera()) {
            createPhotoFile();
            if (mPhotoFile == null) {
                Toast.makeText(instance, getString(R.string.start_camera_fail), Toast.LENGTH_SHORT).show();
                return;
            }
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
        } else {
            Toast.makeText(instance, getString(R.string.start_camera_fail), Toast.LENGTH_SHORT).show();
        }
    }

    //拍照
    private void createPhotoFile() {
        // Names the file from the stored "ID" and the current milliseconds, e.g. ID "42" at 1234
        // ms gives "42_1234.png". A file with that name is deleted and recreated empty; if
        // creation fails mPhotoFile becomes null and capture stops.
        mPhotoFolder = getPhotoFolder();
        if (mPhotoFolder != null) {
            if (!mPhotoFolder.exists()) {
                mPhotoFolder.mkdirs();
            }
            mPhotoFile = new File(mPhotoFolder, SharedPreferenceUtil.getInstance(mContext).getString("ID", "") + "_" + new Date().getTime() + ".png");
            if (mPhotoFile.exists()) {
                mPhotoFile.delete();
            }
            try {
                mPhotoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                mPhotoFile = null;
            }
            return;
        }
        mPhotoFile = null;
        Toast.makeText(instance, getString(R.string.no_directory), Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves to "photo" inside the app folder, or null when either folder cannot be made.
     */
    private File getPhotoFolder() {
        File appFolder = getAppFolder();
        if (appFolder != null) {
            File photoFolder = new File(appFolder, PHOTO_FOLDER_NAME);
            return createOnNotFound(photoFolder);
        }
        return null;
    }

    /**
     * Uses the "spu" folder on external storage when it is mounted, otherwise the same name under
     * the app's internal files directory.
     */
    private File getAppFolder() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File appFolder = new File(Environment.getExternalStorageDirectory(), APP_FOLDER_NAME);
            return createOnNotFound(appFolder);
        } else {
            File appFolder = new File(instance.getApplicationContext().getFilesDir(), APP_FOLDER_NAME);
            return createOnNotFound(appFolder);
        }
    }

    /**
     * Returns the folder only if it exists after the mkdirs attempt, so callers get null instead
     * of a folder that could not be made.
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

    //判断是否具有照相功能
    public boolean hasCamera() {
        // True when at least one activity can answer an image capture intent; it does not probe
        // the camera hardware.
        PackageManager packageManager = instance.getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Non-cancelable prompt; confirming opens the general system settings, cancelling just closes
     * it.
     */
    private void showSettingDialog() {
        final Alert alert = new Alert(instance, getString(R.string.warm_tip), getString(R.string.open_permission), getString(R.string.submit), getString(R.string.cancel));
        alert.show();
        alert.setCancelable(false);
        alert.setClickListener(new Alert.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                alert.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void doCancel() {
                alert.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAPTURE_PHOTO_REQUEST_CODE:
                    // On a camera result, the preview and the stored path go to the slot chosen by
                    // isHead.
                    if (mPhotoFile != null) {
                        selectType = 1;
                        path = mPhotoFile.getAbsolutePath();
                        Log.d(TAG, path);
                        if (isHead) {
                            if (null != img_club_head) {
                                img_club_head.setImageURI(Uri.fromFile(new File(path)));
                            }
                        } else {
                            if (null != img_club_license) {
                                img_club_license.setImageURI(Uri.fromFile(new File(path)));
                            }
                        }

                        if (isHead) {
                            upHeadPath = path;
                        } else {
                            upLicensePath = path;
                        }
                    } else {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        if (mPhotoFile != null && mPhotoFile.exists()) {
                            mPhotoFile.delete();
                        }
                    }
                    break;

                // Any exception while resolving the picked URI is caught and logged here, so the
                // slot keeps its previous image.
                case REQUEST_CODE_PICK_IMAGE://相册选取
                    selectType = 2;
                    try {
                        if (Build.VERSION.SDK_INT >= 19) {
                            handleImageOnKitKat(data);
                        } else {
                            handleImageBeforeKitkat(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("tag", String.valueOf(e.getMessage()));
                    }

                    break;
            }
        } else {
            Log.i("liang", "失败");
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there even though the
     * upload methods post from a worker thread. Message 1 evicts the cached camera photo, message
     * 2 the cached gallery image.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                clearCache(Uri.fromFile(new File(path)));
            } else if (msg.what == 2) {
                clearCache(Uri.fromFile(new File(imageSelPath)));
            }
        }
    };

    /**
     * Runs on the worker thread started by onClick: it compresses the file, uploads it to bukcket
     * and blocks until uploadPortrait returns. In club mode the chain continues on this same
     * thread through sendLicence, which posts the create request.
     */
    private void sendUserPicture(String url) {
        new UploadHelper();
        String baseImg = getImageString(url);
        String uplode = UploadHelper.uploadPortrait(baseImg, bukcket);
        // An empty upload result ends the chain here: no create request is sent, the loading
        // dialog closes and the failure shows.
        if (!Util.isEmpty(uplode)) {
            Log.d(TAG, uplode);
            Message msg = mHandler.obtainMessage();
            if (selectType == 1) {
                msg.what = 1;
            } else {
                msg.what = 2;
            }
            mHandler.sendMessage(msg);
            headPath = uplode;
            // The team request is posted back to the main thread because it reads views and shows
            // UI.
            if (from.equals("team")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upTeamData();
                    }
                });
            } else {
                if (!Util.isEmpty(upLicensePath)) {
                    sendLicence(upLicensePath);
                }
            }
        } else {
            runOnUiThread(uploadFailed);
        }
    }

    /**
     * Shared by both upload methods; it must run on the main thread because it closes the dialog
     * and shows a toast.
     */
    private final Runnable uploadFailed = new Runnable() {
        @Override
        public void run() {
            loadingDialog.dismiss();
            ToolToast.showToast(mContext, getString(R.string.send_fail));
        }
    };

    /**
     * Second step of the club chain: uploads the license to Path.imgPath_CLUB, stores the result
     * in licensePath and only then posts UpData to the main thread, so the request carries both
     * remote paths.
     */
    private void sendLicence(String url) {
        new UploadHelper();
        String baseImg = getImageString(url);
        String uplode = UploadHelper.uploadPortrait(baseImg, Path.imgPath_CLUB);
        if (!Util.isEmpty(uplode)) {
            Log.d(TAG, uplode);
            Message msg = mHandler.obtainMessage();
            if (selectType == 1) {
                msg.what = 1;
            } else {
                msg.what = 2;
            }
            mHandler.sendMessage(msg);
            licensePath = uplode;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UpData();
                }
            });
        } else {
            runOnUiThread(uploadFailed);
        }
    }

    /**
     * Scales the file with getImage, which already quality-compresses, compresses once more, and
     * saves the result as "<ID>_<millis>.jpg" under the SD path's Android/data folder for this
     * package. It returns the saved path that is uploaded.
     */
    private String getImageString(String srcPath) {//在压缩的时候调用
        Log.d(TAG, "getImageString: 开始" + System.currentTimeMillis());
        Bitmap image = getImage(srcPath);
        Bitmap bitmap = compressImage(image);
        String str = saveBitmap(bitmap, CommonUtil.getSDPath() + "/Android/data/" + "com.calderia.spupool" + "/", SharedPreferenceUtil.getInstance(mContext).getString("ID", "") + "_" + new Date().getTime() + ".jpg");
        Log.d(TAG, "getImageString: 结束" + System.currentTimeMillis());
        return str;
    }

    /**
     * Returns null only when the bitmap is empty; otherwise it returns the joined path, including
     * when the file could not be opened. The image is re-encoded as JPEG at quality 100.
     */
    public static String saveBitmap(Bitmap bitmap, String path, String names) {//保存bitmap文件至本地
        String filePath = path + File.separator + names;
        if (Util.isEmpty(bitmap)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            File f = new File(filePath);

            fos = new FileOutputStream(f);
            bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // 先关闭缓冲流，保证缓冲数据写入文件
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }


    /**
     * Decodes in two passes: the first reads only the size, the second decodes with a sample size
     * from the larger side against a 480 by 800 box. E.g. 3000x4000 gives 4000/800 = 5, 4000x3000
     * gives 4000/480 = 8 after truncation, and a square image stays at 1; the decoder may round
     * the sample size down to a power of two.
     */
    private Bitmap getImage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;// 降低图片从ARGB888到RGB565
        newOpts.inDither = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;

        newOpts.inSampleSize = be;//设置缩放比例
        Log.d(TAG, "post getImage inSampleSize : " + be);
        newOpts.inJustDecodeBounds = false;

        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        try {
            bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        } catch (OutOfMemoryError err) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap = null;
            }
            System.gc();
        }
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }


    /**
     * Encodes as JPEG at quality 40, then, while the bytes exceed 100 KB and quality is not below
     * 0, re-encodes at the current quality and lowers it by 10: 40 again, then 30, 20, 10, 0. The
     * logged value is 10 below the last quality used. The result is decoded back into a Bitmap, so
     * only the quality loss carries over to the caller.
     */
    private Bitmap compressImage(Bitmap image) {
        Bitmap bitmap = null;
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream isBm = null;
        if (image == null) {
            return null;
        }
        try {
            if (bos == null) {
                bos = new ByteArrayOutputStream();
            }
            image.compress(Bitmap.CompressFormat.JPEG, 40, bos);//质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
            int options = 40;
            while (bos.toByteArray().length / 1024 > 100 && options >= 0) {        //循环判断如果压缩后图片是否大于100kb,大于继续压缩

                bos.reset();//清空baos
                image.compress(Bitmap.CompressFormat.JPEG, options, bos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;//每次都减少10
            }
            Log.d(TAG, "post compressImage options : " + options);
            isBm = new ByteArrayInputStream(bos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
            bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        } catch (OutOfMemoryError err) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap = null;
            }
            System.gc();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (isBm != null) {
                    isBm.close();
                }
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    //4.4及以上根据URI获取图片路径
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        imageUri = uri;
        if (DocumentsContract.isDocumentUri(instance, uri)) {
            //如果是document类型的Uri，则通过document id处理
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
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {//file类型的Uri，直接获取
            imagePath = imageUri.getPath();
        } else {
            Log.d(TAG, "未知类型");
        }
        imageSelPath = imagePath;
        // The resolved path becomes both the preview and the stored path for the slot chosen by
        // isHead.
        if (isHead) {
            if (null != img_club_head) {
                img_club_head.setImageURI(Uri.fromFile(new File(imageSelPath)));
            }
        } else {
            if (null != img_club_license) {
                img_club_license.setImageURI(Uri.fromFile(new File(imageSelPath)));
            }
        }

        if (isHead) {
            upHeadPath = imageSelPath;
        } else {
            upLicensePath = imageSelPath;
        }


    }

    /**
     * Before API 19 the returned URI is queried for its data column directly, without document
     * handling.
     */
    private void handleImageBeforeKitkat(Intent intent) {
        Uri uri = intent.getData();
        imageUri = uri;
        imageSelPath = getImagePath(uri, null);
        if (isHead) {
            if (null != img_club_head) {
                img_club_head.setImageURI(Uri.fromFile(new File(imageSelPath)));
            }
        } else {
            if (null != img_club_license) {
                img_club_license.setImageURI(Uri.fromFile(new File(imageSelPath)));
            }
        }


        if (isHead) {
            upHeadPath = imageSelPath;
        } else {
            upLicensePath = imageSelPath;
        }

    }

    /**
     * Returns the data column of the first row, or null when the query gives no cursor or no rows;
     * the cursor is closed either way.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Every requested permission must be granted.
                permissionsList.clear();
                if (grantResults.length > 0) {
                    if (Util.allGranted(grantResults)) {
                        capture();
                    } else {
                        ToolToast.showToast(mContext, getString(R.string.photo_permission));
                    }
                }
                break;
            case RESULT_PICK:
                // Only the first result is checked, since this request code is used for the single
                // storage permission; an empty result array does nothing.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        choosePhoto();
                    } else {
                        ToolToast.showToast(mContext, getString(R.string.read_permission));
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Inner class, so its OK button can finish the enclosing activity after a club has been
     * created.
     */
    class CustomPopup extends CenterPopupView {
        public CustomPopup(@NonNull Activity context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.create_club_up_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.tv_dialog_ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
