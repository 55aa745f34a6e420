package com.calderia.spupool.utils.area;

/**
 * 国家名排序的首字母
 */
public class GetCountryNameSort {

    /** 拼音的首字母 (大写), 不是字母时返回 "#", 空时返回 null */
    public String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || sortKey.trim().isEmpty()) {
            return null;
        }
        String letter = sortKey.trim().substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
