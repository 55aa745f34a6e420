/*
 * Holds the app's server addresses as public static strings, each built by joining a base address
 * with an endpoint path. Two bases can be set through the system properties spupool.mPath and
 * spupool.mNEWPath, which are read once when the class loads; the other bases are literals. Fields
 * initialise in textual order, so each derived address is fixed from whatever its base held at
 * that moment, and a later change to a base alone does not reach it. setPath rewrites every public
 * string field that starts with the current mPath. This moves the url-based and mPath-based
 * addresses together, and leaves those on other bases unchanged unless their text happens to share
 * that prefix.
 */
package com.calderia.spupool.utils;

/**
 * Every field is public, static and not final, so any caller can read or reassign it. setPath
 * depends on that, since setting a static final field through reflection throws. A derived field
 * never recomputes itself, so assigning mPath directly leaves url and every endpoint built on it
 * pointing at the old server.
 */
public class Path {
    //服务器地址可用系统属性 spupool.mPath / spupool.mNEWPath 指定
    public static String mPath = System.getProperty("spupool.mPath", "http://backend.example/spu_superMining/");

    public  static String  port = "8888";

    /**
     * Equal to mPath when the class loads, so each endpoint below that is built as url plus a path
     * starts with mPath; for example, login is mPath followed by "/v1/user/login". That shared
     * prefix is what setPath matches on.
     */
    public static String url = mPath+"";

    /**
     * A literal, not built from mPath, so setPath moves it only if its text happens to begin with
     * the current mPath; the same holds for exchangeGroup, hipkoo and imgPath.
     */
    public static String webUrl = "https://www.portal.example/";

    //找回密码
    public static String findpwd = url+"/user/findpwd";

    //获取验证码
    public static String getVerCode = url+"/v1/user/getVerCode";

    //注册
    public static String register = url+"/v1/user/register";

    //登录
    public static String login = url+"/v1/user/login";

    //重置密码
    public static String resetPassword = url+"/v1/user/resetPassword";

    //协议
    public static String agreement = url+"/v1/user/agreement";

    //钱包
    public static String historicalRecords = url+"/v1/wallet/HistoricalRecords";
    /**
     * These endpoints rely on url already holding its value, which Java guarantees only because
     * url is declared above them. A field built from url but declared before it would read null,
     * and its text would start with "null".
     */
    public static String exchangeSPG = url+"/v1/wallet/exchangeSPG";
    public static String getAssets = url+"/v1/wallet/getAssets";
    public static String getUserInformation = url+"/v1/wallet/getUserInformation";
    public static String selectDetailsOfTransactionRecords = url+"/v1/wallet/selectDetailsOfTransactionRecords";
    public static String selectTransactionRecord = url+"/v1/wallet/selectTransactionRecord";

    //个人中心
    public static String getPurchase = url+"/v1/my/getPurchase";
    public static String getRecharge = url+"/v1/my/getRecharge";
    public static String getTransfer = url+"/v1/my/getTransfer";
    public static String getMining = url+"/v1/my/getMining";
    public static String updateUser = url+"/v1/my/updateUser";
    /**
     * Though listed with the personal-centre calls, this address is under /v1/user/ rather than
     * /v1/my/, as is uploadIdcard below.
     */
    public static String updateHeadImage = url+"/v1/user/updateHeadImage";
    public static String getPurchaseTime = url+"/v1/my/getPurchaseTime";
    public static String getRechargeTime = url+"/v1/my/getRechargeTime";
    public static String getTransferTime = url+"/v1/my/getTransferTime";
    public static String getMiningTime = url+"/v1/my/getMiningTime";
    public static String uploadIdcard = url+"/v1/user/uploadIdcard";



    //主页
    public static String bannerList = url+"/v1/banners/bannerList";
    public static String coinPriceList = url+"/v1/coinprice/coinPriceList";
    /**
     * Unlike the rest of its group, this path has no /v1 segment, so it is url followed directly
     * by /config/getConfig.
     */
    public static String getConfig = url+"/config/getConfig";

    //协议
    public static String registAgreement = mPath+"/regist_agreement.html";
    /**
     * Built from mPath rather than url. The two strings are equal at load, and setPath treats both
     * the same because each starts with the current mPath.
     */
    public static String registEnAgreement = mPath+"/regist_agreement_en.html";

    //交易所地址
    public static String exchangeGroup = "https://www.portal.example/";

