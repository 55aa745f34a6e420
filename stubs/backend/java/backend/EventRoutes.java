// Part of the backend stand-in: events, tasks, business school.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.map;

/** Routes for events, tasks, business school, on the state of {@link Backend}. */
public final class EventRoutes {

    private static final Map<Backend, EventRoutes> INSTANCES = new HashMap<>();
    /** The WeChat app id the app is registered with (PaymentHelper checks it). */
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** The merchant key the stand-in signs WeChat pay orders with. */
    private static final String MERCHANT_KEY = "spupool-pay-key!";
    private static final String[] TIER_NAMES = {"试炼行者", "青铜行者", "白银行者", "黄金行者", "铂金行者",
            "黄钻行者", "蓝钻行者", "黑钻行者", "星耀行者", "王者行者"};
    private static final String[] TIER_REWARD = {"1", "0.13", "0.3", "0.5", "1.8", "3", "4.2", "15", "29", "65"};
    private static final int[] TIER_PRICE = {0, 20, 50, 100, 300, 500, 1000, 3000, 5000, 10000};
    private static final int[] TIER_LIVENESS = {0, 5, 10, 30, 50, 100, 200, 300, 500, 600};
    static final int TASK_DAYS = 31;

    private final Backend backend;

    /** A contest; the app only reads contests, sign-ups are made through the app. */
    static final class Contest {
        int id;
        String name;
        String advertise;
        String place;
        Date start;
        Date end;
        final Map<Integer, Map<String, Object>> applicants = new LinkedHashMap<>();
    }

    final List<Contest> contests = new ArrayList<>();

    /** A user's walking task (one tier for 31 days). */
    static final class Task {
        int tier;
        int days;
        BigDecimal candy = BigDecimal.ZERO;
        int steps;
        boolean done;
    }

    /** Per user: the task in hand, past tasks, steps, trial order state. */
    static final class Walker {
        Task task;
        final List<Task> history = new ArrayList<>();
        LocalDate stepDay;
        int todayStep;
        BigDecimal todayCandy = BigDecimal.ZERO;
        long sumStep;
        int liveness;
        boolean trialTaken;
    }

    private final Map<Integer, Walker> walkers = new HashMap<>();
    /** WeChat prepay orders: prepay id → user id. */
    final Map<String, Integer> prepayOrders = new LinkedHashMap<>();
    final List<Map<String, Object>> school = new ArrayList<>();
    /** Share reports: school item id → user ids. */
    final Map<Integer, List<Integer>> shares = new HashMap<>();

    private EventRoutes(Backend backend) {
        this.backend = backend;
    }

    /** The routes' state on backend (for tests). */
    public static synchronized EventRoutes of(Backend backend) {
        return INSTANCES.get(backend);
    }

    static void install(Backend b) {
        EventRoutes r = new EventRoutes(b);
        synchronized (EventRoutes.class) {
            INSTANCES.put(b, r);
        }
        r.seed();
        b.other("/contest/queryList", call -> r.contestList(call));
        b.other("/contest/queryDetail", call -> r.contestDetail(call));
        b.other("/contest/apply", call -> r.apply(call));
        b.other("/contest/queryMyPreContest", call -> r.myContests(call, 0));
        b.other("/contest/queryFutureContest", call -> r.myContests(call, -1));
        b.other("/contest/queryHistoryContest", call -> r.myContests(call, 1));
        b.other("/sputaskuser/taskProgress", call -> r.progress(call));
        b.other("/sputaskuser/verificationTask", call -> r.verifyTask(call));
        b.other("/candy/pay", call -> r.candyPay(call));
        b.other("/sputaskuser/verification", call -> r.verifyTrial(call));
        b.other("/api/Android/pay", call -> r.prepay(call));
        b.other("/api/Android/generateSignature", call -> r.signPay(call));
        b.other("/sputaskuser/selectfindMyTask", call -> r.myTask(call));
        b.other("/sputaskuser/historyTask", call -> r.history(call));
        b.other("/sputaskuser/candyCalculation", call -> r.candyCalculation(call));
        b.other("/index/homePage", call -> r.homePage(call));
        b.other("/school/getVidData", call -> r.schoolData(call));
        b.other("/school/shareVidSucc", call -> r.shareUp(call));
    }

