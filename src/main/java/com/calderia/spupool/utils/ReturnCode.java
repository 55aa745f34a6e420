/*
 * Defines the two result codes as strings: "1" means success and "0" means failure.
 */
package com.calderia.spupool.utils;

//返回结果代码
public class ReturnCode {
    public static final String SUCCESS = "1";// 表示成功
    public static final String FAIL = "0";// 表示失败
}
