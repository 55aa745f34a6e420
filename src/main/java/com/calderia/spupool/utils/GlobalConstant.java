/*
 * Holds the app's shared constants as one interface made of nested interfaces. The constants cover
 * eight-digit operation codes and ".hts" resource names for server calls, request codes for
 * permissions and screen results, and string keys for saved settings and passed values. Nearly
 * every field is a compile-time constant, so the compiler copies its literal into each caller. The
 * device fields at the top and the storage paths in Config and Camera are computed instead, once,
 * when their interface is first initialized, and stay fixed for the process after that. Nothing
 * here holds mutable state.
 */
package com.calderia.spupool.utils;

import android.os.Environment;

import java.io.File;

/**
 * Fields of an interface are implicitly public, static and final, and its nested interfaces are
 * implicitly public and static, so the repeated modifiers below change nothing. Every member is
 * reached as GlobalConstant.Group.NAME and needs no instance.
 */
public interface  GlobalConstant {
    /**
     * 当前设备型号
     */
    public static final String CURRENTDEVICEMODEL = SystemUtil.getDeviceBrand() + " "+ SystemUtil.getSystemModel();
    /**
     * Like CURRENTDEVICEMODEL above, this calls SystemUtil, so it is not a compile-time constant.
     * It is evaluated once, when GlobalConstant is initialized. That happens on the first read of
     * one of these two fields, not on reads of the literal constants, which are inlined.
     */
    public static final String PHONEVERSION=SystemUtil.getSystemVersion();
    /**
     * Member limits for the two group kinds: a public group allows 500 members and a private one
     * 2000, four times as many.
     */
    public static final int PUBLIC_MAX_GROUP_MEMBER = 500;
    public static final int PRIVATE_MAX_GROUP_MEMBER = 2000;
    /**
     * 充值金额上限(分)
     */
    public static final long MAX_CHARGE_MONEY = 10000000;
    /**
     * 标记
     */
    public static final String PLATFORMTYPE = "2";
    /**
     * 是否使用加密通信
     */
    public final static boolean IS_USE_HTTPS = false;
    /**
     * 权限申请请求码
     */
    interface PERMISSION {
        /**
         * Permission request codes run from 101 to 107, one per permission kind, so one result
         * callback can branch on them without overlap inside this group.
         */
        int REQUEST_CONTACTS_PERMISSION = 101; // 联系人
        int REQUEST_STORAGE_PERMISSION  = 102; // 存储
        int REQUEST_CAMERA_PERMISSION   = 103; // 相机
        int REQUEST_PHONE_PERMISSION    = 104; // 电话
        int REQUEST_LOCATION_PERMISSION = 105; // 定位
        int REQUEST_RECORD_AUDIO_PERMISSION = 106; // 录音
        int REQUEST_MSM_PERMISSION = 107; // SMS
    }
    /**
     * 缴费宝接口
     */
    public interface AuthServer {
        /**-------------认证服务10010相关接口-------------*/
        String APP_UPDATE = "10010001"; // app版本更新
        /**
         * Auth operation codes are eight-digit strings that share the 10010 prefix named in the
         * heading above; the last three digits pick the operation.
         */
        String REGISTER = "10010002"; // 用户注册
        String LOGIN = "10010003"; // 登录
        String LOGOUT = "10010004"; // 注销
        String GET_BEF_CHK = "10010005"; // 修改密码获取验证码请求前接口
        String GET_AFT_CHK = "10010006"; // 修改密码获取验证码请求后接口
        String CHECK_BEF_CHK = "10010007"; // 修改密码校验验证码请求前接口
        String CHECK_AFT_CHK = "10010008"; // 修改密码校验验证码请求后接口
        String UPDATE_BEF_PWD = "10010009"; // 修改密码请求前接口
        String UPDATE_AFT_PWD = "10010010"; // 修改密码请求后接口
        String FEEDBACK = "10010014"; // 意见反馈
        /**
         * Past feedback (014) the codes continue from 015 through 019, covering signature status,
         * opening the service and the two real-name submissions plus their check.
         */
        String SIGNSTUTAS = "10010015";//签名是否通过
        String STARTLIFE = "10010016";//开通缴费宝
        String SUBMITPERSON = "10010017";//上报身份证证件类实名信息(个人)
        String SUBMITCORPORATE = "10010018";//上报身份证证件类实名信息(企业)
        String CHECKAUTHINFO = "10010019";//查询用户是否有实名信息

