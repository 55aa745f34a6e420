// Part of the backend stand-in: assets, coins, records, transfers.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes for assets, coins, records, transfers, on the state of {@link Backend}. */
final class WalletRoutes {

    /** Coins on offer and their prices (only what the app reads). */
    final Map<String, BigDecimal> prices = new LinkedHashMap<>();
    /** Internal transfers, oldest first; each is a record on both sides. */
    final List<Transfer> transfers = new ArrayList<>();
    /** External transfers (SPU to an address), oldest first. */
    /** External transfer fee, as the app shows it (fee_tv "0.00000"). */
    static final BigDecimal OUT_FEE = BigDecimal.ZERO;

    private final Backend backend;

    /** One internal transfer. */
    static final class Transfer {
        int id;
        Backend.User from;
        Backend.User to;
        String coin;
        BigDecimal value;
        String time;
    }

    private WalletRoutes(Backend backend) {
        this.backend = backend;
        prices.put("SPU", new BigDecimal("0.52"));
        prices.put("SPG", new BigDecimal("1.20"));
        prices.put("HTT", new BigDecimal("0.35"));
        prices.put("ETH", new BigDecimal("1850.00"));
        prices.put("USDT", new BigDecimal("1.00"));
    }

    static void install(Backend b) {
        WalletRoutes w = new WalletRoutes(b);
        b.main("/userAssets/getUserAssets", call -> w.caller(call) == null ? expired() : Backend.ok(w.assets(w.caller(call))));
        b.main("/coin/getcoins", call -> {
            List<Map<String, Object>> coins = new ArrayList<>();
            for (String coin : w.prices.keySet()) {
                coins.add(Backend.map("coinName", coin, "icon", "", "price", w.prices.get(coin).toPlainString()));
            }
            return Backend.ok(coins);
        });
        b.main("/userAssets/addcurrency", call -> {
            Backend.User user = w.caller(call);
            String coin = call.param("coin");
            if (user == null) {
                return expired();
            }
            if (!w.prices.containsKey(coin)) {
                return Backend.fail("500", "币种不存在");
            }
            synchronized (b) {
                if (!user.balances.containsKey(coin)) {
                    user.balances.put(coin, BigDecimal.ZERO);
                }
            }
            return Backend.map("status", "success", "code", "200", "message", "添加成功", "data", "");
        });
        b.main("/recordTransfer/getListByPage", call -> w.caller(call) == null ? expired() : Backend.ok(w.records(w.caller(call), call)));
        b.main("/recordTransfer/selectDetailsOfTransactionRecords", call -> {
            Backend.User user = w.caller(call);
            if (user == null) {
                return expired();
            }
            for (Transfer t : w.transfers) {
                if (String.valueOf(t.id).equals(call.param("dealId")) && (t.from == user || t.to == user)) {
                    Backend.User other = t.from == user ? t.to : t.from;
                    return Backend.ok(Backend.map("flowingWaterID", String.valueOf(t.id), "phoneDi", other.phone,
                            "diName", name(other), "status", t.from == user ? 1 : 2, "coin", t.coin,
                            "value", t.value.toPlainString(), "time", t.time));
                }
            }
            return Backend.fail("500", "记录不存在");
        });
        b.main("/userAssets/getTransferAddress", call -> {
            Backend.User user = w.caller(call);
            return user == null ? expired() : Backend.ok(Backend.map("spuAddress", address(user)));
        });
        b.main("/recordTransfer/recentRecords", call -> {
            Backend.User user = w.caller(call);
            if (user == null) {
                return expired();
            }
            Map<Backend.User, Map<String, Object>> partners = new LinkedHashMap<>();
            for (int i = w.transfers.size() - 1; i >= 0; i--) {
                Transfer t = w.transfers.get(i);
                Backend.User other = t.from == user ? t.to : t.to == user ? t.from : null;
                if (other != null && !partners.containsKey(other)) {
                    partners.put(other, Backend.map("idCardName", other.idcardName,
                            "phone", other.areaCode + other.phone, "headImageUrl", other.headImageUrl));
                }
            }
            return Backend.ok(new ArrayList<>(partners.values()));
        });
        b.main("/recordTransfer/transferAccounts", w::transfer);
        b.main("/tramsferOut/sendToAddress", w::outTransfer);
    }

    private Backend.User caller(Backend.Call call) {
        return backend.user(call);
    }

    private static Map<String, Object> expired() {
        return Backend.fail("222", "登录已过期");
    }

    private static String name(Backend.User user) {
        return user.idcardName.isEmpty() ? user.nickname : user.idcardName;
    }

    /** The user's SPU deposit address, the same on every call. */
    static String address(Backend.User user) {
        return "S" + Backend.md5("spu-address" + user.id).substring(0, 32);
    }

    /** getUserAssets: each coin held (by name), its price and value, the total, is_pass. */
    private Map<String, Object> assets(Backend.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        synchronized (backend) {
            for (Map.Entry<String, BigDecimal> entry : user.balances.entrySet()) {
                BigDecimal price = price(entry.getKey());
                BigDecimal value = entry.getValue().multiply(price).setScale(2, RoundingMode.DOWN);
                total = total.add(value);
                list.add(Backend.map("coin", entry.getKey(), "num", entry.getValue().toPlainString(),
                        "price", price.toPlainString(), "totalPrice", value.toPlainString()));
            }
        }
        return Backend.map("is_pass", user.isPass, "title", Backend.map("type", "USDT", "discount", "1",
                "totalAssets", total.toPlainString()), "list", list);
    }

    private BigDecimal price(String coin) {
        BigDecimal price = prices.get(coin);
        return price == null ? BigDecimal.ZERO : price;
    }