    //关闭挖矿
    public static String saveToWallet= url+"/v1/mining/saveToWallet";
    //挖矿总数量
    public static String getTotalMining= url+"/v1/mining/getTotalMining";
    //挖矿排行榜
    public static String queryRankList= url+"/v1/mining/queryRankList";
    //查询注册时的服务器列表
    public static String queryServerList= url+"/v1/mining/queryServerList";
    //为用户添加币种
    public static String addCurrency= url+"/v1/user/addcurrency";
    //查询我的币币交易数据
    public static String getPurchasePage= url+"/v2/my/getPurchasepage";
    //查询我的充值数据
    public static String getRechargePage= url+"/v2/my/getRechargepage";
    //查询我的内转数据
    public static String getTransferPage= url+"/v2/my/getTransferpage";
    //查询我的挖矿数据
    public static String getMiningPage= url+"/v2/my/getMiningpage";
    //查询我的转账数据
    public static String getTransferpage= url+"/v2/my/getTransferpage";
    //查询当前周期交易情况（币币交易数据）
    public static String getPurchaseTimePage= url+"/v2/my/getPurchaseTimepage";
    //查询当前周期交易情况（充值数据）
    public static String getRechargeTimePage= url+"/v2/my/getRechargeTimepage";
    //查询当前周期交易情况（内转数据）
    public static String getTransferTimePage= url+"/v2/my/getTransferTimepage";
    //查询当前周期交易情况（挖矿数据）
    public static String getMiningTimePage= url+"/v2/my/getMiningTimepage";
    //查询我的转账数据(商城转账后调用)
    public static String getRecordTransferOutpage= url+"/v2/my/getRecordTransferOutpage";



    //查询所有币种
    public static String getCoins= url+"/coin/getcoins";
    //获取资产总资和折合价格
    public static String getAll= url+"/config/getAll";
    //币币转账
    public static String userTransferAccounts= url+"/recordTransfer/transferAccounts";
    //币币交易记录
    public static String getListByPage= url+"/recordTransfer/getListByPage";
    //币币交易
    public static String exchange= url+"/recordPurchase/exchange";
    //用户登录
    public static String userLogin= url+"/users/login";
    //上传图片
    public static String uploadImg= url+"/image/uploadImg";
    //用户注册
    public static String userRegister= url+"/users/register";
    //获取图形验证码
    public static String getImgCode= url+"/code/getImgCode";
    //查询最近交易对象
    public static String recentRecords= url+"/recordTransfer/recentRecords";
    //根据用户id查询用户信息
    public static String getUser = url+"/users/getUser";
    //修改用户登录密码
    public static String updatePassword = url+"/users/updatePassword";
    //修改用户支付密码
    public static String updatePayPassword = url+"/users/updatePayPassword";
    //查询充值记录
    public static String recordRechargeList = url+"/recordRecharge/recordRechargeList";
    //查询币币交易记录
    public static String selectPurchasepage = url+"/recordPurchase/selectPurchasepage";
    //查询用户资产
    public static String getUserAssets = url+"/userAssets/getUserAssets";
    //查询转账记录 和 币币交易记录详细信息
    public static String selectDetailsOfTransactionRecord = url+"/recordTransfer/selectDetailsOfTransactionRecords";
    //获取币种对应 地址
    public static String getTransferAddress = url+"/userAssets/getTransferAddress";
    //编辑用户信息
    public static String editUserInformation = url+"/usersDetail/editUserInformation";
    //为用户添加币种
    public static String addcurrency = url+"/userAssets/addcurrency";

    //用户信息实名认证
    public static String realNameAuthentication = url+"/usersDetail/realNameAuthentication";

    //找回密码
    public static String retrievePassword = url+"/users/retrievePassword";

    //查询设备排名
    public static String miningRanking = url+"/mining/miningRanking";

    //发起挖矿
    public static String openMining = url+"/mining/openMining";

    //用户commonwallet转账到外部eth/eos钱包
    public static String ethOutTransfer = url+"/v1/outTransfer/ethOutTransfer";
    //【到商城】查询数据
    public static String getToAddressByPage = url+"/tramsferOut/getToAddressByPage";
    //获取设备列表
    public static String getDevices = url+"/userDevice/getDevices";

    //设置设备自动续费
    public static String serverRecharge = url+"/userDevice/serverRecharge";

    //获取充值套餐服务
    public static String getRechargeMeal = url+"/userDevice/getRechargeMeal";


    //用户commonwallet转账到外部eth/eos钱包
    public static String sendToAddress = url+"/transferOut/sendToAddress";

    //绑定设备
    public static String bindingDevice = url+"/userDevice/bindingDevice";