    /** Only what the app merely reads: contests (one under way, one to come, one past) and school items. */
    private void seed() {
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        addContest("春季万步挑战赛", "每天一万步，赢取糖果大奖", "线上", new Date(now - 2 * day), new Date(now + 5 * day));
        addContest("城市徒步大会", "和跑友一起走遍城市", "人民广场", new Date(now + 3 * day), new Date(now + 4 * day));
        addContest("冬季健步走", "冬日健步，强身健体", "滨江公园", new Date(now - 30 * day), new Date(now - 20 * day));
        String host = "http://school.example/";
        addSchool(0, "新手如何领取任务", "视频讲解任务领取流程", host + "v1.jpg", host + "v1.mp4", "", 95);
        addSchool(0, "糖果的用途", "糖果可以做什么", host + "v2.jpg", host + "v2.mp4", "", 130);
        addSchool(1, "每日健步小知识", "走路的好处", host + "a1.jpg", host + "a1.mp3", "", 60);
        addSchool(1, "如何提高活跃度", "活跃度的来源", host + "a2.jpg", host + "a2.mp3", "", 75);
        addSchool(2, "新手指南：注册与实名", "", host + "g1.jpg", "", "注册后请先完成实名认证，再领取任务。", 0);
    }

    private void addContest(String name, String advertise, String place, Date start, Date end) {
        Contest c = new Contest();
        c.id = contests.size() + 1;
        c.name = name;
        c.advertise = advertise;
        c.place = place;
        c.start = start;
        c.end = end;
        contests.add(c);
    }

    private void addSchool(int type, String title, String describe, String cover, String url, String context, int duration) {
        school.add(map("id", school.size() + 1, "type", type, "title", title, "describe", describe, "coverImg", cover,
                "url", url, "context", context, "createTime", "2026-12-01 10:00:00", "duration", duration));
    }

    // ---- replies of the chat/Rong/school servers {status, rtnCode, msg, data} ----

