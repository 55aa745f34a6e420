// Part of the backend stand-in: profile, security, real-name, records, nodes.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

/** Routes for profile, security, real-name, records, nodes, on the state of {@link Backend}. */
public final class MineRoutes {

    static final int PAGE_SIZE = 10;
    private static final Map<Backend, MineRoutes> INSTANCES = new WeakHashMap<>();

    private final Backend b;
    private int imageCount;
    /** Real-name uploads per user id: type (1 front, 2 back, 3 face) -> URL. */
    private final Map<Integer, Map<String, String>> uploads = new HashMap<>();
    /** Real-name submissions per user id, waiting for the back office. */
    private final Map<Integer, Map<String, Object>> submissions = new HashMap<>();
    /** Records the app only reads (mining log, recharges, external transfers, purchases, performance). */
    private final List<Record> records = new ArrayList<>();

    private static final class Record {
        Backend.User user;
        String kind;
        long time;
        Map<String, Object> fields;
    }

    private MineRoutes(Backend b) {
        this.b = b;
    }

    /** This area's state on a backend (for tests and the back office). */
    public static synchronized MineRoutes of(Backend backend) {
        return INSTANCES.get(backend);
    }

    static void install(Backend backend) {
        MineRoutes m = new MineRoutes(backend);
        synchronized (MineRoutes.class) {
            INSTANCES.put(backend, m);
        }
        backend.main("/users/updatePassword", call -> m.changePassword(call, "3"));
        backend.main("/users/updatePayPassword", call -> m.changePassword(call, "4"));
        backend.main("/usersDetail/editUserInformation", m::editUserInformation);
        backend.main("/v1/user/updateHeadImage", call -> {
            Backend.User user = backend.user(call);
            String url = m.store(call.param("img"));
            if (user == null || url == null) {
                return user == null ? fail("222", "登录已过期") : fail("500", "图片不能为空");
            }
            user.headImageUrl = url;
            return ok(url);
        });
        backend.main("/image/uploadImg", m::uploadImg);
        backend.main("/usersDetail/realNameAuthentication", m::realNameAuthentication);
        backend.other("/friend/updateMyNickName", call -> {
            Backend.User user = backend.user(call);
            if (user == null) {
                return map("status", 401, "msg", "登录已过期");
            }
            if (call.param("nickName").trim().isEmpty()) {
                return map("status", 500, "msg", "昵称不能为空");
            }
            user.nickname = call.param("nickName");
            return map("status", 200, "msg", "修改成功");
        });

        backend.main("/mining/getMiningLogByPage", call -> m.page(call, "mining", "list", call.param("endTime")));
        backend.main("/tramsferOut/getToAddressByPage", call -> m.page(call, "out", "list", call.param("endTime")));
        // The transaction-records screen sends endTime, the recharge screen time.
        backend.main("/recordRecharge/recordRechargeList", call -> m.page(call, "recharge", "recordRecharge",
                call.param("endTime").isEmpty() ? call.param("time") : call.param("endTime")));
        backend.main("/recordPurchase/selectPurchasepage", call -> m.page(call, "purchase", "recordPurchase", call.param("time")));
        backend.main("/v1/my/getMining", call -> m.miningDays(call, null));
        backend.main("/v1/my/getMiningTime", call -> m.miningDays(call, call.param("time")));

        backend.main("/refereeUser/viewRefereeUserNode", m::viewRefereeUserNode);
        backend.main("/refereeUser/getSuperNoteStatistics", call -> {
            Backend.User user = backend.user(call);
            if (user == null) {
                return fail("222", "登录已过期");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            BigDecimal todayTotal = BigDecimal.ZERO;
            BigDecimal total = BigDecimal.ZERO;
            for (Record r : m.performance(m.descendants(user))) {
                BigDecimal amount = new BigDecimal((String) r.fields.get("amount"));
                total = total.add(amount);
                if (((String) r.fields.get("time")).startsWith(today)) {
                    todayTotal = todayTotal.add(amount);
                }
            }
            return ok(map("todayTotal", todayTotal.toPlainString(), "total", total.toPlainString()));
        });
        backend.main("/refereeUser/performanceRecord", call -> {
            Backend.User node = backend.userById(call.param("refereeId"));
            if (node == null) {
                return fail("500", "用户不存在");
            }
            // An ordinary node ("1") counts its direct referrals, a super node its whole branch.
            List<Backend.User> from = "1".equals(call.param("level")) ? m.children(node) : m.descendants(node);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Record r : m.performance(from)) {
                rows.add(r.fields);
            }
            int page = pageIndex(call);
            return ok(map("page", map("pageTotal", pageTotal(rows.size())), "data", slice(rows, page)));
        });
    }