        /**
         * app_cert.hts      不走业务认证接口
         */
       String CERT_IMAGE = "app_cert.hts";
        /**
         * app_noticeConfigSvt.hts     刷新签名缓存
         */
        String REFRESH_SIGN_CACHE = "app_noticeConfigSvt.hts";

        /**
         * fin_onlineRchg.hts       获取支付宝和微信支付签名
         */
        String GET_SIGN = "fin_onlineRchg.hts";

    }

    /**
     * 充值接口
     */
    public interface RechargeServer {
        /**
         * Unlike the numeric codes elsewhere in this interface, recharge calls are addressed by
         * resource names ending in .hts.
         */
        String GET_PAY_PARAMS = "fin_m_RchgBaseInfo.hts"; // 获取微信/支付宝支付参数
        /**
         * CHARGE holds the same resource name as GET_RCHGREPAY below and AuthServer.GET_SIGN. Each
         * is a separate literal, so editing one leaves the others as they are.
         */
        String CHARGE = "fin_onlineRchg.hts"; // 余额充值
        String GET_RCHGRECORD = "fin_RchgRec.hts"; // 获取充值记录
        String GET_RCHGREPAY = "fin_onlineRchg.hts"; // 获取充值记录
        String MESSAGELENGTH = "fin_m_balance.hts"; // 获取用户短信长度和音视频长度余额
        String SENSITIVE_WORDS = "con_appPcSvt.hts";
    }

    /**
     * 记事blog接口
     */
    public interface BusinessServer {
        /**
         * Business codes for meetings share the 20010 prefix, the same one the meeting heading
         * further down names.
         */
        String CREATE_MEETING_NOTICE = "20010001"; // 创建会议通知
        String SAVE_MEETING_DRAFT = "20010002"; // 保存草稿
        String DELETE_MEETING = "20010003"; // 删除会议/活动草稿
        String MEETING_NOTICE_NOTICE_AGAIN = "20010005"; // REST API接口发短信
        String NOTICE_READ = "20010006"; // 记事.查询再次通知列表
        String NOTICE_ALREADY_READ = "20010006"; // 记事.查询再次未通知列表
        String NOTICE_SIGN = "20010008"; // 签到


        /************ 新业务接口 *************/
        String NOTICE_DETAIL = "20010012"; // 记事详情
        /**
         * These newer codes are listed out of numeric order (037, 038, 042, 039, 045, 044), so
         * look a code up by its value rather than its position.
         */
        String SIGN_SETTING = "20010037"; // 签到设置
        String QUERY_SIGN_SETTING = "20010038"; // 查询签到设置
        String BATCH_DEL_NOTICE = "20010042"; // 批量删除记事
        String CANCEL_SENDING_NOTICE = "20010039"; // 取消发送记事
        String SHARE_COUNT = "20010045";         /*分享次数统计*/
        String AGAIN_NOTICE = "20010044";         /*在线会议再次通知*/

