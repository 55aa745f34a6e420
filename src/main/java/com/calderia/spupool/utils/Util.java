/*
 * Static helpers used across the app: request signing, Java serialization to and from Base64,
 * emptiness and number checks, decimal formatting, date parsing and comparison, clipboard access,
 * and a few device and UI probes. Every date method goes through parseDate, which reads either a
 * millisecond epoch string or text in pattern4 or pattern3, so they share its handling of empty
 * and unreadable input. getSign sorts the parameters and appends SIGN_KEY before hashing, and
 * UploadHelper signs its uploads with it too. lastClickTime is static state shared by every caller
 * of isFastClick.
 */
package com.calderia.spupool.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import com.calderia.spupool.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 通用工具: 签名、格式化、日期、剪贴板等
 */
public class Util {
    public static String prefix = "spupool-";
    public static boolean isDebug = true;

    //下拉刷新的颜色和时长
    public static int[] SWIPE_REFRESH_COLOR = {R.color.color_6548F5};
    public static long REFRESH_TIME = 1000;

    //日期格式
    public static String pattern = "yyyy-MM";
    /**
     * pattern3 and pattern4 are public and mutable, and parseDate and getGapCount read them on
     * every call, so reassigning either changes what those methods accept.
     */
    public static String pattern3 = "yyyy-MM-dd";
    public static String pattern4 = "yyyy-MM-dd HH:mm:ss";
    //选择日期后补上的当天结束时间
    public static String lastTime = " 23:59:59";

    //签名用的密钥, 服务端按同样的规则校验
    private static final String SIGN_KEY = "spupool";

    /**
     * Starts at 0, so the first isFastClick call sees a gap far above one second and returns
     * false.
     */
    private static long lastClickTime;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 签名: 参数按名称排序后拼成 name=value&...&key=SIGN_KEY, 取MD5
     */
    public static String getSign(Context context, Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order without touching the caller's map,
        // and each pair gets a trailing '&', so {b=2, a=1} becomes a=1&b=2&key=… before hashing;
        // context is not read. A null key makes the TreeMap constructor throw
        // NullPointerException, and a null value is appended as the text null.
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("key=").append(SIGN_KEY);
        return Md5.getMd5(sb.toString());
    }

    public static String getNoParamSign(Context context) {
        return getSign(context, new TreeMap<String, String>());
    }

