// Part of the backend stand-in: mining devices, locks, service renewal, cloud miner.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes for mining devices, locks, service renewal, cloud miner, on the state of {@link Backend}. */
public final class MiningRoutes {

    private static final Map<Backend, MiningRoutes> INSTALLED = new IdentityHashMap<>();
    /** Days of service a device gets when the back office approves it. */
    static final int FIRST_SERVICE_DAYS = 30;
    static final String CLOUD_IMEI = "云矿机";
    private static final int PAGE_SIZE = 10;

    /** A bound miner. status 0 pending, 1 approved, 2 refused; lockStatus 1 not locked, 0 locked. */
    static final class Device {
        int id;
        Backend.User owner;
        String imei;
        String nikename;
        int status;
        int lockStatus = 1;
        long approvedAt;
        BigDecimal miningTotal = BigDecimal.ZERO;
        BigDecimal lockAmount = BigDecimal.ZERO;
        String serviceTime = "";
        String endLockTime = "";
        String caretTime = "";
    }

    /** The user's cloud miner. */
    static final class Cloud {
        String isActivation = "0";
        String activationTime = "";
        BigDecimal amount = BigDecimal.ZERO;
        /** Payouts to it and their sum. */
        int minngCount;
        BigDecimal miningTotal = BigDecimal.ZERO;
    }

    private final Backend backend;
    private final List<Device> devices = new ArrayList<>();
    private final Map<Backend.User, Cloud> clouds = new IdentityHashMap<>();
    /** Lock logs: {id, userId, coin, change, time, type, note} plus imei. */
    private final List<Map<String, String>> lockLogs = new ArrayList<>();
    private final List<Map<String, Object>> recharges = new ArrayList<>();
    /** Read-only settings the app shows. */
    private final Map<String, String> lockConfig = new LinkedHashMap<>();
    private final Map<String, String> cloudConfig = new LinkedHashMap<>();
    private final List<Map<String, Object>> meals = new ArrayList<>();
    private final List<Map<String, Object>> cloudAmounts = new ArrayList<>();

    private MiningRoutes(Backend backend) {
        this.backend = backend;
        lockConfig.put("lockDays", "30");
        lockConfig.put("lockAmount", "100");
        lockConfig.put("miningValue", "0.5");
        cloudConfig.put("is_open_cloud_mine_device", "1");
        cloudConfig.put("cloud_mining_must_count", "1000");
        cloudConfig.put("cloud_mining_count", "1000");
        cloudConfig.put("cloud_mine_device_lock_amount", "1000");
        cloudConfig.put("cloud_mine_device_lock_multiple", "1");
        cloudConfig.put("cloud_mine_device_lock_days", "30");
        meals.add(Backend.map("id", 1, "days", "30", "amount", "10"));
        meals.add(Backend.map("id", 2, "days", "90", "amount", "27"));
        meals.add(Backend.map("id", 3, "days", "365", "amount", "100"));
        cloudAmounts.add(Backend.map("amout", "1000", "select", false, "showInfo", false));
    }

    /** The mining state of a running stand-in, for tests. */
    public static synchronized MiningRoutes of(Backend backend) {
        return INSTALLED.get(backend);
    }