        /**
         * Cancel, SMS and clear-unread (028, 029, 043) sit in the same 20010 range as the meeting
         * calls above.
         */
        String MEETING_NOTICE_CANCEL = "20010028"; // 会议取消
        String SEND_SMS_MSG = "20010029";
        String CLEAR_UNREAD_NOTICE ="20010043";
        /*********** 通知公告 *************************/
        String CREATE_ACTIVITY_NOTICE = "20030001"; // 创建通知公告
        /**
         * Under this one business heading, activity notice codes use the 20030 prefix and express
         * notice codes the 20020 prefix.
         */
        String SAVE_ACTIVITY_NOTICE_DRAFT = "20030002"; // 保存草稿
        String QUERY_ACTIVITY_NOTICE_DETAIL = "20030005"; // 通知公告统计查询
        String CREATE_EXPRESS_NOTICE = "20020001"; // 创建快速通知
        String QUERY_EXPRESS_NOTICE_DETAIL = "20020002"; // 根据快速通知ID查询详情
        String EXPRESS_NOTICE_NOTICE_AGAIN = "20020003"; // 再次通知
        String QUERY_EXPRESS_NOTICE_TEMPLTE = "20020005"; // 根据用户ID查询模板列表
                                                          // 活动通知 模板
        String QUERY_EXPRESS_NOTICE_TEMPLTE_DESC = "20020006"; // 查询模板详情
        /**
         * The keyword template code and the two draft codes (009, 008, 007) complete the 20020
         * express notice range after 001 to 006.
         */
        String QUERY_KEY_EXPRESS_NOTICE_TEMPLTE = "20020009";
        String QUERY_EXPRESS_NOTICE_DRAFT = "20020008";
        String CREATE_EXPRESS_NOTICE_DRAFT = "20020007";
    }

    /**
     * 记事服务器
     */
    public interface MeetingServer8802 {
        /**
         * Search, filter and search-by-type use 20010 codes, while LIVE_MINUTES alone uses a 20000
         * prefix.
         */
        String SEARCH_NOTICE = "20010021"; // 记事.查询通知
        String FILTER_NOTICE = "20010022"; // 筛选
        String LIVE_MINUTES="20000004";
        String SEARCH_NOTICE_BY_TYPE ="20010031";
    }

    /**
     * Config配置
     */
    public interface Config {
        //缓存文件CACHE文件夹名称
        String APP_CACHE_DIR="/webCache";
        /**
         * Built from the external storage root plus two fixed folder names, and ending in
         * File.separator, so appended names need no leading slash. For a root of
         * /storage/emulated/0 the result is /storage/emulated/0/<first>/<second>/. The Environment
         * call runs when Config is initialized, which reading this field, FilePath or a Camera
         * path triggers; reading Config's literal strings does not.
         */
        String DirPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "montnets" + File.separator + "tzw" + File.separator;
        /**
         * Appends "file/" with a forward slash, the separator Android paths use, giving a
         * subfolder of DirPath.
         */
        String FilePath = DirPath + "file/";
        String GUIDE_START_CODE = "guide_start_code";
        /* 各功能开关的存储键 */
        public static final String TRUN_LIVE = "trun_live";
        /**
         * The on/off switches for the live, welcome, vibration, sound and message features each
         * have their own key text, so saving one switch never overwrites another.
         */
        public static final String TRUN_WELCOME = "trun_welcome";
        public static final String TRUN_VIBRATION = "trun_vibration";
        public static final String TRUN_SOUND = "trun_sound";
        public static final String TRUN_MSG = "trun_msg";
        /*OSS相关*/
        String OSS_FilePath = "fnot";
        /**
         * Folder segments for remote object storage, one per upload kind: files, meetings,
         * activities and user pictures.
         */
        String OSS_MeetingPath = "meet";
        String OSS_ActPath = "act";
        String OSS_PicPath = "user";


    }

    /**
     * 用户配置
     */
    interface UserConfig {

        /* 用户信息 */
        public static final String USER_NAME = "USER_NAME_montnets";
        /**
         * Storage key for the saved password, paired with USER_NAME above.
         */
        public static final String USER_PWD = "USER_PWD_montnets";

        /**
         * 登录状态 1=未登录须转向登陆页 2=V网登陆成功 3=V网登陆失败须转向登陆页 4=V网登陆中
         * 10=LTRB登录成功 11=LTRB登陆失败(密码不匹配) 12=LTRB正在登录
         * 13=ltrb重复登录,须转向短信验证码认证
         */
        public static final String USER_LOGIN_STATUS = "USER_LOGIN_STATUS";

