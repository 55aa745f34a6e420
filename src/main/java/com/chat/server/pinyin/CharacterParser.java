/*
 * Turns text into a compact lowercase spelling through the inherited getSelling and removes
 * spaces; null gives empty text.
 */
package com.chat.server.pinyin;

import com.calderia.spupool.utils.area.CharacterParserUtil;

import java.util.Locale;

/**
 * 汉字转拼音（小写，无声调，无空格）, 与国家列表共用 CharacterParserUtil
 */
public class CharacterParser extends CharacterParserUtil {

    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSpelling(String text) {
        if (text == null) {
            return "";
        }
        // Locale.ROOT keeps the lowercasing the same on every device locale.
        return getSelling(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