    static void install(Backend b) {
        MiningRoutes m = new MiningRoutes(b);
        synchronized (MiningRoutes.class) {
            INSTALLED.put(b, m);
        }
        b.main("/userDevice/getDevices", call -> m.getDevices(call));
        b.main("/userDevice/bindingDevice", call -> m.bindingDevice(call));
        b.main("/ghUserDevice/updateUserDeviceName", call -> m.updateName(call));
        b.main("/deviceLock/getLockConfig", call -> Backend.ok(m.lockConfig));
        b.main("/deviceLock/addLock", call -> m.addLock(call));
        b.main("/deviceLock/getLockLog", call -> m.lockLog(call, call.param("imei"), Long.MAX_VALUE));
        b.main("/userDevice/getRechargeMeal", call -> Backend.ok(m.meals));
        b.main("/userDevice/serverRecharge", call -> m.serverRecharge(call));
        b.main("/userDevice/getserverRecharge", call -> m.rechargeLog(call));
        b.main("/cloudMineDevice/getClounMineDeviceConfig", call -> Backend.ok(m.cloudConfig));
        b.main("/cloudMineDevice/getClounDeviceConfig", call -> Backend.ok(m.cloudAmounts));
        b.main("/cloudMineDevice/getClounMineDevice", call -> m.cloudDevice(call));
        b.main("/cloudMineDevice/cloudMningDeviceActivation", call -> m.cloudMove(call, true));
        b.main("/cloudMineDevice/cloudMningDeviceRelease", call -> m.cloudMove(call, false));
        b.main("/cloudMineDevice/getLockLog", call -> m.lockLog(call, call.param("endTime").isEmpty() ? CLOUD_IMEI : null,
                call.param("endTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(call.param("endTime"))));
    }

    // ---- back office (Java API for tests) ----

    /** The back office approves (true) or refuses (false) the pending device with this IMEI. */
    public synchronized void review(String imei, boolean approve) {
        Device device = device(imei);
        if (device == null || device.status != 0) {
            throw new IllegalStateException("no pending device " + imei);
        }
        device.status = approve ? 1 : 2;
        if (approve) {
            device.approvedAt = System.currentTimeMillis();
            device.caretTime = format(device.approvedAt);
            device.serviceTime = addDays("", FIRST_SERVICE_DAYS);
        }
    }

    /** The back office pays a device's mining income in SPU. */
    public synchronized void payMining(String imei, String amount) {
        Device device = device(imei);
        BigDecimal value = new BigDecimal(amount);
        device.miningTotal = device.miningTotal.add(value);
        device.owner.balances.put("SPU", device.owner.balance("SPU").add(value));
        log(device.owner, device.imei, "SPU", value, "7", "");
    }

    /** The back office pays the user's active cloud miner its mining income in SPU. */
    public synchronized void payCloud(Backend.User user, String amount) {
        Cloud cloud = clouds.get(user);
        if (cloud == null || !"1".equals(cloud.isActivation)) {
            throw new IllegalStateException("no active cloud miner for " + user.phone);
        }
        BigDecimal value = new BigDecimal(amount);
        cloud.minngCount++;
        cloud.miningTotal = cloud.miningTotal.add(value);
        user.balances.put("SPU", user.balance("SPU").add(value));
        log(user, CLOUD_IMEI, "SPU", value, "7", "");
    }

    /** What getDevices answers for the device with this IMEI, or null. */
    public synchronized Map<String, Object> deviceInfo(String imei) {
        Device device = device(imei);
        return device == null ? null : info(device);
    }

    /** Opens (true) or closes the cloud miner to users. */
    public synchronized void setCloudOpen(boolean open) {
        cloudConfig.put("is_open_cloud_mine_device", open ? "1" : "0");
    }

    // ---- routes ----

    private synchronized Object getDevices(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return Backend.fail("222", "登录已过期");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Device device : devices) {
            if (device.owner == user && (call.param("imei").isEmpty() || device.imei.equals(call.param("imei")))) {
                list.add(info(device));
            }
        }
        return Backend.ok(list);
    }

    private synchronized Object bindingDevice(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return Backend.fail("222", "登录已过期");
        }
        String refused = bind(user, call.param("imei"), call.param("nickname"));
        return refused == null ? Backend.ok("") : Backend.fail("500", refused);
    }

    /** Binds a device to user, pending review; the refusal message, or null when bound. */
    public synchronized String bind(Backend.User user, String imei, String nickname) {
        if (imei.isEmpty()) {
            return "请输入矿机编码";
        }
        if (device(imei) != null) {
            return "该矿机已被绑定";
        }
        Device device = new Device();
        device.id = devices.size() + 1;
        device.owner = user;
        device.imei = imei;
        device.nikename = nickname;
        devices.add(device);
        return null;
    }

    private synchronized Object updateName(Backend.Call call) {
        Backend.User user = backend.user(call);
        for (Device device : devices) {
            if (device.owner == user && String.valueOf(device.id).equals(call.param("id"))) {
                device.nikename = call.param("nikename");
                return Backend.ok("");
            }
        }
        return Backend.fail("500", "矿机不存在");
    }

    private synchronized Object addLock(Backend.Call call) {
        Backend.User user = backend.user(call);
        Device device = device(call.param("imei"));
        if (user == null || device == null || device.owner != user || device.status != 1) {
            return Backend.fail("500", "矿机未绑定成功");
        }
        String coin = call.param("coin");
        Object refused = pay(user, call.param("payPassword"), "13", call.param("verCode"), coin, call.param("count"));
        if (refused != null) {
            return refused;
        }
        BigDecimal count = new BigDecimal(call.param("count"));
        boolean renewal = device.lockStatus == 0;
        device.lockAmount = device.lockAmount.add(count);
        device.lockStatus = 0;
        device.endLockTime = addDays(device.endLockTime, Integer.parseInt(lockConfig.get("lockDays")));
        log(user, device.imei, coin, count.negate(), renewal ? "6" : "4", "");
        return Backend.ok("");
    }

    private synchronized Object serverRecharge(Backend.Call call) {
        Backend.User user = backend.user(call);
        Device device = null;
        for (Device d : devices) {
            if (d.owner == user && String.valueOf(d.id).equals(call.param("userDeviceId"))) {
                device = d;
            }
        }
        if (device == null || device.status != 1) {
            return Backend.fail("500", "矿机未绑定成功");
        }
        Map<String, Object> meal = null;
        for (Map<String, Object> m : meals) {
            if (String.valueOf(m.get("id")).equals(call.param("rechargeMealId"))) {
                meal = m;
            }
        }
        if (meal == null) {
            return Backend.fail("500", "暂无服务套餐");
        }
        String amount = (String) meal.get("amount");
        Object refused = pay(user, call.param("payPassword"), "14", call.param("verification"), call.param("coin"), amount);
        if (refused != null) {
            return refused;
        }
        String days = (String) meal.get("days");
        device.serviceTime = addDays(device.serviceTime, Integer.parseInt(days));
        recharges.add(0, Backend.map("userId", user.id, "deviceImei", device.imei, "days", days, "amount", amount,
                "time", format(System.currentTimeMillis()), "serviceTime", device.serviceTime,
                "comment", "service_recharge", "rechargeMealId", String.valueOf(meal.get("id"))));
        return Backend.ok("");
    }

    private synchronized Object rechargeLog(Backend.Call call) {
        Backend.User user = backend.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> recharge : recharges) {
            if (recharge.get("userId").equals(user == null ? null : user.id) && recharge.get("deviceImei").equals(call.param("imei"))) {
                list.add(recharge);
            }
        }
        return Backend.ok(page(call, list, "list"));
    }