        /* 短信内容上限 */
        public static final String USER_SMS_LENGTH = "USER_SMS_LENGHT";
        /* 最多录制音视频时间 */
        public static final String USER_VIDEO_LENGTH = "USER_VIDEO_LENGTH";

        /* 长tan 位置 */
        public static final String USER_NEW_NOTICE_LOCATION = "USER_NEW_NOTICE_LOCATION";
        /**
         * Two more new-notice keys with their own texts, kept separate from
         * USER_NEW_NOTICE_LOCATION so the three values do not overwrite one another.
         */
        public static final String USER_NEW_NOTICE_LTRB_NEW = "USER_NEW_NOTICE_LTRB_NEW";
        public static final String USER_NEW_NOTICE_LTRB_NOTICE = "USER_NEW_NOTICE_LTRB_NOTICE";

        /* 用户屏幕适配 */
        public static final String USER_SCREEN_WIDTH_HEIGHT = "USER_SCREEN_WIDTH_HEIGHT";

    }

    /**
     * 系统管理员信息
     */
    interface systemManager {
        public final String NAME = "系统消息";
        //android:protectionLevel="signature"的permission的前缀(此值可任意写)
        public final String IDENTIFY = "tzw";

        /** 消息，邮件，快速通知是重新登陆时区分 */
        public final int FROM_WHERE_RELOGIN = 256;
    }

    /******************** 旧接口 *************************/

    /**
     * 通知公告，消息中心，快速通知详情传值类型
     */
    public interface Notice {
        public static final String ALI_OBJ_KEY = "ALI_OBJ_KEY";
        public static final String KEY_SIGN_INFO = "KEY_SIGN_INFO";
        /**
         * The stored text of GROUP_ID differs from its field name. Code that matches on the string
         * itself must use this text.
         */
        String GROUP_ID = "MONTNETS_GROUP_ID";
        String KEY_SYNC_TYPE = "KEY_SYNC_TYPE_MONTNETS";
        /**
         * 选择接收人
         */
        String KEY_CHOOSE_RECEIVER = "participant";
        /* 通知内容 再次通知 超出长度 */
        public final int AGAIN_CONTENT_LENGTH = 140;
        public final int EXPRESS_NOTICE_TEMPLATE_ID = 22;

        //语音播出
        public static final String KEY_ARTICULATION = "KEY_ARTICULATION_live";
        /**
         * 选择接收人总数
         */
        String KEY_CHOOSE_RECEIVER_TOTAL_NUM = "totalnum";
        /**
         * 判断跳页的pager
         */
        String KEY_NOTICE_SEND = "KEY_NOTICE_SEND";
        String KEY_FLAG_NOTICE_SEND = "KEY_FLAG_NOTICE_SEND";
        String KEY_NOTICE_DETAIL = "KEY_NOTICE_MONTNETS_DETAIL";
        /**
         * 签到预览 按钮
         * 待开始 重开 跳转预览 tag
         */
        public final int REFRESH_TAG_RECEIVE = 101;
        /**
         * 签到预览 按钮
         * 进行中 继续签到 跳转预览 tag
         */
        public final int REFRESH_TAG_SEND = 100;
        /**
         * 签到预览 tag
         */
        String KEY_SIGN_PREVIEW = "KEY_SIGN_PREVIEW";
        String KEY_SIGN_PREVIEW_TAG = "KEY_SIGN_PREVIEW_TAG";
        /**
         * 签到预览 五列数据bean
         */
        String KEY_SIGN_PREVIEW_BEAN = "KEY_SIGN_PREVIEW_BEAN";
        /**
         * 会议通知详情数据bean
         */
        String KEY_MEETING_NOTICE_DETAIL_RESPONSE = "KEY_MEETING_NOTICE_DETAIL_RESPONSE_MONENTES";
        /**
         * 通知公告新建/详情/群发短信里面的缓存
         */
        String KEY_NOTICE = "KEY_NOTICE_MONTNETS";
        /**
         * Receiver-list item kinds: 0x10 (16) marks a normal entry and 0x20 (32) the add button.
         * The two values differ, so one comparison tells them apart.
         */
        public final int TYPE_NORMAL = 0x10;
        /**
         * 添加接收人按钮
         */
        public final int TYPE_ADD = 0x20;

