/*
 * Turns a raw JSON reply string into a ResponseBean by reading the status, code, message and data
 * keys from JsonUtil's string map. A message or data value that is null or the text "null" becomes
 * an empty string, and missing data also becomes empty. A JSONException is turned into a localized
 * error message instead of being thrown.
 */
package com.calderia.spupool.utils;

import android.text.TextUtils;
import android.util.Log;

import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.bean.ResponseBean;

import java.util.HashMap;

import org.json.JSONException;

public class ResponseUtils {

    private static String TAG = "ResponseUtils";


    private static final String STATUS = "status";
    private static final String CODE = "code";
    private static final String MSG = "message";
    /**
     * Declared as Object but holding a String, so containsKey and get still find the "data" key.
     */
    private static final Object DATA = "data";
    private static final String TOTAL = "total";

    public static ResponseBean resolvingResult(String result) {
        ResponseBean responseBean = new ResponseBean();
        HashMap<String, String> stringHashMap;
        try {
            stringHashMap = JsonUtil.resolvingJsonObject(result);
            if (stringHashMap.containsKey(STATUS)) {
                // Only the exact text "success" sets true; any other value sets false, and a
                // missing key leaves the bean's default.
                if (stringHashMap.get(STATUS).equals("success")) {
                    responseBean.setStatus(true);
                } else {
                    responseBean.setStatus(false);
                }
            }
            responseBean.setCode(stringHashMap.get(CODE));
            if (stringHashMap.containsKey(MSG)) {
                if ((stringHashMap.get(MSG) != null) && !"null".equals(stringHashMap.get(MSG))) {
                    responseBean.setMsg(stringHashMap.get(MSG));
                } else {
                    responseBean.setMsg("");
                }
            } else {
                // With no message key, a message is supplied only when the raw reply is empty.
                if (TextUtils.isEmpty(result)) {
                    responseBean.setMsg(AppApplication.getInstance().getString(R.string.req_error_code_103));
                }
            }
            if (stringHashMap.containsKey(DATA)) {
                if ((stringHashMap.get(DATA) != null) && !"null".equals(stringHashMap.get(DATA))) {
                    responseBean.setData(stringHashMap.get(DATA));
                } else {
                    responseBean.setData("");
                }
            } else {
                responseBean.setData("");
            }
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
            // Fields set before the failure keep their values; only the message is replaced.
            responseBean.setMsg(AppApplication.getInstance().getString(R.string.req_error_code_101));
            e.printStackTrace();
        }

        return responseBean;
    }
}