    //请求短信验证码
    public static String getCode = url+"/code/getCode";
    //币币内部转账
    public static String transferAccounts = url+"/recordTransfer/transferAccounts";
    //发起对外转账
    public static String outTransfer = url+"/tramsferOut/sendToAddress";
    //查询挖矿日志
    public static String getMiningLogByPage = url+"/mining/getMiningLogByPage";
    //获取对应币种公告
    public static String getNotices = url+"/notice/getNotices";
    //开通锁定
    public static String addLock = url+"/deviceLock/addLock";
    //查询锁头配置类型
    public static String getLockConfig = url+"/deviceLock/getLockConfig";
    //查询锁头日志
    public static String getLockLog = url+"/deviceLock/getLockLog";

    // 设备自动续费
    public static String getserviceRecharge = url+"/userDevice/getserverRecharge";

    //查询节点用户信息
    public static String viewRefereeUserNode = url+"/refereeUser/viewRefereeUserNode";

    //查询节点收益记录
    public static String performanceRecord = url+"/refereeUser/performanceRecord";

    //云挖矿设备激活
    public static String cloudMningDeviceActivation = url+"/cloudMineDevice/cloudMningDeviceActivation";

    //释放设备进行挖矿
    public static String cloudMningDeviceRelease = url+"/cloudMineDevice/cloudMningDeviceRelease";

    //查询云挖矿设备列表
    public static String getClounMineDevice = url+"/cloudMineDevice/getClounMineDevice";

    //查询云挖矿设备配置
    public static String getClounMineDeviceConfig  = url+"/cloudMineDevice/getClounMineDeviceConfig";

    //修改设备名称
    public static String updateUserDeviceName = url+"/ghUserDevice/updateUserDeviceName";

    //查询父节点信息
    public static String getSuperNoteStatistics = url+"/refereeUser/getSuperNoteStatistics";
    //设置解锁
    public static String unLockCloudDevice = url+"/cloudMineDevice/unLockCloudDevice";
    //设置锁定
    public static String lockCloudDevice = url+"/cloudMineDevice/lockCloudDevice";
    //查询云设备配置
    public static String getClounDeviceConfig = url+"/cloudMineDevice/getClounDeviceConfig";
    //获取锁头日志表数据
    public static String getCloundLockLog = url+"/cloudMineDevice/getLockLog";

    /**
     * 支持 参数父节点
     */
    public static String hipkoo = "http://www.shop.example/app/index.php?i=7&c=entry&m=ewei_shopv2&do=mobile";


    /**
     * 新的接口地址四个
     *
     */
    public static String mNEWPath = System.getProperty("spupool.mNEWPath", "http://backend.example:");

    //聊天接口
    public static String CHATPath = mNEWPath  + "8081/";
    //融云接口
    public static String rongyunPath  = mNEWPath  + "8085/";

    //ROOM TOKEN 获取
    public static String GETROOMTOKEN  = rongyunPath + "rongyun/getUserToken";
    //添加好友
    public static String CHAT_ADDRRIEND  = CHATPath + "friend/applyFriend";
    //查找好友
    public static String CHAT_FINDRRIEND = CHATPath + "friend/findFriendList";
    //查找团队好友
    public static String CHAT_CLUBFINDRRIEND = CHATPath + "friend/getFriendsByClub";
    //查找请求好友
    public static String CHAT_REQUESTRRIEND = CHATPath + "friend/findApply";
    //查找好友
    public static String CHAT_SEARCHRRIEND = CHATPath + "friend/findStranger";
    //好友同意 拒绝
    public static String CHAT_AGREERRIEND = CHATPath + "friend/agree";
    //删除好友
    public static String CHAT_DELRRIEND = CHATPath + "friend/deleteFriend";
    //获取好友信息
    public static String CHAT_USERDETAIL= CHATPath + "friend/findFriendDetail";
    //获取陌生人信息
    public static String CHAT_StrangerDETAIL= CHATPath + "friend/findStrangerDetail";
    //更新昵称
    public static String CHAT_UPDANICK= CHATPath + "friend/updateMyNickName";
    //更新相互好友昵称
    public static String CHAT_UPDATENICKRIEND= CHATPath + "friend/updateNickname";
   //创建群聊
    public static String CHAT_ADDGROUP= CHATPath + "group/createGroup";
    //查找群聊
    public static String CHAT_FINDGROUP= CHATPath + "group/findGroups";
    //查询团队群聊用户
    public static String CHAT_FINDGROUPMEMBER= CHATPath + "group/memberList";
    //退群
    public static String CHAT_SIGNOUTGROUP= CHATPath + "group/singOutGroup";
    //拉人入群
    public static String CHAT_INVITIONGROUP= CHATPath + "group/batchInsertGroup";
    //踢人
    public static String  CHAT_DELGROUPMEMBER= CHATPath + "group/batchDeleteGroup";
    //支付宝支付
    public static String TAsk_PAY_URL    = rongyunPath + "api/Android/pay";
    /**
     * Built on rongyunPath, which is mNEWPath plus "8085/". The default mNEWPath ends in a colon,
     * so each port literal supplies the digits and the trailing slash, and this field appends
     * api/Android/generateSignature after them.
     */
    public static String Re_TAsk_PAY_URL    = rongyunPath + "api/Android/generateSignature";
















