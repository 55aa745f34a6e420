/*
 * Wraps NoHttp string requests so that a subclass only fills in the hooks ending in 2 and never
 * talks to the queue itself. Constructors store the context, URL, request id and optional query
 * parameters, then init creates the loading dialog, derives the log tag and takes the shared
 * request queue. The execute methods build the URL, let add2 decorate the request, and enqueue it
 * with this object as listener if the device is online. The queue then drives onStart, then
 * onSucceed or onFailed, then onFinish, and each forwards to its subclass hook. Two preference
 * keys, PASS_TIME and OVER_FIVE, are set from server codes in onSucceed and read by both POST
 * methods to suppress later requests.
 */
package com.calderia.spupool.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.ExitBean;
import com.calderia.spupool.bean.OperatingFrequencyBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.TokenPastDue;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.ResponseUtils;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.SimpleResponseListener;

import java.net.ConnectException;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装post/get 请求
 */

public abstract class AsyncRequest implements OnResponseListener<String> {
    /**
     * Replaced in init by a tag derived from the context's class name.
     */
    private String TAG = Util.prefix + AsyncRequest.class.getSimpleName();
    private Context mContext;
    private String mUrl;
    private String mHeadName;
    private String mHeadValue;
    private LoadingDialog mLoadingDialog;
    /**
     * Static, so it is shared by every instance; each init reassigns it from
     * NoHttp.getRequestQueueInstance().
     */
    public static RequestQueue mRequestQueue;
    /**
     * Passed to the queue and echoed back as the what argument of every callback; constructors
     * without a what parameter leave it at 0.
     */
    private int mWhat;
    public boolean mIsShowDialog = true;
    /**
     * Public and set only from outside; when true, onSucceed neither parses the body nor calls
     * onSucceed2.
     */
    public boolean isExternalInterface;
    /**
     * Parallel to mParamsValue by index; getRealUrl loops over the values length, so this array
     * must be at least as long.
     */
    private String[] mParamsName;
    private Object[] mParamsValue;

    @Deprecated
    public AsyncRequest(Context context, int what, String url, String headName, String headValue) {
        this.mContext = context;
        this.mWhat = what;
        this.mUrl = url;
        this.mHeadName = headName;
        this.mHeadValue = headValue;
        // init must run after the fields are assigned because it reads mIsShowDialog and mContext.
        init();
    }

    @Deprecated
    public AsyncRequest(Context context, int what, String url, String headName, String headValue, boolean isShowDialog) {
        this.mContext = context;
        this.mWhat = what;
        this.mUrl = url;
        this.mHeadName = headName;
        this.mHeadValue = headValue;
        this.mIsShowDialog = isShowDialog;
        init();
    }

    public AsyncRequest(Context context, String url) {
        this.mContext = context;
        this.mUrl = url;
        init();
    }

    public AsyncRequest(Context context, String url, boolean isShowDialog) {
        this.mContext = context;
        this.mUrl = url;
        this.mIsShowDialog = isShowDialog;
        init();
    }

    public AsyncRequest(Context context, int what, String url) {
        this.mContext = context;
        this.mWhat = what;
        this.mUrl = url;
        init();
    }

    public AsyncRequest(Context context, int what, String url, boolean isShowDialog) {
        this.mContext = context;
        this.mWhat = what;
        this.mUrl = url;
        this.mIsShowDialog = isShowDialog;
        init();
    }

    /**
     * Parameters go through the setters and are appended to the URL by getRealUrl at execute time,
     * not here.
     */
    public AsyncRequest(Context context, String url, String[] paramsName, Object[] paramsValue) {
        this.mContext = context;
        setmParamsName(paramsName);
        setmParamsValue(paramsValue);
        this.mUrl = url;
        init();
    }

    public AsyncRequest(Context context, int what, String url, String[] paramsName, Object[] paramsValue) {
        this.mContext = context;
        this.mWhat = what;
        setmParamsName(paramsName);
        setmParamsValue(paramsValue);
        this.mUrl = url;
        init();
    }

