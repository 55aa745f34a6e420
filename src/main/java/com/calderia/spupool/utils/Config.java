/*
 * Collects shared constant codes as ints and strings for transfer kinds, card and document types,
 * sexes, grades, statuses and limits. Several codes reuse the same number with different meanings,
 * so a value only makes sense next to the field it is compared against.
 */
package com.calderia.spupool.utils;

public class Config {
    //转账类型（0 代表挖矿，1 代表转出，2 代表转入（内部转账），3 代表全部 ）
    public final static int MINING_TYPE = 0;
    public final static int OUT_TRANSFER = 1;
    public final static int INNER_TRANSFER = 2;
    public final static int TRANSFER_ALL = 3;
    /**
     * ALL_TYPE is an empty string rather than a number, so it pairs with string codes, unlike
     * TRANSFER_ALL.
     */
    public final static String ALL_TYPE = "";

    /**
     * Document type codes are strings from "0" to "3".
     */
    public final static String ID_CARD = "0";
    public final static String PASSPORT = "1";
    public final static String MILITARY_CARD = "2";
    public final static String OTHER_CARD = "3";

    public final static String MALE = "1";
    public final static String WOMAN = "0";

    public final static int CARD_FRONT = 1;

    public final static int CARD_VERSO = 2;

    //PARTNER(1),
    public final  static int PARTNER_GRADE = 1;
    //SHAREHOLDER(2);
    public final  static int SHAREHOLDERS_GRADE = 2;

    public final static int FRONT = 1;

    //手持身份证+本人
    public final static int HANDER_CARD = 3;
    //手持身份证+本人
    public final static int HANDER_VERSO_CARD = 4;
    /**
     * Application status codes run from 0 to 2: bind, success, fail.
     */
    public final static int APPLY_BIND  = 0;
    public final static int APPLY_SUCCESS  = 1;
    public final static int APPLY_FAIL  = 2;
    public final static int  SEX_TYPE = 1;
    public final static int CARD_TYPE = 2;
    public final static String INCOME = "2";
    public final static String OUTLAY  = "1";
    public final static int TRANSFER_TYPE = 1;
    public final static  int  RECHARGE_TYPE = 2;

    public  final static int TRANSFER_SUCCESS = 1;
    public  final static  int TRANSFER_FAIL = 2;
    public  final static String COMMON_LELEV = "1";
    public  final static String SUPER_LELEV = "2";

    public final static String BEFORE_TRANSFER = "1";

    public final static int REVERSE  = 2;
    public final static String ERROR_CODE_101 = "Error：101";
    public final static String ERROR_CODE_103 = "Error：103";

    /**
     * These three use 4 to 6, so they do not overlap TRANSFER_TYPE and RECHARGE_TYPE at 1 and 2.
     */
    public final static int TRANSFER = 5;
    public final static int RECHARGE = 4;
    public final static int EXCHANGE = 6;

    public final static String INACTIVATED = "0";
    public final static String ACTIVATED = "1";

    public final static String IS_CLOUD_OPEN = "1";
    public final static String IS_CLOUD_CLOSE = "0";

    public final static int HOLD_IDCARD = 3;

    /**
     * NO_UPLOAD is -1, which keeps it apart from UPLOAD at 0 and from PASS and NO_PASS at 1 and 2.
     */
    public final static int NO_UPLOAD = -1;
    public final static int UPLOAD = 0;

    public final static int NO_PASS = 2;

    public final static int PASS = 1;

    public final static int APPLEY_TRANSFER = 0;

    /**
     * Phone bounds run from MIN_PHONE 4 up to MAX_PHONE 15.
     */
    public final static int MAX_PHONE  = 15;

    public final static int MIN_PHONE = 4;

    public final static int MODIFY_LOGIN_PSW  = 1;

    public final static int MODIFY_PAY_PSW = 2;

    public final static String QUEUE = "2";
    public final static String QUEUE_FAIL = "3";


    public final static String AMOUNT_DEDUCT = "2";


}