    //对象序列化后转Base64
    public static String ObjectToBase64(Object object) {
        if (object == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Uses standard Java serialization, so the object and everything it references must be
            // Serializable; otherwise writeObject throws and the result is an empty string, the
            // same as for null input.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Object StringToObject(String base64) {
        try {
            // Any failure, such as malformed Base64, bytes that are not a serialized stream, or a
            // class this app lacks, yields null instead of an exception.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return TextUtils.isEmpty((CharSequence) object);
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        return false;
    }

    public static boolean isNumber(String str) {
        // Whole-string match of an optional minus, digits and an optional fraction: -3 and 12.50
        // pass, while .5, 1., +1 and 1e3 fail.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    //截取小数位数(不四舍五入)
    public static String getSubstringNum(int digits, double num) {
        // String.valueOf gives the short decimal text of the double, so the digits cut are the
        // ones it prints rather than those of its exact binary value; ROUND_DOWN cuts toward zero,
        // so -1.239 with 2 digits gives -1.23. NaN or infinity makes the BigDecimal constructor
        // throw NumberFormatException.
        return new BigDecimal(String.valueOf(num)).setScale(digits, BigDecimal.ROUND_DOWN).toPlainString();
    }

    //保留小数位数(四舍五入)
    public static String getDecimalFormat(int digits, double num) {
        // ROUND_HALF_UP rounds a trailing 5 away from zero, so 2.345 with 2 digits gives 2.35;
        // toPlainString keeps exponent notation such as 1.0E10 out of the result.
        return new BigDecimal(String.valueOf(num)).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    //当前时间
    public static String getFormatTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    //服务端时间(毫秒或 yyyy-MM-dd HH:mm:ss)按 pattern 显示
    public static String getFormatTime2(String pattern, String time) {
        Date date = parseDate(time);
        return date == null ? time : new SimpleDateFormat(pattern).format(date);
    }

    //选择的时间转为服务端的毫秒时间
    public static String getFormatTime2(String time) {
        Date date = parseDate(time);
        return date == null ? time : String.valueOf(date.getTime());
    }

    //两个日期相差的天数
    public static int getGapCount(String from, String to) {
        Date start = parseDate(from);
        Date end = parseDate(to);
        if (start == null || end == null) {
            return 0;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern3);
            // Formatting with pattern3 and parsing back drops the time of day, so both dates sit
            // at local midnight and only calendar days count: two times 36 hours apart on adjacent
            // days give 1.
            start = format.parse(format.format(start));
            end = format.parse(format.format(end));
        } catch (ParseException e) {
            return 0;
        }
        // Integer division by 86,400,000 ms; the result is negative when to is earlier than from,
        // and 0 is also returned when either date is unreadable.
        return (int) ((end.getTime() - start.getTime()) / (1000L * 60 * 60 * 24));
    }

    //第二个日期晚于第一个时返回 -1
    public static int compareDate(String date1, String date2) {
        Date first = parseDate(date1);
        Date second = parseDate(date2);
        if (first == null || second == null) {
            return 0;
        }
        // Gives -1, 0 or 1 by epoch milliseconds; 0 also comes back when either side cannot be
        // parsed, so it does not prove the dates are equal.
        return Long.compare(first.getTime(), second.getTime());
    }

    private static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // Ten or more digits and nothing else are read as milliseconds since the epoch; more than
        // 19 digits exceed a long, and Long.parseLong then throws NumberFormatException, which
        // this method does not catch.
        if (time.matches("\\d{10,}")) {
            return new Date(Long.parseLong(time));
        }
        // The full date-time pattern goes first because parse ignores trailing text: pattern3
        // alone would accept a full timestamp and drop its time.
        String[] patterns = {pattern4, pattern3};
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(p).parse(time);
            } catch (ParseException e) {
                //try the next one
            }
        }
        return null;
    }

    public static String secToTime(int time) {
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        // Example: 3725 seconds gives hour 1, minute 2, second 5 and prints 01:02:05, while 125
        // prints 02:05. Hours do not wrap, so 90000 prints 25:00:00.
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getPaste(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // Only the first clip item is read; no clip, an empty clip, or a first item without text,
        // such as a URI-only item, all give an empty string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    //收款码: 转账页面扫码后按此格式解析
    public static String getGenerateCode(Context context, String coin, String amount) {
        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance(context);
        // Builds SpgZone:<area code>;Phone:<phone>;Type:<coin>;Numbers:<amount> from the stored
        // account values, with the empty-string default for a missing preference.
        return "SpgZone:" + sp.getString(SharedPreferenceUtil.AREACODE, "") + ";Phone:" + sp.getString(SharedPreferenceUtil.PHONE, "")
                + ";Type:" + coin + ";Numbers:" + amount;
    }

    /** True when every requested permission was granted (also when none was asked). */
    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通过文件名获取资源id 例子：getResId("icon", R.drawable.class);
     * 找不到时返回 -1
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            // The field must be a static int, since Field.getInt ignores its object argument for
            // static fields; a missing name or any other reflection failure gives -1.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    //一秒内的重复点击
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 1000;
        // The timestamp is updated even when the click counts as fast, so taps every 500 ms keep
        // returning true; the static field is shared by every caller in the app.
        lastClickTime = time;
        return fast;
    }

    public static boolean isCameraUseable() {
        Camera camera = null;
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none; any exception, such as the camera being held elsewhere, counts as unusable,
            // and finally releases whatever was opened.
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    //设置提示文字的大小(sp)
    public static void setEditTextHintSize(TextView editText, String hint, int size) {
        SpannableString ss = new SpannableString(hint);
        // The true flag makes size density-independent pixels, and the span covers only the hint,
        // so typed text keeps the view's own text size.
        ss.setSpan(new AbsoluteSizeSpan(size, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }

    //type "1" 长时间显示, 其他短时间
    public static void toast(Context context, String msg, String type) {
        // Only the exact string 1 selects the long duration; null or any other value gives the
        // short one.
        Toast.makeText(context, msg, "1".equals(type) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
