/*
 * Makes HTML fit a WebView's width by adding a viewport meta tag to the head and setting every img
 * to full width with automatic height. The whole document is returned, so a fragment comes back
 * wrapped in html, head and body.
 */
package com.calderia.spupool.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 让 WebView 中的 HTML 适配屏幕宽度
 */
public class HtmlFormat {

    public static String getNewContent(String html) {
        Document doc = Jsoup.parse(html);
        doc.head().prependElement("meta").attr("name", "viewport").attr("content", "width=device-width, initial-scale=1");
        for (Element img : doc.getElementsByTag("img")) {
            img.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
