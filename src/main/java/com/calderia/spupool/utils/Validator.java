/*
 * Input checks by whole-string regex; null fails both, isNum needs one or more digits, and isEmail
 * needs a dotted domain.
 */
package com.calderia.spupool.utils;

/**
 * 输入校验
 */
public class Validator {

    public static boolean isNum(String str) {
        return str != null && str.matches("\\d+");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