        /**
         * 添加接收人请求码
         */
        public final int REQUEST_CODE_CHOOSE_RECEIVER = 19;
        /**
         * 开启照片选择请求
         */
        public static final int REQUEST_IMAGE = 0x12;
        /**
         * 0x11 is 17 and REQUEST_IMAGE (0x12) is 18. Both differ from REQUEST_CODE_CHOOSE_RECEIVER
         * (19), so the three results can share one handler.
         */
        public static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 0x11;

        /* BIML SIGNTIMES 默认次数 */
        public final int FLAG_REMIND_TIMES = 0x22;

        /**
         * 0x23 (35) is one above FLAG_REMIND_TIMES (0x22, 34).
         */
        public final int FLAG_REMIND_BEFORE_MEETING = 0x23;

        /* SUCCESS FLAG FOR SIGN SETTING */
        public final String FLAG_SUCCESS = "0";
        /**
         * Keys that carry the notice type and the fragment to switch to. The type values follow
         * just below.
         */
        String KEY_NOTICE_TYPE = "KEY_NOTICE_TYPE_MONTNETS";
        String KEY_SWITCH_FRAGMENT = "KEY_SWITCH_FRAGMENT_MONTNETS";
        /**
         * The notice types are the strings "1" to "4", not ints, so compare them with equals
         * rather than ==.
         */
        String NOTICE_TYPE_MEETING = "1"; // 会议,新建,详情
        String NOTICE_TYPE_ACTIVITY = "2"; // 活动,新建,详情
        String NOTICE_TYPE_EXPRESS = "3"; // 记事(af),新建,详情
        String NOTICE_TYPE_FILE = "4"; // 发文通知(af),新建,详情
        /**
         * FOR 分享
         */
        String KEY_TEMPLATE_DESC = "KEY_TEMPLATE_DESC";

        /* 分享 bean */
        String KEY_SHARE_BEAN = "KEY_SHARE_BEAN_MONTNETS";

        /* 判断 页面来源 */
        String KEY_FROM_WHERE = "KEY_FROM_WHERE_montnets";

        String KEY_NOTICE_ID = "KEY_NOTICE_ID_MONTNETS";

        /* SharePerference 名称 缓存地址 */
        String KEY_CACHE_PREFERENCE = "KEY_CACHE_PREFERENCE";
        /**
         * Keys for the express mode and its extended form, next to the KEY_CACHE_PREFERENCE name
         * above.
         */
        String KEY_CACHE_EXPRESS_MODE = "KEY_CACHE_EXPRESS_MODE";
        String KEY_CACHE_EXPRESS_MODE_MORE = "KEY_CACHE_EXPRESS_MODE_MORE";
        /**
         * 值班密码的缓存
         */
        String KEY_LIVE_HOUSE_PASSWORD="KEY_LIVE_HOUSE_PASSWORD";
        String KEY_CREATE_MEETING_REQUEST = "KEY_CREATE_MEETING_REQUEST";


        /**
         * Public and private are the strings "1" and "2", so like the notice types they compare
         * with equals.
         */
        public static final String VALUE_PUBLIC = "1";
        public static final String VALUE_PRIVATE = "2";
        String KEY_PUBLIC_PRIVATE_LIVE = "KEY_PUBLIC_PRIVATE_LIVE";
        //BalanceCountBean
        String BALANCE_COUNT_BEAN="BALANCE_COUNT_BEAN";
        /**
         * The key text is lowercase camel case, unlike most keys in this group, so it must be
         * matched exactly as written.
         */
        String ALI_URL="aliUrl";


    }