    // ---- back office and chain (Java API) ----

    public synchronized void addMiningLog(Backend.User user, String coin, String value, long time) {
        add(user, "mining", time, map("coin", coin, "value", value, "note", "挖矿收益", "time", format(time)));
    }

    public synchronized void addRecharge(Backend.User user, String coin, String value, long time) {
        add(user, "recharge", time, map("coin", coin, "value", value, "time", format(time)));
    }

    /** status: 0 waiting, 1 done, 2 failed. */
    public synchronized void addOutTransfer(Backend.User user, String coin, String amount, String fee, String toAddress,
                                            int status, long time) {
        add(user, "out", time, map("toAddress", toAddress, "coinName", coin, "amount", amount, "fee", fee,
                "status", status, "time", format(time)));
    }

    public synchronized void addPurchase(Backend.User user, String coin, String value, String price, long time) {
        add(user, "purchase", time, map("coin", coin, "value", value, "price", price, "time", format(time)));
    }

    /** Performance a user brings to the nodes above them (e.g. a device bought). */
    public synchronized void addPerformance(Backend.User user, String amount, long time) {
        add(user, "performance", time, map("phone", user.phone, "amount", amount, "time", format(time)));
    }

    /** The back office makes a user a super node (any level but "1"). */
    public synchronized void promote(Backend.User user) {
        user.nodeLevel = "2";
    }

    /** The back office's review of a pending real-name submission. */
    public synchronized void reviewRealName(Backend.User user, boolean pass) {
        Map<String, Object> submission = submissions.remove(user.id);
        if (submission == null) {
            throw new IllegalStateException("nothing submitted by " + user.phone);
        }
        user.isPass = pass ? 1 : 2;
        if (pass) {
            user.idcardName = (String) submission.get("idCardName");
        }
    }

    /** The pending submission of a user (fields sent plus the uploaded images), or null. */
    public synchronized Map<String, Object> submission(Backend.User user) {
        return submissions.get(user.id);
    }

    // ---- routes ----

    private Object changePassword(Backend.Call call, String smsType) {
        Backend.User user = b.userByPhone(call.param("areaCode"), call.param("phone"));
        if (user == null) {
            return fail("500", "用户不存在");
        }
        if (call.param("password").isEmpty()) {
            return fail("500", "密码不能为空");
        }
        if (!b.useSms(call.param("phone"), smsType, call.param("verificationCode"))) {
            return fail("500", "验证码错误");
        }
        if ("3".equals(smsType)) {
            user.password = call.param("password");
        } else {
            user.payPassword = call.param("password");
        }
        return withMessage(ok(""), "修改成功");
    }

    private Object editUserInformation(Backend.Call call) {
        Backend.User user = b.user(call);
        if (user == null) {
            return fail("222", "登录已过期");
        }
        if (call.params.containsKey("email")) {
            if (!call.param("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return fail("500", "邮箱格式不正确");
            }
            user.email = call.param("email");
        }
        if (call.params.containsKey("sex")) {
            if (!call.param("sex").matches("[01]")) {
                return fail("500", "性别错误");
            }
            user.sex = Integer.parseInt(call.param("sex"));
        }
        return withMessage(ok(""), "修改成功");
    }

    private synchronized Object uploadImg(Backend.Call call) {
        Backend.User user = b.user(call);
        if (user == null) {
            return fail("222", "登录已过期");
        }
        if (!call.param("type").matches("[123]")) {
            return fail("500", "图片类型错误");
        }
        String url = store(call.param("img"));
        if (url == null) {
            return fail("500", "图片不能为空");
        }
        uploads.computeIfAbsent(user.id, k -> new HashMap<>()).put(call.param("type"), url);
        return ok(url);
    }

    private synchronized Object realNameAuthentication(Backend.Call call) {
        Backend.User user = b.user(call);
        if (user == null) {
            return fail("222", "登录已过期");
        }
        if (user.isPass == 0 || user.isPass == 1) {
            return fail("500", user.isPass == 0 ? "实名认证审核中，请耐心等待" : "已实名认证");
        }
        if (call.param("idCardName").isEmpty() || call.param("idCard").isEmpty()) {
            return fail("500", "请填写姓名和证件号码");
        }
        Map<String, String> images = uploads.get(user.id);
        if (images == null || images.size() < 3) {
            return fail("500", "请先上传证件和人脸照片");
        }
        Map<String, Object> submission = new LinkedHashMap<>();
        for (String name : new String[]{"cardType", "idCard", "idCardName", "country", "sex"}) {
            submission.put(name, call.param(name));
        }
        submission.put("idCardImg1", images.get("1"));
        submission.put("idCardImg2", images.get("2"));
        submission.put("idCardImg3", images.get("3"));
        submissions.put(user.id, submission);
        user.isPass = 0;
        return withMessage(ok(""), "已提交，请等待审核");
    }

    /** One page of a user's records of a kind, newest first, up to endTime (millis) when given. */
    private synchronized Object page(Backend.Call call, String kind, String listName, String endTime) {
        Backend.User user = b.user(call);
        if (user == null) {
            return fail("222", "登录已过期");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record r : mine(user, kind)) {
            boolean inTime = endTime.isEmpty() || r.time <= Long.parseLong(endTime);
            boolean inStatus = !call.params.containsKey("status") || call.param("status").equals(String.valueOf(r.fields.get("status")));
            if (inTime && inStatus) {
                rows.add(r.fields);
            }
        }
        return ok(map("page", map("pageSize", PAGE_SIZE, "pageTotal", pageTotal(rows.size()), "rowTotal", rows.size()),
                listName, slice(rows, pageIndex(call))));
    }

    /** The mining log as a plain list: all of it, or the day that time (millis) falls on. */
    private synchronized Object miningDays(Backend.Call call, String time) {
        Backend.User user = b.user(call);
        if (user == null) {
            return fail("222", "登录已过期");
        }
        String day = time == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record r : mine(user, "mining")) {
            if (day == null || ((String) r.fields.get("time")).startsWith(day)) {
                rows.add(map("coin", r.fields.get("coin"), "value", r.fields.get("value"), "time", r.fields.get("time")));
            }
        }
        return ok(rows);
    }

