package com.chat.server.pinyin;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音（小写，无声调，无空格）
 */
public class CharacterParser {

    private static CharacterParser instance;
    private final Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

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
        return toLatin.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