    /**
     * getListByPage, for both callers: the coin page (coinType, page, size; with the coin's
     * assets) and the transaction records (pageIndex, type "" / "1" pay / "2" income, endTime in
     * ms). Newest first.
     */
    private Map<String, Object> records(Backend.User user, Backend.Call call) {
        String coin = call.param("coinType");
        String type = call.param("type");
        long end = call.param("endTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(call.param("endTime"));
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (backend) {
            for (int i = transfers.size() - 1; i >= 0; i--) {
                Transfer t = transfers.get(i);
                int kind = t.from == user ? 1 : t.to == user ? 2 : 0;
                if (kind == 0 || (!coin.isEmpty() && !coin.equals(t.coin))
                        || (!type.isEmpty() && !type.equals(String.valueOf(kind))) || millis(t.time) > end) {
                    continue;
                }
                Backend.User other = kind == 1 ? t.to : t.from;
                rows.add(Backend.map("dealId", String.valueOf(t.id), "phone", other.phone, "userName", name(other),
                        "type", kind, "coin", t.coin, "value", t.value.toPlainString(), "time", t.time));
            }
        }
        int size = number(call.param("size"), 10);
        int page = number(call.param("page").isEmpty() ? call.param("pageIndex") : call.param("page"), 1);
        int pageTotal = Math.max(1, (rows.size() + size - 1) / size);
        List<Map<String, Object>> pageRows = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        Map<String, Object> answer = Backend.map("page", Backend.map("pageSize", size, "rowTotal", rows.size(),
                "pageTotal", pageTotal), "recordTransfer", new ArrayList<>(pageRows));
        if (!coin.isEmpty()) {
            String num = user.balance(coin).toPlainString();
            answer.put("coinAssets", Backend.map("coinNum", num, "totalPrice",
                    user.balance(coin).multiply(price(coin)).setScale(2, RoundingMode.DOWN).toPlainString(),
                    "httOriginal", num, "httOriginalReleased", num, "onvertibleNumber", num));
        }
        return answer;
    }

    /** Internal transfer: to the account whose country code + phone is diphone. */
    private Map<String, Object> transfer(Backend.Call call) {
        Backend.User user = caller(call);
        if (user == null) {
            return expired();
        }
        String coin = call.param("coinType");
        synchronized (backend) {
            Backend.User to = null;
            for (Backend.User u : backend.users) {
                if ((u.areaCode + u.phone).equals(call.param("diphone"))) {
                    to = u;
                }
            }
            Map<String, Object> refused = check(user, coin, call.param("count"), BigDecimal.ZERO, call.param("pwd"));
            if (refused != null) {
                return refused;
            }
            if (to == null) {
                return Backend.fail("500", "对方账户不存在");
            }
            if (to == user) {
                return Backend.fail("500", "不能给自己转账");
            }
            if (!backend.useSms(user.phone, "5", call.param("verificationCode"))) {
                return Backend.fail("500", "验证码错误");
            }
            BigDecimal value = new BigDecimal(call.param("count"));
            user.balances.put(coin, user.balance(coin).subtract(value));
            to.balances.put(coin, to.balance(coin).add(value));
            Transfer t = new Transfer();
            t.id = 1 + transfers.size();
            t.from = user;
            t.to = to;
            t.coin = coin;
            t.value = value;
            t.time = now();
            transfers.add(t);
        }
        return Backend.map("status", "success", "code", "200", "message", "转账成功", "data", "");
    }

    /** External transfer of SPU to an address; the amount plus the fee leaves the balance. */
    private Map<String, Object> outTransfer(Backend.Call call) {
        Backend.User user = caller(call);
        if (user == null) {
            return expired();
        }
        String coin = call.param("coinName");
        String to = call.param("toAddress");
        if (!"SPU".equals(coin)) {
            return Backend.fail("500", "该币种不支持外部转账");
        }
        if (to.length() < 6 || !to.substring(0, 1).equalsIgnoreCase("s")) {
            return Backend.fail("500", "地址错误");
        }
        synchronized (backend) {
            Map<String, Object> refused = check(user, coin, call.param("amount"), OUT_FEE, call.param("payPassword"));
            if (refused != null) {
                return refused;
            }
            if (!backend.useSms(user.phone, "5", call.param("verCode"))) {
                return Backend.fail("500", "验证码错误");
            }
            BigDecimal amount = new BigDecimal(call.param("amount"));
            user.balances.put(coin, user.balance(coin).subtract(amount).subtract(OUT_FEE));
            // listed by the transaction records' external tab (getToAddressByPage)
            MineRoutes.of(backend).addOutTransfer(user, coin, amount.toPlainString(), OUT_FEE.setScale(5).toPlainString(), to, 0,
                    System.currentTimeMillis());
        }
        return Backend.map("status", "success", "code", "200", "message", "提交成功", "data", "");
    }

    /** The rules both transfers share: verified account, trade password, amount within the balance. */
    private static Map<String, Object> check(Backend.User user, String coin, String count, BigDecimal fee, String pwd) {
        if (user.isPass != 1) {
            return Backend.fail("500", "请先完成实名认证");
        }
        if (!user.payPasswordOk(pwd)) {
            return Backend.fail("500", "交易密码错误");
        }
        BigDecimal value;
        try {
            value = new BigDecimal(count);
        } catch (NumberFormatException e) {
            return Backend.fail("500", "数量错误");
        }
        if (value.signum() <= 0) {
            return Backend.fail("500", "数量错误");
        }
        if (value.add(fee).compareTo(user.balance(coin)) > 0) {
            return Backend.fail("500", "余额不足");
        }
        return null;
    }

    private static int number(String text, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