    /*
     * 文件通知接口
     */
    public interface FileNotice {
        /**
         * File notice codes use the 20040 prefix, with the last three digits running from 001 to
         * 007.
         */
        String CREATE_FILE_NOTICE = "20040001"; // 新建文件通知
        String GET_RECV_FILE_NOTICE_DETL = "20040002"; // 已接收文件通知详情
        String GET_SEND_FILE_NOTICE_DETL = "20040003"; // 已发送发文文件详情（内部）
        String SEND_FILE_NOTICE_COMMENT = "20040004"; // 发文通知评论（内部）
        String SAVE_DRAFT_FILE_NOTICE = "20040005"; // 保存草稿
        String GAT_DRAFT_FILE_NOTICE = "20040006"; // 获取草稿
        String GAT_LOOK_FILE_NOTICE = "20040007"; // 查看通知
        /**
         * This code uses the 20010 meeting prefix even though it is listed with the file notice
         * codes.
         */
        String GET_MEETING_SUMMARY_ATTACH = "20010024"; // 获取会议记录附件
    }

    /**
     * -------------通讯录10020相关接口-------------
     */
    interface Contact {
        /**
         * Contact codes share the 10020 prefix of the heading and run from 001 to 010.
         */
        String UPDATE_PERSONAL_INFO = "10020001"; // 编辑个人信息
        String GET_PERSONAL_INFO = "10020002"; // 个人信息
        String CHECK_IS_APP_USER = "10020003"; // 检验是否通知王用户
        String ADD_FRIEND = "10020004"; // 添加好友
        String AGREE_FRIEND = "10020005"; // 更新好友状态
        String DEL_FRIEND = "10020006"; // 删除好友
        String GET_FRIENDLIST = "10020007"; // 获取好友列表
        String UPDATE_NICKNAME = "10020008"; // 好友备注
        String INVITE_NEW = "10020009"; // 邀请通知王
        String GET_IMID = "10020010"; // 获取IMID
    }

    /**
     * 部门接口
     */
    public interface Organization {
        /**
         * Department codes use the 10030 prefix, from 001 to 013.
         */
        String CREATE_ORGANIZATION = "10030001"; // 创建部门
        String ADD_CHILD_DEPT = "10030002"; // 添加子部门
        String DEL_CHILD_DEPT = "10030003"; // 删除子部门
        String UPDATE_CHILD_DEPT_NAEM = "10030004"; // 修改子部门名称
        String ADD_CHILD_DEPT_MEMBER = "10030005"; // 添加子部门成员
        String DEL_CHILD_DEPT_MEMBER = "10030006"; // 删除子部门成员
        String GET_ORGANIZATION_LIST = "10030007"; // 获取部门列表
        String SEARCH_DEPT_MEMBER_LIST = "10030008"; // 搜索部门成员
        String GET_DEPT_DETAIL = "10030009"; // 部门详情
        String UPDATE_DEPT_DETAIL = "10030010"; // 编辑部门详情
        String GET_DEPT_MEMBER_DETAIL = "10030011"; // 部门成员详情
        String UPDATE_DEPT_MEMBER_DETAIL = "10030012"; // 编辑部门成员详情

        /* 修改成员部门接口 */
        String UPDATE_MEMBER_TO_DEPT = "10030013";

        /* 群组接口 */
        String CREATE_GROUP = "10040001"; // 创建群组
        /**
         * Group codes switch to the 10040 prefix while staying in this interface.
         */
        String DEL_GROUP = "10040002"; // 删除/解散群组
        String UPDATE_GROUP_NAME = "10040003"; // 修改群组名
        String DEL_GROUP_MEMBER = "10040005"; // 批量删除群成员
        String GET_GROUP_LIST = "10040006"; // 获取群组列表
        String SEARCH_GROUP_LIST = "10040007"; // 模糊搜索群组
        String GET_GROUP_MEMBER_LIST = "10040008"; // 根据群组ID获取群成员列表信息
        String GET_GROUP_MEMBER_LIST_SEARCH = "10040009"; // 搜索群成员列表
        String ADD_GROUP_MEMBER = "10040010"; // 添加群成员
        String GMEMBER_UPDATE_GNAME = "10040011"; // 群成员重命名群组
        String GCREATER_UPDATE_GNAME = "10040012"; // 群创建者重命名群组
        String CREATE_GROUP_BY_NOTICE = "10040013"; // 引用通知/缴费宝创建群组
        String GET_GROUP_INFO = "10040014"; // 群组详情
        String DEL_GROUP_OUT = "10040015"; // 退出群组
        String SEND_GROUP_SMS = "10040017";
    }