    //首页查询接口
    public static String CHAT_FINDINDEX  = CHATPath + "index/homePage";

    /**
     * A literal ending in a slash; the folder names below are appended with no further slash, so
     * imgPath_CLUB ends in "/club" with no trailing separator.
     */
    public static String imgPath="https://images.example/";
    public static String imgPath_CLUB    = imgPath          + "club";
    public static String imgPath_TEAM    = imgPath          + "team";
    public static String imgPath_CHATGROUP = imgPath        + "chat";
    //盟约接口
    //赛事列表
    public static String EVENT_LIST   = rongyunPath  + "contest/queryList";
    //赛详情
    public static String EVENT_DETAIL    = rongyunPath  + "contest/queryDetail";
    //报名
    public static String EVENT_SIGNUP    = rongyunPath  + "contest/apply";
    //获取我进行中
    public static String EVENT_MY_GOON    = rongyunPath  + "contest/queryMyPreContest";
    //我报名
    public static String EVENT_MY_WAIT     = rongyunPath  + "contest/queryFutureContest";
    //获取我的历史
    public static String EVENT_MY_HISTORY      = rongyunPath  + "contest/queryHistoryContest";

    /**
     * The club endpoints, like the contest ones above, share rongyunPath, so they go to port 8085
     * rather than to the 8081 chat base.
     */
    public static String CLUB_LIST  = rongyunPath + "club/getNearbyClub";
    public static String CLUB_CREATE  = rongyunPath + "club/create";
    public static String CLUB_MY  = rongyunPath + "club/getClubByUserId";
    public static String CLUB_DETAIL  = rongyunPath + "club/clubDetail";
    public static String CLUB_MEMBER  = rongyunPath + "club/getClubMembers";
    public static String CLUB_JOIN  = rongyunPath + "club/joinClub";
    public static String CLUB_QUITCLUB  = rongyunPath + "club/quitClub";
    public static String CLUB_UPDECLUB  = rongyunPath + "club/updateClub";
    public static String CLUB_DISCLUB  = rongyunPath + "club/dismissClub";
    //查询团队消息
    public static String CLUB_MESSAGE  = rongyunPath + "clubMessage/getClubMessage";
    //清空团队消息
    public static String CLUB_CLEANMESSAGE  = rongyunPath + "clubMessage/cleanMessageList";
    //同意拒绝团队消息
    public static String CLUB_REUESTMESSAGE  = rongyunPath + "clubMessage/agreeOrRefuseMessage";


    //端口  8088
    public static String urlsPathTeam      = mNEWPath  + "8088/";
    //创建团队
    public static  String TEAM_CREATE  = urlsPathTeam + "organizeTeam/createTeam";
    //获取我的团队
    public static  String TEAM_MYTEAM  = urlsPathTeam + "organizeTeam/myTeam";
    //获取我的团队好友
    public static  String TEAM_MYTEAMMEMBER  = urlsPathTeam + "organizeTeam/findFriendList";
    //获取团队信息
    public static  String TEAM_TEAMDETAIL  = urlsPathTeam + "organizeTeam/getTeamInfo";
    //获取附件团队
    public static  String TEAM_NEARTEAM  = urlsPathTeam + "organizeTeam/getNearbyTeam";
    //获取附近成员
    public static  String TEAM_NEARMEMBER  = urlsPathTeam + "organizeTeam/getUserPositionSave";
    //解散团队
    public static  String TEAM_DISSOLUT  = urlsPathTeam + "organizeTeam/dissolutionTeam";
    //离开团队
    public static  String TEAM_OUT  = urlsPathTeam + "organizeTeam/signOutTeamByUserId";
    //发出邀请
    public static  String TEAM_INVITATION  = urlsPathTeam + "organizeTeam/insertTeamUser";
    //创建聊天
    public static  String TEAM_TEAMCHAT  = urlsPathTeam + "zdRongyun/createTeam";
    //删除团队成员
    public static  String TEAM_MOVEOUTTEAM  = urlsPathTeam + "organizeTeam/batchDeleteForIds";
    //修改团队位置
    public static  String TEAM_UPDATETEAM  = urlsPathTeam + "organizeTeam/updateTeamPosition";
    //添加团队成员
    public static  String TEAM_ADDTEAM  = urlsPathTeam + "organizeTeam/batchInsertMember";
    //查询是否是好友
    public static String CHAT_TEAMFINDRRIEND  = urlsPathTeam + "organizeTeam/getFriendsByTeam";



