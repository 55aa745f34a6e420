/*
 * Thin wrappers over one shared Gson instance. One parses a JSON object into a class, and the
 * other parses a JSON array into a list, one element at a time.
 */
package com.calderia.spupool.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析
 */
public class GsonParse {

    private static Gson gson = new Gson();

    public static <T> T getClassIntance(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> jsonToArrayList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Throws if the text is not a JSON array. Each element is mapped on its own, so the
        // element class is enough and no generic type token is needed.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