    /**
     * ----------会议通知20010相关接口-------------
     */
    public interface MeetingServer8899 {
        /********************************* 通知公告模块相关 ************************************/
        String ACTIVITY_REPORT_NAME = "20030003"; // 上报报名参会人员
        /**
         * Activity codes here share the 20030 prefix; the meeting codes further down use the 20010
         * prefix.
         */
        String ACTIVITY_SIGN = "20030004"; // 通知公告-上报签到参会人员
        String ACTIVITY_VERIFY_REPORT_NAME = "20030007"; // 签到报名校验

        /********************************* 会议通知模块相关 ************************************/
        /**
         * 确认是否参会
         */
        String CONFIRM_ATTEND_MEETING_OR_NOT = "20010007";
        /**
         * 会议通知-查询统计列表
         */
        String MEETING_NOTICE_DETAIL_SIGN = "20010016";
        /**
         * 会议通知-释放会议纪要评论
         */
        String RELEASE_MEETING_SUMMARY_COMMENT = "20010011";
        /**
         * 会议通知-查询会议纪要评论
         */
        String QUERY_MEETING_SUMMARY_COMMENT = "20010017";
        /**
         * 会议通知-查询会议纪要
         */
        String QUERY_MEETING_SUMMARY = "20010018";
        /**
         * 会议通知-查询记事列表
         */
        String QUERY_NOTICE_LIST = "20010013";
        /**
         * 会议通知-根据参数查询记事列表
         */
        String QUERY_NOTICE_LIST_BY_PARAMS = "20010030";
        /**
         * 会议通知-上报会议纪要
         */
        String UPLOAD_MEETING_SUMMARY = "20010009";
        /**
         * 会议通知-开始直播
         */
        String START_LIVE = "20010019";
        /**
         * 会议通知-获取未读记事条数
         */
        String GET_NOTICE_UNREAD_COUNT = "20010032";
        String GET_LIVE_INFO = "20010023";
        /** 会议详情-近场邀请 */
        String INVITE_CHARTS = "10010021";
        String GET_SIGN_TIMES = "20010035";
        /** 参会人员列表 */
        String SEARCH_SIGN_PERSIONS = "20010034";
        /**
         * 如果个人在参会人员里则开始参加会议
         */
        String MEETING_NOTICE_DETAIL_ATTEND_MEETING = "20010015";
        /**
         * 群聊获取直播信息
         */
        String GET_LIVE_INFO_4_GROUP_CHAT = "20000011";

        /********************************* 云盘模块相关 ************************************/
        /** 云盘 拉取封面 */
        String PULL_ACTIVITY_NOTICE_DAUM = "20030009";
        /** 云盘 上传封面 */
        String UPLOAD_LIVE_COVER = "20030015";
        /** 云盘 直播缩略图 缩略图拉取 */
        String QUERY_LIVE_COVER = "20030016";
        /** 云盘 活动详情 */
        String ACTIVITY_NOTICE_DETAIL_REPORT_NAME = "20030006";
        /** 云盘 活动详情 签到 */
        String ACTIVITY_NOTICE_DETAIL_SIGN = "20030011";
        /** 云盘 活动详情 发送详情 */
        String GET_ACTIVITY_NOTICE_SEND_DETAIL = "20030010";

        /*部分循坏或者刷新数据*/
        /**
         * 会议通知-查询统计列表
         */
        String MEETING_NOTICE_DETAIL_SEND_DETAIL = "20010014";

    }
    /**
     * 盘古云服务器
     */
    interface PanguCloud {

