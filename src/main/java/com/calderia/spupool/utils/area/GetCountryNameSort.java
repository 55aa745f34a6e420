/*
 * Gives the section letter for a pinyin sort key and a case-insensitive filter over the model
 * list.
 */
package com.calderia.spupool.utils.area;

import java.util.ArrayList;
import java.util.List;

/**
 * 按拼音首字母分组, 按名字、拼音或号码搜索
 */
public class GetCountryNameSort {

    /** 拼音的首字母 (大写); 不是字母时为 "#", 空的时候为 null */
    public String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || sortKey.trim().isEmpty()) {
            return null;
        }
        // Leading spaces are trimmed first: ' zhong' gives Z, while '9abc' gives #.
        String letter = sortKey.trim().substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    /** 名字、拼音或号码里含有 str 的条目 */
    public List<CountrySortModel> search(String str, List<CountrySortModel> list) {
        // str must not be null; an empty string matches every row because contains("") is true,
        // and the number field is matched without lowercasing.
        String key = str.toLowerCase();
        ArrayList<CountrySortModel> result = new ArrayList<>();
        for (CountrySortModel model : list) {
            if ((model.countryName != null && model.countryName.toLowerCase().contains(key))
                    || (model.countrySortKey != null && model.countrySortKey.toLowerCase().contains(key))
                    || (model.simpleCountryNumber != null && model.simpleCountryNumber.contains(key))) {
                result.add(model);
            }
        }
        return result;
    }
}