    private static Map<String, Object> reply(int code, String msg, Object data) {
        return map("status", code, "rtnCode", code, "msg", msg, "data", data);
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static int intParam(Backend.Call call, String name, int orElse) {
        try {
            return Integer.parseInt(call.param(name).trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    private static <T> List<T> page(List<T> all, Backend.Call call) {
        int size = Math.max(1, intParam(call, "pageSize", 20));
        int from = Math.max(0, (intParam(call, "pageNumber", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Contest contest(String id) {
        for (Contest c : contests) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    // ---- events ----

    private synchronized Object contestList(Backend.Call call) {
        List<Object> list = new ArrayList<>();
        for (Contest c : page(contests, call)) {
            list.add(map("contestId", c.id, "contestName", c.name, "contestAdvertise", c.advertise, "sumCount", c.applicants.size()));
        }
        return reply(200, "成功", map("list", list));
    }

    private synchronized Object contestDetail(Backend.Call call) {
        Contest c = contest(call.param("contestId"));
        if (c == null) {
            return reply(500, "赛事不存在", "");
        }
        return reply(200, "成功", map("contestImageUrl", "http://contest.example/" + c.id + ".jpg",
                "detailIamgeUrl", "http://contest.example/" + c.id + "_detail.jpg", "contestName", c.name,
                "starttime", time(c.start), "endtime", time(c.end), "applyRequirement", "0", "prizeTime", time(c.end)));
    }

    private synchronized Object apply(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        Contest c = contest(call.param("contestId"));
        if (c == null) {
            return reply(500, "赛事不存在", "");
        }
        for (String field : new String[]{"applierName", "applierCard", "applierPhone"}) {
            if (call.param(field).trim().isEmpty()) {
                return reply(500, "报名信息不完整", "");
            }
        }
        if (c.applicants.containsKey(user.id)) {
            return reply(500, "您已报名该赛事", "");
        }
        c.applicants.put(user.id, map("name", call.param("applierName"), "card", call.param("applierCard"),
                "phone", call.param("applierPhone"), "location", call.param("applierLocation")));
        return reply(200, "报名成功", "");
    }

    /** The caller's contests by date: -1 to come, 0 under way, 1 past. */
    private synchronized Object myContests(Backend.Call call, int when) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        Date now = new Date();
        List<Contest> mine = new ArrayList<>();
        for (Contest c : contests) {
            int state = now.before(c.start) ? -1 : now.after(c.end) ? 1 : 0;
            if (state == when && c.applicants.containsKey(user.id)) {
                mine.add(c);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Contest c : page(mine, call)) {
            list.add(map("contestId", c.id, "contestName", c.name, "contestPlace", c.place,
                    "starttime", time(c.start), "endtime", time(c.end)));
        }
        return reply(200, "成功", map("list", list));
    }

    // ---- tasks ----

    private Walker walker(Backend.User user) {
        Walker w = walkers.computeIfAbsent(user.id, id -> new Walker());
        if (w.stepDay != null && !w.stepDay.equals(LocalDate.now())) {
            w.stepDay = null;
            w.todayStep = 0;
            w.todayCandy = BigDecimal.ZERO;
        }
        return w;
    }

    /** A user's liveness (the walker's, as the task screens show it). */
    synchronized int liveness(Backend.User user) {
        return walker(user).liveness;
    }

    private static int need(int tier) {
        return tier == 9 ? 8000 : (tier + 6) * 500;
    }

    private synchronized Object progress(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        Walker w = walker(user);
        return reply(200, "成功", map("liveness", String.valueOf(w.liveness),
                "candy", user.balance("CANDY").stripTrailingZeros().toPlainString(), "sumStep", String.valueOf(w.sumStep)));
    }

    /** data "0": the tier may be taken; "1": it is an upgrade of the task in hand. */
    private synchronized Object verifyTask(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        int tier = intParam(call, "taskId", 0) - 1;
        if (tier < 1 || tier >= TIER_NAMES.length) {
            return reply(500, "任务不存在", "任务不存在");
        }
        Task task = walker(user).task;
        if (task == null) {
            return reply(200, "成功", "0");
        }
        if (tier > task.tier) {
            return reply(200, "成功", "1");
        }
        return reply(500, "当前有任务在身,请先完成当前任务", "当前有任务在身,请先完成当前任务");
    }

    private synchronized Object candyPay(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        int tier = intParam(call, "taskId", 0) - 1;
        if (tier < 1 || tier >= TIER_NAMES.length) {
            return reply(500, "任务不存在", "");
        }
        Walker w = walker(user);
        if (w.task != null && tier <= w.task.tier) {
            return reply(500, "当前有任务在身,请先完成当前任务", "");
        }
        if (!user.encryptedPayPasswordOk(call.param("payPassword"))) {
            return reply(500, "交易密码错误", "");
        }
        BigDecimal price = BigDecimal.valueOf(TIER_PRICE[tier]);
        if (user.balance("CANDY").compareTo(price) < 0) {
            return reply(500, "糖果不足", "");
        }
        user.balances.put("CANDY", user.balance("CANDY").subtract(price));
        takeTask(user, tier + 1);
        return reply(200, "领取任务成功", "");
    }

    /** Gives user the task taskId (1..10); a task in hand goes to the history unfinished. */
    public synchronized void takeTask(Backend.User user, int taskId) {
        Walker w = walker(user);
        if (w.task != null) {
            w.history.add(w.task);
        }
        w.task = new Task();
        w.task.tier = taskId - 1;
        w.liveness += TIER_LIVENESS[taskId - 1];
        w.todayCandy = BigDecimal.ZERO;
    }


    /** verification: 3 no real name, 1 trial already taken, 2 a task in hand, 0 may take it. */
    private synchronized Object verifyTrial(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        Walker w = walker(user);
        int state = user.isPass != 1 ? 3 : w.trialTaken ? 1 : w.task != null ? 2 : 0;
        return reply(200, "成功", map("verification", state));
    }

    /** A WeChat prepay order for the one-yuan trial (totalprice in fen). */
    private synchronized Object prepay(Backend.Call call) {
        Backend.User user = backend.userById(call.param("userId"));
        if (user == null || intParam(call, "totalprice", 0) != 100) {
            return reply(500, "下单失败", map("return_code", "FAIL"));
        }
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        prepayOrders.put(prepayId, user.id);
        return reply(200, "成功", map("return_code", "SUCCESS", "prepay_id", prepayId, "mch_id", "1900000109"));
    }

    /** The signed fields of a prepay order, for the WeChat app. */
    private synchronized Object signPay(Backend.Call call) {
        String prepayId = call.param("prepay_id");
        if (!prepayOrders.containsKey(prepayId)) {
            return reply(500, "订单不存在", "");
        }
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = Backend.md5("appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                + prepayId + "&timestamp=" + timeStamp + "&key=" + MERCHANT_KEY).toUpperCase();
        return reply(200, "成功", map("appId", WECHAT_APP_ID, "nonce_str", nonce, "timeStamp", timeStamp, "paySign", sign));
    }

    private synchronized Object myTask(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        Walker w = walker(user);
        if (w.task == null) {
            return reply(500, "暂无任务", "");
        }
        return reply(200, "成功", map("taskRequire", need(w.task.tier) + "步", "todayStep", w.todayStep,
                "headImage", tierImage(w.task.tier), "todayCandy", w.todayCandy.stripTrailingZeros().toPlainString(),
                "candy", w.task.candy.stripTrailingZeros().toPlainString(), "sumCount", String.valueOf(w.task.days)));
    }

    /** The home page's figures: today's candy, liveness and steps as the task screens see them, headImage the held tier's image. */
    private synchronized Object homePage(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return map("status", 401, "msg", "token无效", "data", "");
        }
        Walker w = walker(user);
        return reply(200, "成功", map("todayCandy", w.todayCandy.stripTrailingZeros().toPlainString(), "liveness", String.valueOf(w.liveness),
                "headImage", w.task == null ? "" : tierImage(w.task.tier), "candy", user.balance("CANDY").toPlainString(),
                "todayStep", String.valueOf(w.todayStep)));
    }

    private static String tierImage(int tier) {
        return "http://task.example/dan_" + tier + ".png";
    }

    private synchronized Object history(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        List<Object> list = new ArrayList<>();
        for (Task t : walker(user).history) {
            list.add(map("taskName", TIER_NAMES[t.tier], "fontImage", tierImage(t.tier),
                    "sumStep", String.valueOf(t.steps), "prize", t.candy.toPlainString(),
                    "liveness", String.valueOf(TIER_LIVENESS[t.tier]), "taskState", t.done ? 1 : 0));
        }
        return reply(200, "成功", list);
    }

    /**
     * Today's steps (step: the day's total so far). Candy for the day: reward ÷ required steps ×
     * steps walked, at most the reward; what it adds goes to the CANDY balance.
     */
    private synchronized Object candyCalculation(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        return reply(200, "成功", walk(user, intParam(call, "step", 0)));
    }

    /** Records user's step total for today (as the phone reports it); answers today's candy. */
    public synchronized String walk(Backend.User user, int step) {
        Walker w = walker(user);
        if (step <= w.todayStep) {
            return w.todayCandy.toPlainString();
        }
        w.sumStep += step - w.todayStep;
        Task task = w.task;
        if (task != null) {
            task.steps += step - w.todayStep;
            int need = need(task.tier);
            BigDecimal reward = new BigDecimal(TIER_REWARD[task.tier]);
            BigDecimal candy = reward.multiply(BigDecimal.valueOf(Math.min(step, need)))
                    .divide(BigDecimal.valueOf(need), 4, RoundingMode.DOWN);
            BigDecimal added = candy.subtract(w.todayCandy);
            task.candy = task.candy.add(added);
            user.balances.put("CANDY", user.balance("CANDY").add(added));
            if (w.todayStep < need && step >= need) {
                task.days++;
                if (task.days >= TASK_DAYS) {
                    task.done = true;
                    w.history.add(task);
                    w.task = null;
                }
            }
            w.todayCandy = candy;
        }
        w.todayStep = step;
        w.stepDay = LocalDate.now();
        return w.todayCandy.toPlainString();
    }

    // ---- business school ----

    private synchronized Object schoolData(Backend.Call call) {
        return reply(200, "成功", map("list", page(school, call)));
    }

    private synchronized Object shareUp(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return reply(222, "登录已过期", "");
        }
        int id = intParam(call, "contextId", 0);
        if (id < 1 || id > school.size()) {
            return reply(500, "内容不存在", "");
        }
        shares.computeIfAbsent(id, k -> new ArrayList<>()).add(user.id);
        return reply(200, "分享成功", "");
    }

    /** The users who reported sharing school item id. */
    public synchronized List<Integer> shares(int id) {
        List<Integer> list = shares.get(id);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
