/*
 * Lists the string keys under which values are handed between screens. Each is a public static
 * final compile-time constant, so callers get the literal copied in at compile time. Both sides of
 * an exchange must use the same field, and the text that travels is the literal on the right,
 * which for some fields differs from the field name.
 */
package com.calderia.spupool.utils;

/**
 * 界面传递的key信息
 */
public class KeyAttributes {
    /** 个人信息 */
    public static final String USER_INFO="USER_INFO";

    /**
     * Most keys here store text equal to the field name. language, record_type and RECORD_RUL are
     * the exceptions, so check the literal before matching on a string.
     */
    public static final String USER_ID="USER_ID";
    /** 图片的key */
    public static final String HEAD_URL="HEAD_URL";
    public static final String QR_CODE="QR_CODE";
    /**
     * 标题内容
     */
    public static final String TITLE_CONTENT="TITLE_CONTENT";
    /** 传用户修改的返回类型*/
    public static final String RETURN_TYPE="RETURN_TYPE";
    /**
     * 真实姓名
     */
    public static final String REAL_NAME="REAL_NAME";
    /***国际化***/
    public static final String language="EVENT_REFRESH_LANGUAGE";
    /**页面传递标记*/
    public static final String PAGE_TYPE="PAGE_TYPE";
    /** 币总额*/
    public static final String COIN_TOTAL_PRICE="COIN_TOTAL_PRICE";
    /** 币数*/
    public static final String COIN_MUMBER="COIN_MUMBER";
    /** index*/
    public static final String INDEX="INDEX";

    /** 下载路径*/
    public static final String ANDROID_DOWNLOAD_URL="android_download_url";
    /**
     * The download, version, shopping, group and agreement keys use lowercase snake-case text,
     * unlike the uppercase keys around them.
     */
    public static final String IOS_DOWNLOAD_URL="ios_download_url";
    /**客户端版本*/

    public static final String CLIENT_VERSION="client_version";
    /**汇通汇收益*/
    public static final String HTT_PRICE="HTT_PRICE";


    /** 交易明细*/
    public static final String DEAL_DETAIL="DEAL_DETAIL";
    public static final String SHOPPING_URL="shopping_url";

    public static final String GROUP_URL="group_url";


    /**网页地址*/
    public static final String  WEB_URL="WEB_URL";
    /**
     * The English agreement gets its own key beside the default one, so the two URLs can be passed
     * together.
     */
    public static final String AGREEMENT_URL="agreement_url";
    public static final String AGREEMENT_ENGLISH_URL="agreement_english_url";
    /** 充值记录**/
    public static final String RECORD_RUL="RECORD_RUL";
    /**优惠券折扣**/
    public static final String DIS_COUNT="DIS_COUNT";
    /** 记录类型*/
    public static final String record_type="RECORD_TYPE";

    /**
     * A key for a pass flag; its text matches the field name.
     */
    public static final String IS_PASS="IS_PASS";
    /**币币交易*/
    public static final String EXCHANGE="EXCHANGE";
    /**bst交易*/
    public static final String EXCHANGE_BST="EXCHANGE_BST";
    /**ETH交易*/
    public static final String EXCHANGE_ETH="EXCHANGE_ETH";
    /**spg交易*/
    public static final String EXCHANGE_SPG="EXCHANGE_SPG";
    /**修改密码*/
    public static final String MODIFY_PSW="MODIFY_PSW";
    /**修改设置*/
    public static final String MODIFY_SET="MODIFY_SET";

}