    public AsyncRequest(Context context, int what, String url, String[] paramsName, Object[] paramsValue, boolean isShowDialog) {
        this.mContext = context;
        this.mWhat = what;
        setmParamsName(paramsName);
        setmParamsValue(paramsValue);
        this.mUrl = url;
        this.mIsShowDialog = isShowDialog;
        init();
    }

    /**
     * The dialog is shown only if init created it and it has not been nulled by an earlier
     * onFinish.
     */
    @Override
    public void onStart(int what) {
        if (mIsShowDialog && mLoadingDialog != null) {
            mLoadingDialog.show();
        }
        onStart2(what);
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.d(TAG, "url:" + mUrl + "     onSucceed:" + response.get());
        // External responses end here, so the subclass gets no success callback for them.
        if (!isExternalInterface) {
            ResponseBean responseBean = ResponseUtils.resolvingResult(response.get());
            // Normalizing msg to "" lets subclasses call string methods on it without null checks.
            if (responseBean.getMsg() == null) {
                responseBean.setMsg("");
            }
            //string错误判断
            if (responseBean.getCode() == null) {
                responseBean.setCode("");
            } else {
                //返回到登录界面
                if (responseBean.getCode().equals("2222")) {
                    EventBus.getDefault().post(new ExitBean(true));
                    return;
                } else if (responseBean.getCode().equals("3333")) {// >5次
                    SharedPreferenceUtil.getInstance(mContext).setLong("OVER_FIVE", System.currentTimeMillis());
                    EventBus.getDefault().post(new OperatingFrequencyBean("yes"));  //> 5次
                    return;
                } else if (responseBean.getCode().equals("222")) {// 超时
                    EventBus.getDefault().post(new TokenPastDue("yes"));
                    SharedPreferenceUtil.getInstance(mContext).set("PASS_TIME", true);
                    return;
                }
            }
            //code为null时置为""后回调
            if (responseBean.getCode() == null) {
                responseBean.setCode("");
            }
            // The subclass receives both the raw body and the parsed bean.
            onSucceed2(what, response.get(), responseBean);
        }

    }