    private synchronized Object viewRefereeUserNode(Backend.Call call) {
        Backend.User node = b.userById(call.param("refereeId"));
        if (node == null) {
            return fail("500", "用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Backend.User child : children(node)) {
            rows.add(map("userId", String.valueOf(child.id), "phone", child.phone, "idcardName", child.idcardName,
                    "achievement", achievement(child), "level", child.nodeLevel));
        }
        return ok(map("page", map("pageSize", PAGE_SIZE, "pageTotal", pageTotal(rows.size())),
                "achievement", achievement(node), "branchNode", String.valueOf(rows.size()),
                "numberNodes", String.valueOf(descendants(node).size()), "level", node.nodeLevel,
                "data", slice(rows, pageIndex(call))));
    }

    // ---- helpers ----

    private synchronized void add(Backend.User user, String kind, long time, Map<String, Object> fields) {
        Record r = new Record();
        r.user = user;
        r.kind = kind;
        r.time = time;
        r.fields = fields;
        records.add(r);
    }

    /** A user's records of a kind, newest first. */
    private List<Record> mine(Backend.User user, String kind) {
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.user == user && r.kind.equals(kind)) {
                list.add(r);
            }
        }
        list.sort((x, y) -> Long.compare(y.time, x.time));
        return list;
    }

    private List<Record> performance(List<Backend.User> from) {
        List<Record> list = new ArrayList<>();
        for (Backend.User user : from) {
            list.addAll(mine(user, "performance"));
        }
        list.sort((x, y) -> Long.compare(y.time, x.time));
        return list;
    }

    /** Sum of the performance of a user's whole branch. */
    private String achievement(Backend.User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Record r : performance(descendants(user))) {
            sum = sum.add(new BigDecimal((String) r.fields.get("amount")));
        }
        return sum.toPlainString();
    }

    /** Users who gave this user's phone as referrer at register. */
    private List<Backend.User> children(Backend.User user) {
        List<Backend.User> list = new ArrayList<>();
        for (Backend.User other : b.users) {
            if (other.referee == user) {
                list.add(other);
            }
        }
        return list;
    }

    private List<Backend.User> descendants(Backend.User user) {
        List<Backend.User> list = new ArrayList<>();
        for (Backend.User child : children(user)) {
            list.add(child);
            list.addAll(descendants(child));
        }
        return list;
    }

    /** Keeps the bytes of a Base64 image and serves them at the returned URL; null when empty. */
    private synchronized String store(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        return b.storeImage("upload/" + (++imageCount) + ".jpg", bytes);
    }

    private static Map<String, Object> withMessage(Map<String, Object> answer, String message) {
        answer.put("message", message);
        return answer;
    }

    private static int pageIndex(Backend.Call call) {
        return call.param("pageIndex").matches("\\d+") ? Math.max(1, Integer.parseInt(call.param("pageIndex"))) : 1;
    }

    private static int pageTotal(int rows) {
        return Math.max(1, (rows + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static List<Map<String, Object>> slice(List<Map<String, Object>> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
