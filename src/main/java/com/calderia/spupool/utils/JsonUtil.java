/*
 * Parses JSON object text and returns each top-level key mapped to its value as a string.
 * Malformed text throws JSONException to the caller.
 */
package com.calderia.spupool.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 把一层 JSON 对象转为 name-value 表; 嵌套的对象和数组保留为 JSON 文本
 */
public class JsonUtil {

    public static HashMap<String, String> resolvingJsonObject(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // toString turns nested objects and arrays into JSON text, numbers and booleans into
            // their literals, and JSON null into the string "null".
            map.put(key, object.get(key).toString());
        }
        return map;
    }
}