    /**
     * The instanceof chain is checked in order and the first match wins; a null exception matches
     * nothing and falls through to the generic message.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

        Log.d(TAG, "onFailed:" + response.get());
        String message = "";
        Throwable exception = response.getException();
        if (exception instanceof NetworkError) {// 网络不好
            message = mContext.getResources().getString(R.string.req_error_code_100);
        } else if (exception instanceof TimeoutError) {// 请求超时
            message = mContext.getResources().getString(R.string.req_error_code_102);
        } else if (exception instanceof UnKnownHostError) {// 找不到服务器
            message = mContext.getResources().getString(R.string.error_not_found_server);
        } else if (exception instanceof URLError) {// URL是错的
            message = mContext.getResources().getString(R.string.error_url_error);
        } else if (exception instanceof NotFoundCacheError) {
            // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
            message = mContext.getResources().getString(R.string.error_not_found_cache);
        } else if (exception instanceof ConnectException) {
            // This is java.net.ConnectException, not a NoHttp error type.
            message = mContext.getResources().getString(R.string.req_error_code_101);
        } else {
            message = mContext.getResources().getString(R.string.req_error_code_104);
        }
        Log.d(TAG, "onFailed:" + message);
        onFailed2(what, message);
    }

    /**
     * Any exception from dismiss is swallowed, for example the IllegalArgumentException Android
     * throws when the dialog's window is already detached.
     */
    @Override
    public void onFinish(int what) {
        try {
            if (mIsShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        } finally {
            // Nulling the dialog means a second execute on the same object shows no dialog, since
            // init is not run again.
            mLoadingDialog = null;
        }
        onFinish2(what);
    }

    //默认POST请求
    public void executePostRequest() {
        //判断是否需要登录
        boolean isPASS_TIME = SharedPreferenceUtil.getInstance(mContext).get("PASS_TIME", false);
        // PASS_TIME is set to true by a response with code 222 in onSucceed.
        if (isPASS_TIME) {//需要登录
            return;
        }
        long d = SharedPreferenceUtil.getInstance(mContext).getLong("OVER_FIVE", 0);
        Log.d(TAG, "d:" + d);
        // Whole seconds are compared. For example, with the stamp at 10000 ms, a call at 15999
        // gives 5999 / 1000 = 5, so it is blocked, while a call at 16000 gives 6 and proceeds.
        if (d != 0) {
            long l = System.currentTimeMillis() - d;
            long interval = l / 1000;
            Log.d(TAG, "interval:" + interval);
            if (interval <= 5) {//没有超过五秒
                return;
            }
        }
        // Resetting the stamp to 0 lets later calls skip the interval check until another 3333
        // response arrives.
        SharedPreferenceUtil.getInstance(mContext).set("OVER_FIVE", 0L);
        SharedPreferenceUtil.getInstance(mContext).get("PASS_TIME", false);
        // Parameters travel only in the query string; add2 runs before enqueueing so the subclass
        // can add body fields or headers.
        Request<String> request = NoHttp.createStringRequest(getRealUrl(), RequestMethod.POST);
        add2(request);
        // When offline, only a toast is shown; the request is never queued, so none of the four
        // callbacks run.
        if (Util.isNetworkConnected(mContext)) {
            if (Util.isDebug)
                Log.d(TAG, "executePostRequest:" + getRealUrl());
            mRequestQueue.add(mWhat, request, this);
        } else {
            ToolToast.showToast(mContext, mContext.getString(R.string.net_fail));
        }
    }

    //带headtoken的post请求
    public void executePostHeadRequest() {
        //判断是否需要登录
        boolean isPASS_TIME = SharedPreferenceUtil.getInstance(mContext).get("PASS_TIME", false);
        // The PASS_TIME and OVER_FIVE gating is the same as in executePostRequest.
        if (isPASS_TIME) {//需要登录
            return;
        }
        long d = SharedPreferenceUtil.getInstance(mContext).getLong("OVER_FIVE", 0);
        Log.d(TAG, "d:" + d);
        if (d != 0) {
            long l = System.currentTimeMillis() - d;
            long interval = l / 1000;
            Log.d(TAG, "interval:" + interval);
            if (interval <= 5) {//没有超过五秒
                return;
            }
        }
        SharedPreferenceUtil.getInstance(mContext).set("OVER_FIVE", 0L);
        SharedPreferenceUtil.getInstance(mContext).get("PASS_TIME", false);
        Request<String> request = NoHttp.createStringRequest(getRealUrl(), RequestMethod.POST);
        // The token header is added before add2, so a subclass sees it and can replace it.
        request.addHeader("token", SharedPreferenceUtil.getToken());
        add2(request);
        if (Util.isNetworkConnected(mContext)) {
            if (Util.isDebug)
                Log.d(TAG, "executePostRequest:" + getRealUrl());
            mRequestQueue.add(mWhat, request, this);
        } else {
            ToolToast.showToast(mContext, mContext.getString(R.string.net_fail));
        }
    }

    public void executeGetRequest() {
        // Unlike the POST methods, GET is not gated by PASS_TIME or OVER_FIVE.
        Request<String> request = NoHttp.createStringRequest(getRealUrl(), RequestMethod.GET);
        request.addHeader("Content-Type", "application/json");
        add2(request);
        if (Util.isNetworkConnected(mContext)) {
            Log.d(TAG, "executeGetRequest:" + getRealUrl());
            mRequestQueue.add(mWhat, request, this);
        } else {
            ToolToast.showToast(mContext, mContext.getString(R.string.net_fail));
        }
    }

    public void executeGetRequestImage() {
        // No connectivity check or add2 call is made here, and a separate listener is used, so
        // this class's onStart and onFinish do not run and no dialog is shown.
        Request<Bitmap> request = NoHttp.createImageRequest(getRealUrl(), RequestMethod.GET);
        mRequestQueue.add(mWhat, request, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                ResponseBean responseBean = new ResponseBean();
                // The whole Bitmap response is stored as the bean's data; the raw-body argument is
                // passed as "".
                responseBean.setData(response);
                onSucceed2(what, "", responseBean);
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                super.onFailed(what, response);
            }
        });
    }


    private String getRealUrl() {
        String url;
        if (getmParamsName() != null && getmParamsName().length > 0 && getmParamsValue() != null && getmParamsValue().length > 0) {
            boolean isContainsParams = mUrl.contains("?");
            if (isContainsParams) {
                url = mUrl;
                for (int i = 0; i < mParamsValue.length; i++) {
                    url += ("&" + getmParamsName()[i] + "=" + getmParamsValue()[i]);
                }
            } else {
                url = mUrl + "?";
                for (int i = 0; i < mParamsValue.length; i++) {
                    url += (getmParamsName()[i] + "=" + getmParamsValue()[i] + "&");
                }
                // Removes the trailing "&" left by the loop.
                url = url.substring(0, url.length() - 1);
            }
        } else {
            url = mUrl;
        }
        return url;
    }

    private void init() {
        // The dialog exists only if the flag was true when init ran. Setting mIsShowDialog later
        // does not create one; it only gates showing and dismissal.
        if (mIsShowDialog) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        // Expects the default Object.toString form "package.Class@hash"; for example,
        // "com.x.MainActivity@1a2b" yields "MainActivity-POST". Without an "@", indexOf returns -1
        // and substring throws.
        String name = mContext.toString();
        int lastDot = name.indexOf("@");
        int mid = name.lastIndexOf(".") + 1;
        TAG = name.substring(mid, lastDot) + "-POST";
        mRequestQueue = NoHttp.getRequestQueueInstance();
    }

    /**
     * Add the required access token to the request headers.
     */
    protected void addAccessToken(Request<String> request) {
        request.setHeader("TOKEN", SharedPreferenceUtil.getToken());
    }


    /**
     * Returns null if the package lookup throws NameNotFoundException.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        PackageManager pm = mContext.getPackageManager();
        try {
            pi = pm.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Despite the name, these values are added as request parameters with request.add, not as
     * headers. Language is "1" when the is_chinese preference is true (the default) and "2"
     * otherwise; userId comes from the ID preference and defaults to "".
     */
    protected void addHeads(Request<String> request) {
        PackageInfo pi = getPackageInfo();
        String versionName = pi.versionName;
        String languageHead;
        boolean isChinese = SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true);
        if (isChinese) {
            languageHead = "zh";
        } else {
            languageHead = "en";
        }

        String language = "1";
        if (languageHead.equals("zh")) {
            language = "1";
        } else if (languageHead.equals("en")) {
            language = "2";
        }
        String id = SharedPreferenceUtil.getInstance(mContext).getString("ID", "");
        request.add("device_type", "Android");
        request.add("userId", id);
        request.add("version", versionName);
        request.add("language", language);

    }

    /**
     * Same as the other overload, except the caller supplies userId instead of the ID preference.
     */
    protected void addHeads(Request<String> request, String userID) {
        PackageInfo pi = getPackageInfo();
        String versionName = pi.versionName;
        String languageHead;
        boolean isChinese = SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true);
        if (isChinese) {
            languageHead = "zh";
        } else {
            languageHead = "en";
        }

        String language = "1";
        if (languageHead.equals("zh")) {
            language = "1";
        } else if (languageHead.equals("en")) {
            language = "2";
        }
        request.add("device_type", "Android");
        request.add("userId", userID);
        request.add("version", versionName);
        request.add("language", language);

    }

    /**
     * Per request the hooks fire in order: onStart2, then onSucceed2 or onFailed2, then onFinish2.
     */
    public abstract void onStart2(int what);

    public abstract void onSucceed2(int what, String response, ResponseBean responseBean);

    public abstract void onFailed2(int what, String string);

    public abstract void onFinish2(int what);

    /**
     * Called synchronously inside the execute methods before the connectivity check, so it runs
     * even when nothing is sent.
     */
    public abstract void add2(Request<String> request);


    /**
     * getRealUrl reads the parameters at execute time, so changing them after construction affects
     * the next execute.
     */
    public void setmParamsName(String[] mParamsName) {
        this.mParamsName = mParamsName;
    }

    public void setmParamsValue(Object[] mParamsValue) {
        this.mParamsValue = mParamsValue;
    }

    public String[] getmParamsName() {
        return mParamsName;
    }

    public Object[] getmParamsValue() {
        return mParamsValue;
    }
}
