// Part of the backend stand-in: candy and my team.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/** Routes for candy and my team, on the state of {@link Backend}. */
final class CandyRoutes {

    /** Candy balances are kept under this coin name in {@link Backend.User#balances}. */
    static final String CANDY = "CANDY";

    private final Backend backend;
    /** Price of one candy in CNY (the app only reads it). */
    BigDecimal price = new BigDecimal("0.5");
    /** Candy records per user id, newest first: {num, remark, createTime}. */
    private final Map<Integer, List<Map<String, Object>>> records = new HashMap<>();

    private CandyRoutes(Backend backend) {
        this.backend = backend;
    }

    static void install(Backend b) {
        CandyRoutes routes = new CandyRoutes(b);
        b.other("/mycandy/MyUserCandy", routes::myCandy);
        b.other("/outcandy/pay", routes::outCandy);
        b.other("/userTeam/myTeam", routes::myTeam);
    }

    private static Map<String, Object> ok(Object data) {
        return Backend.map("status", 200, "msg", "成功", "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return Backend.map("status", 500, "msg", msg, "data", "");
    }

    private static <T> List<T> page(List<T> list, Backend.Call call) {
        int size = Math.max(1, Integer.parseInt(call.param("pageSize").isEmpty() ? "10" : call.param("pageSize")));
        int from = (Math.max(1, Integer.parseInt(call.param("pageNumber").isEmpty() ? "1" : call.param("pageNumber"))) - 1) * size;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private synchronized Object myCandy(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return fail("登录已过期");
        }
        List<Map<String, Object>> list = records.getOrDefault(user.id, new ArrayList<>());
        return ok(Backend.map("candy", user.balance(CANDY).doubleValue(), "price", price.doubleValue(),
                "list", page(list, call)));
    }

    private synchronized Object outCandy(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return fail("登录已过期");
        }
        BigDecimal num;
        try {
            num = new BigDecimal(call.param("num"));
        } catch (NumberFormatException e) {
            return fail("请输入要划转糖果数量");
        }
        if (num.compareTo(new BigDecimal(33)) < 0) {
            return fail("划转数量不得低于33个糖果");
        }
        if (num.compareTo(user.balance(CANDY)) > 0) {
            return fail("您的可划转糖果数量不足");
        }
        if (!user.encryptedPayPasswordOk(call.param("payPassword"))) {
            return fail("交易密码错误");
        }
        user.balances.put(CANDY, user.balance(CANDY).subtract(num));
        records.computeIfAbsent(user.id, id -> new ArrayList<>()).add(0, Backend.map("num", num.negate().doubleValue(),
                "remark", "糖果划转", "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return ok("");
    }


    private synchronized Object myTeam(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return fail("登录已过期");
        }
        String isPass = call.param("isPass");
        List<Backend.User> team = new ArrayList<>();
        List<Map<String, Object>> members = new ArrayList<>();
        synchronized (backend) {
            for (Backend.User member : backend.users) {
                if (member.referee == user) {
                    team.add(member);
                }
            }
        }
        int active = 0;
        for (Backend.User member : team) {
            active += EventRoutes.of(backend).liveness(member);
            if ("1".equals(isPass) && member.isPass != 1 || "-1".equals(isPass) && member.isPass == 1) {
                continue;
            }
            members.add(Backend.map("nickName", member.nickname, "phone", member.phone, "isPass", member.isPass));
        }
        Backend.User referee = user.referee;
        return ok(Backend.map("jiantuiCount", team.size(), "teamCountActive", String.valueOf(active),
                "refereeNickName", referee == null ? "" : referee.nickname,
                "refereePhone", referee == null ? "" : referee.phone,
                "headImageUrl", user.headImageUrl,
                "refereeHeadImageUrl", referee == null ? "" : referee.headImageUrl,
                "list", page(members, call)));
    }
}