    /** Logs of the caller for imei (any when null) up to endTime (ms), newest first. */
    private synchronized Object lockLog(Backend.Call call, String imei, long endTime) {
        Backend.User user = backend.user(call);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> log : lockLogs) {
            boolean inCloud = CLOUD_IMEI.equals(log.get("imei"));
            boolean wanted = imei == null ? inCloud : imei.equals(log.get("imei"));
            if (user != null && log.get("userId").equals(String.valueOf(user.id)) && wanted
                    && parse(log.get("time")) <= endTime) {
                list.add(log);
            }
        }
        return Backend.ok(page(call, list, "logs"));
    }

    private synchronized Object cloudDevice(Backend.Call call) {
        Backend.User user = backend.user(call);
        Cloud cloud = clouds.get(user);
        if (cloud == null) {
            return Backend.ok("");
        }
        return Backend.ok(Backend.map("id", user.id, "userId", String.valueOf(user.id), "isActivation", cloud.isActivation,
                "activationTime", cloud.activationTime, "amount", cloud.amount.toPlainString(), "minngCount", String.valueOf(cloud.minngCount),
                "miningTotal", cloud.miningTotal.toPlainString()));
    }

    /** Transfers amount of SPU into (activation, SMS type 15) or out of (release, type 16) the cloud miner. */
    private synchronized Object cloudMove(Backend.Call call, boolean activate) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return Backend.fail("222", "登录已过期");
        }
        Cloud cloud = clouds.get(user);
        boolean active = cloud != null && "1".equals(cloud.isActivation);
        if (activate == active) {
            return Backend.fail("500", activate ? "云矿机已激活" : "云矿机暂未激活");
        }
        String amount = activate ? call.param("amount") : cloud.amount.toPlainString();
        if (!user.payPasswordOk(call.param("payPassword"))) {
            return Backend.fail("500", "交易密码错误");
        }
        if (!backend.useSms(user.phone, activate ? "15" : "16", call.param("verCode"))) {
            return Backend.fail("500", "验证码错误");
        }
        BigDecimal value = new BigDecimal(amount);
        if (activate && user.balance("SPU").compareTo(value) < 0) {
            return Backend.fail("500", "余额不足");
        }
        if (cloud == null) {
            cloud = new Cloud();
            clouds.put(user, cloud);
        }
        user.balances.put("SPU", activate ? user.balance("SPU").subtract(value) : user.balance("SPU").add(value));
        cloud.isActivation = activate ? "1" : "0";
        cloud.activationTime = activate ? format(System.currentTimeMillis()) : "";
        cloud.amount = activate ? value : BigDecimal.ZERO;
        log(user, CLOUD_IMEI, "SPU", activate ? value.negate() : value, activate ? "15" : "16", "");
        return Backend.ok("");
    }

    // ---- helpers ----

    /** Checks trade password, SMS code and balance, then takes amount of coin; null when paid. */
    private Object pay(Backend.User user, String payPassword, String smsType, String code, String coin, String amount) {
        if (!user.payPasswordOk(payPassword)) {
            return Backend.fail("500", "交易密码错误");
        }
        if (!backend.useSms(user.phone, smsType, code)) {
            return Backend.fail("500", "验证码错误");
        }
        BigDecimal value = new BigDecimal(amount);
        if (user.balance(coin).compareTo(value) < 0) {
            return Backend.fail("500", "余额不足");
        }
        user.balances.put(coin, user.balance(coin).subtract(value));
        return null;
    }

    private Device device(String imei) {
        for (Device device : devices) {
            if (device.imei.equals(imei)) {
                return device;
            }
        }
        return null;
    }

    private Map<String, Object> info(Device device) {
        boolean online = device.status == 1;
        long seconds = online ? (System.currentTimeMillis() - device.approvedAt) / 1000 : 0;
        return Backend.map("id", device.id, "status", device.status, "deviceTypeId", 1, "lockStatus", device.lockStatus,
                "imei", device.imei, "nikename", device.nikename, "isLine", online ? "1" : "0",
                "miningTotal", device.miningTotal.toPlainString(), "miningTime", String.valueOf(seconds),
                "serviceTime", device.serviceTime, "lockAmount", device.lockAmount.toPlainString(),
                "endLockTime", device.endLockTime, "model", "SPU-M1", "caretTime", device.caretTime);
    }

    private void log(Backend.User user, String imei, String coin, BigDecimal change, String type, String note) {
        Map<String, String> log = new LinkedHashMap<>();
        log.put("id", String.valueOf(lockLogs.size() + 1));
        log.put("userId", String.valueOf(user.id));
        log.put("coin", coin);
        log.put("change", change.toPlainString());
        log.put("time", format(System.currentTimeMillis()));
        log.put("type", type);
        log.put("note", note);
        log.put("imei", imei);
        lockLogs.add(0, log);
    }

    private static Map<String, Object> page(Backend.Call call, List<?> all, String listName) {
        int index = call.param("pageIndex").isEmpty() ? 1 : Integer.parseInt(call.param("pageIndex"));
        int from = Math.min(all.size(), (index - 1) * PAGE_SIZE);
        return Backend.map("page", Backend.map("pageIndex", index, "pageTotal", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE)),
                listName, new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
    }

    /** days after the later of now and from ("yyyy-MM-dd HH:mm:ss" or ""). */
    private static String addDays(String from, int days) {
        Calendar calendar = Calendar.getInstance();
        if (!from.isEmpty() && parse(from) > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(parse(from));
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTimeInMillis());
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }
}