        /** HLS 格式RUL 前缀 */
        String LIVE_URL_PREFIX = "http://portal.facebac.com/mediashare/shareliveurl?liveid=";
        /** openApi 的 URL */
        String PAN_GU_URL = "http://open.facebac.com/api/";
        /** 盘古云ROOT 用户username */
        String PAN_GU_USER_NAME = "live-account@mail.example";
        /** 盘古云ROOT 用户password */
        String PAN_GU_PASSWORD = "YOUR_PAN_GU_PASSWORD";
        /** 推流地址 */
        String RTMP_LIVE_RUL = "montnets_RTMP_LIVE_RUL";
        /** 录播地址 */
        String M3U8_LIVE_URL = "montnets_M3U8_LIVE_URL";
        /** 直播ID */
        String LIVE_ID = "montnets_LIVE_ID";
        /** 盘古云 TOKEN */
        String TOKEN = "pan_gu_cloud_token";
    }

    /**
     * 发文通知
     */
    public interface Camera {
        /* 附件地址 */
        public final String FILE_PATH = "FILE_PATH_montnets";
        /* 相机来源 */
        public final String CAMERA_CODE_KEY = "CAMERA_CODE_KEY";
        /* 用户头像从系统本地相册和相机 */
        public static final int ALBUM_CODE = 0x101;
        /**
         * 0x100 is 256 and ALBUM_CODE (0x101) is 257. 256 is also the value of
         * systemManager.FROM_WHERE_RELOGIN and Address.REQUEST_CODE_ADDRESS.
         */
        public static final int CAMERA_CODE = 0x100;
        /* 电子签名drawableURL */
        public final String DEAWABLE_PATH = "DRAEABLE_PATH_montnets";
        /* 使用系统相机要指定扩展卡的路径 时间命名xxx.jpg */
        public static final String PERSONAL_HEAD_PHOTO_NAME = Config.DirPath
                + "image/personal_head.png";

        /* 个人头像剪切存放在这里 */
        public static final String PERSONAL_HEAD_PHOTO_NAME_CLIP = Config.DirPath
                + "image/personal_head_clip.png";


    }

    /**
     * 微信支付配置APPID KEY
     */
    interface PAY {
        public static final String APP_ID = "YOUR_WECHAT_APP_ID";
        /**
         * Keys for passing payment results: a success state, a jump after success and a payment
         * status.
         */
        public static final String PAY_STATE_SUCCESS = "PAY_STATE_SUCCESS";
        public static final String PAY_JUMP_SUCCESS = "PAY_JUMP_SUCCESS";
        public static final String PAY_ALI_STUTAS = "PAY_ALI_STUTAS";
    }

    /**
     * 最新版本前缀
     */
    String EXTRA_BUNDLE = "launchBundle";

    /**
     * 获取token的key
     */
    String QRCODE_KEY="YOUR_QRCODE_KEY";
    /**下载路径*/
    String DOWNLOAD_FILE_NAME="DOWNLOAD_FILE_NAME";
  /** 一级缓存*/
    interface DataCache{
        /**本地缓存的文件名*/
        String SENDEXPRESS="sendExpressNoticeDetail";
        /**
         * The cache file names come in send and receive pairs for express and file notices, plus
         * one for addresses; Cache sets the count at 20.
         */
        String RECEEXPRESS="receExpressNoticeDetail";
        String SENDFILE="sendFileNoticeDetail";
        String RECEFILE="receFileNoticeDetail";
        String ADDRESS="address";
        /*缓存数量*/
        int Cache=20;
    }
 /**
  * Keys for exchanging a picked address: the request code 256 and one string key each for address,
  * name, coordinates, city detail, point of interest and route type.
  */
 interface Address{
    int REQUEST_CODE_ADDRESS=256;
     String ADDRESS = "address";
     String NAME = "name";
     String LATLNG = "latlng";
     String CITYDETAIL = "citydetail";
     String POI = "POI";
     String CALCULATEROUTETYPE = "calculateroutetype";
 }
}
