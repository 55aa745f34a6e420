/*
 * Uploads a local image file to the image/upload endpoint under Path.mPath and returns the stored
 * image address. uploadPortrait runs the blocking work on a new thread but joins it, so the caller
 * still waits. upload reads the whole file into memory, Base64-encodes it, signs the form with
 * Util.getSign and posts it URL-encoded. Every failure ends as an empty string.
 */
package com.calderia.spupool.utils.aliyunsso;

import android.util.Base64;

import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.Util;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.TreeMap;

/**
 * 图片上传到服务器图片库（Path.mPath + image/upload），目录取 urlPrefix 的最后一段（club/team）
 */
public class UploadHelper {

    /**
     * 同步上传（网络在子线程，调用方等待结果），返回图片地址，失败返回 ""
     */
    public static String uploadPortrait(final String localFile, final String urlPrefix) {
        final String[] url = {""};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The folder is the text after the last '/': a/b/club gives club, and a prefix
                    // without '/' is used whole because lastIndexOf returns -1. Exceptions are
                    // printed and leave the result empty.
                    url[0] = upload(localFile, urlPrefix.substring(urlPrefix.lastIndexOf('/') + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            // join blocks the calling thread until the upload finishes; if interrupted, the flag
            // is restored and the current result, possibly still empty, is returned at once.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return url[0];
    }

    private static String upload(String localFile, String dir) throws Exception {
        File file = new File(localFile);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("dir", dir);
        params.put("name", file.getName());
        params.put("file", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        // The sign covers dir, file and name, sorted by the TreeMap, before the sign itself is
        // added, and uses the raw values while the form below sends them URL-encoded.
        params.put("sign", Util.getSign(null, params));
        StringBuilder form = new StringBuilder();
        for (String name : params.keySet()) {
            form.append(form.length() > 0 ? "&" : "").append(name).append("=").append(URLEncoder.encode(params.get(name), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(Path.mPath + "image/upload").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        JSONObject reply = new JSONObject(body.toString("UTF-8"));
        // A non-2xx reply makes getInputStream throw, which uploadPortrait turns into an empty
        // result; otherwise only a code of 200 yields data.
        return "200".equals(reply.optString("code")) ? reply.optString("data") : "";
    }
}
