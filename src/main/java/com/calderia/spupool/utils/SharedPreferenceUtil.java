/*
 * Wraps one private SharedPreferences file, named by SHARED_NAME, behind a lazily created
 * singleton, and defines the key names the app stores in it. The put methods write through a
 * shared editor with apply, while the set methods open a new editor each time and commit
 * synchronously. Objects are stored as Base64 text through Util and read back the same way. The
 * static user accessors read through mInstance, so getInstance must have been called before any of
 * them; clear resets most user-related keys.
 */
package com.calderia.spupool.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference工具类
 * [使用SharedPreference存对象的时候,如果自定义类,自定义类一定要实现接口Serializable]
 */
public class SharedPreferenceUtil {
    private static SharedPreferenceUtil mInstance = null;
    private SharedPreferences sp;
    /**
     * Created once in the constructor and reused by both put methods, so their writes go through
     * one editor.
     */
    private SharedPreferences.Editor editor;
    public static final String SHARED_NAME = "letspu";

    //存储是否修改了语言
    public static final String IS_CHANGE_LANGUAGE = "is_change";
    /* 用户 */
    public static final String USER_INFO = "user_info";
    public static final String LOGIN_STATE = "loginState";
    public static final String LOGIN_NAME = "loginName";
    //首页货币
    public static final String INDEX = "INDEX";
    //推送通知
    public static final String WHETHER_PUSHh = "whether_pus";
    public static final String LOGIN_PASSWORD = "loginPassword";
    public static final String TOKEN = "TOKEN";
    public static final String ID = "ID";
    public static final String PHONE = "PHONE";
    public static final String AREACODE = "areaCode";
    //公告
    public static final String BANNERS = "BANNERS";
    //挖矿信息
    public static final String MINE = "MINE";
    //更新
    public static final String UPDATE_CHECK = "UPDATE_CHECK";

    //第一次安装
    public static final String IS_FIRST = "IS_FIRST";
    //显示是否中文
    public static final String IS_CHINESE = "is_chinese";
    //显示退出登录
    public static final String EXIT_LOGIN = "EXIT_LOGIN";
    //钱包信息
    public static final String WALLET = "WALLET";

    public static final String LOGIN_PASS_TIME = "PASS_TIME";

    public static final String DIALOG_SHOW = "DIALOG_SHOW";

    public static final String OVER_FIVE = "OVER_FIVE";

    //用户认证信息
    public static final String USER_CERTIFICATE_INFO = "user_certificate_info";

    //设置密码的最大限制时间
    public static final String PASS_MAX_TIME = "pass_max_time";

    //首次进入加矿是否需要显示文字框
    public static final String ADD_MINING_SHOW = "ADD_MINING_SHOW";

    private SharedPreferenceUtil(Context context) {
        sp = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Only the first caller's Context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static SharedPreferenceUtil getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SharedPreferenceUtil.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferenceUtil(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns -1 when the key is absent.
     */
    public long getLong(String key) {
        return this.getLong(key, -1);
    }

    public long getLong(String key, long defVal) {
        return sp.getLong(key, defVal);
    }

    public void put(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    public void put(String key, String value) {
        editor.putString(key, value).apply();
    }

    public String getString(String key, String value) {
        return sp.getString(key, value);
    }

    public void set(String key, boolean data) {
        // commit writes synchronously and finishes before returning, unlike apply in the put
        // methods; every set overload below works this way.
        sp.edit().putBoolean(key, data).commit();
    }

    public void set(String key, float data) {
        sp.edit().putFloat(key, data).commit();
    }

    public void set(String key, int data) {
        sp.edit().putInt(key, data).commit();
    }

    public void set(String key, long data) {
        sp.edit().putLong(key, data).commit();
    }

    public void setLong(String key, long data) {
        sp.edit().putLong(key, data).commit();
    }

    public void set(String key, String data) {
        sp.edit().putString(key, data).commit();
    }

    /**
     * 存储对象
     *
     * @param key
     * @param object
     */
    public void set(String key, Object object) {
        // Util turns the object into Base64 text, which is then stored as an ordinary string under
        // key.
        String base64=Util.ObjectToBase64(object);
        sp.edit().putString(key,base64).commit();
    }

    public void remove(String key) {
        sp.edit().remove(key).commit();
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public float get(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public Object get(String key) {
        String base64 = sp.getString(key,"");
        // An absent key and a stored empty string both give null, so a key cleared with an empty
        // string reads as no object.
        if(base64.equals(""))
        return null;
        Object object = Util.StringToObject(base64);
        return object;
    }

    public int get(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /* 用户 */

    public static boolean isLogin() {
        // Throws a NullPointerException if getInstance has never run, since mInstance is read
        // directly. The try blocks in getToken, getUserId and getPhone turn that and other
        // failures into an empty string instead.
        return mInstance.get(LOGIN_STATE, false);
    }

    public static String getLoginName() {
        return mInstance.get(LOGIN_NAME, "");
    }

    public static String getLoginPassword() {
        return mInstance.get(LOGIN_PASSWORD, "");
    }

    public static String getToken() {
        try {
            return mInstance.get(TOKEN, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getUserId() {
        try {
            return mInstance.getString(ID, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPhone() {
        try {
            return mInstance.getString(PHONE, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each set commits on its own, so the resets are separate synchronous writes. LOGIN_STATE,
     * LOGIN_NAME, LOGIN_PASSWORD, IS_FIRST and the language keys are left as they were.
     */
    public void clear() {
        mInstance.set(TOKEN, "");
        mInstance.set(ID, "");
        // A null literal matches set(String, String), the more specific overload, rather than the
        // Object one. Passing null to putString removes the key, so get(USER_INFO) later finds an
        // empty string and returns null; the same applies to MINE and USER_CERTIFICATE_INFO below.
        mInstance.set(USER_INFO, null);
        mInstance.set(AREACODE, "");
        mInstance.set(PHONE, "");
        mInstance.set(WALLET, "");
        mInstance.set(INDEX, "");
        mInstance.set(BANNERS, "");
        mInstance.set(MINE, null);
        mInstance.set(UPDATE_CHECK, false);
        mInstance.set(LOGIN_PASS_TIME, false);
        // EXIT_LOGIN is the only flag set to true here; the other boolean flags are reset to
        // false.
        mInstance.set(EXIT_LOGIN, true);
        mInstance.set(DIALOG_SHOW, false);
        mInstance.set(USER_CERTIFICATE_INFO, null);
        mInstance.set(ADD_MINING_SHOW, false);

    }

}
