/*
 * Holds coin type symbols as string constants, each value equal to its own field name.
 */
package com.calderia.spupool.utils;

public class CoinTypeUtil {
    public static final String SPG = "SPG";
    public static final String SPU = "SPU";
    public static final String BTC = "BTC";
    public static final String ETH = "ETH";
    public static final String LTC = "LTC";
    public static final String HTT = "HTT";
    public static final String BST = "BST";
}