    //学院端口8089
    public static String urlsPathSCHOOL      = mNEWPath  + "8089/";

    //获取学院数据
    public static  String SCHOOL_DATA  = urlsPathSCHOOL + "school/getVidData";
    //分享接口
    public static  String SCHOOL_SHARE_UP  = urlsPathSCHOOL + "school/shareVidSucc";
    //微信支付
    public static  String PAY_WCCHAT  = CHATPath + "app/tenpay/prepay";

    //TASK个人历练

    //任务使用8081端口
    //任务使用8082端口

    public static String mTaskPaths  =  "http://192.168.1.216:";

    /**
     * Built from mTaskPaths, a literal rather than a system property. Unlike CHATPath it has no
     * trailing slash, so any path appended to it must start with one; the task endpoints below are
     * built on CHATPath instead.
     */
    public static  String taskPath = mTaskPaths + "8082";


    //接口
    //个人任务列表
    public static  String TACK_MY  = CHATPath + "sputaskuser/selectfindMyTask";
    //个人验证
    public static  String TASK_USER_VERTIFY = CHATPath + "sputaskuser/verificationTask";
    //个人接取任务扣款
    public static  String TASK_ONE_VERTIFY  = CHATPath + "sputaskuser/verification";
    //个人支付宝充值糖果
    public static  String TASK_CAN_PAY  = CHATPath + "candy/pay";
    //个人任务历史
    public static  String TACK_HISTORY  = CHATPath + "sputaskuser/historyTask";
    //个人任务状态
    public static  String GET_OTHER_TASK  = CHATPath + "sputaskuser/otherTasks";
    //个人任务试练
    public static String TASK_TRIAL_VERTIFY  = CHATPath + "sputaskuser/trialtask";
    //个人任务糖果更新
    public static String TACK_UPDACANDY  = CHATPath + "sputaskuser/taskProgress";
    //个人任务状态更新
    public static String UPDATE_SUGAR_TASK  = CHATPath + "sputaskuser/candyCalculation";
    //获取我个人的糖果
    public static  String MY_CANDY  = CHATPath + "mycandy/MyUserCandy";
    //提出给银行
    public static  String OUT_CANDY  = CHATPath + "outcandy/pay";
    //和我家族的状况
    public static  String MY_TEAM  = rongyunPath + "userTeam/myTeam";

    //我家族的糖果状况
    public static  String MY_ACTIVE  = CHATPath + "myactive/MyActiveDetail";

    /**
     * Swaps the mPath prefix of every matching public field for addr. Copying mPath into old
     * before the loop matters, because mPath is itself one of the fields rewritten and the loop
     * visits fields in no fixed order; without the copy, fields visited after mPath would be
     * matched against addr instead. Calling it twice chains: the second call matches on the first
     * call's addr.
     */
    public static void setPath(String addr) {
        // Every address built from the old mPath is moved to the new one.
        String old = mPath;
        try {
            // getFields returns public fields only, and that includes the static ones declared
            // here.
            for (java.lang.reflect.Field field : Path.class.getFields()) {
                // A null target is allowed because each field is static.
                Object value = field.get(null);
                // The instanceof test also skips a field whose value is null. Matching is by plain
                // prefix, so a field on another base is moved too if its text happens to begin
                // with old.
                if (value instanceof String && ((String) value).startsWith(old)) {
                    // The prefix is cut by its length and replaced. For example, getConfig holds
                    // old plus "/config/getConfig" and becomes addr plus "/config/getConfig";
                    // mPath and url, whose text equals old, become exactly addr.
                    field.set(null, addr + ((String) value).substring(old.length()));
                }
            }
        } catch (IllegalAccessException e) {
            // If a field cannot be set, the error is printed and the loop ends there, so fields
            // already visited hold the new prefix while the rest keep the old one.
            e.printStackTrace();
        }
    }
}
