// Part of the backend stand-in: login, register, password reset, captcha, chat token, home page.
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

/** Routes for accounts, on the users of {@link Backend}. */
final class AccountRoutes {

    private final Backend backend;
    /** Image captchas by phone (4 characters). */
    private final Map<String, String> captchas = new HashMap<>();
    private final Random random = new Random();

    private AccountRoutes(Backend backend) {
        this.backend = backend;
    }

    static void install(Backend backend) {
        AccountRoutes routes = new AccountRoutes(backend);
        backend.accounts = routes;
        backend.main("/code/getImgCode", routes::imgCode);
        backend.main("/users/login", routes::login);
        backend.main("/users/register", routes::register);
        backend.main("/users/retrievePassword", call -> routes.resetPassword(call, "verificationCode", "2"));
        backend.other("/rongyun/getUserToken", routes::chatToken);
    }

    /** The captcha last drawn for phone, or null. */
    synchronized String captcha(String phone) {
        return captchas.get(phone);
    }

    private synchronized Object imgCode(Backend.Call call) {
        String code = "";
        for (int i = 0; i < 4; i++) {
            code += "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32));
        }
        captchas.put(call.param("phone"), code);
        System.out.println("backend: captcha for " + call.param("phone") + ": " + code);
        BufferedImage image = new BufferedImage(96, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 12, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private synchronized Object login(Backend.Call call) {
        String captcha = captchas.remove(call.param("phone"));
        if (captcha == null || !captcha.equalsIgnoreCase(call.param("imgCode"))) {
            return fail("500", "图形验证码错误");
        }
        Backend.User user = backend.userByPhone(call.param("areaCode"), call.param("phone"));
        if (user == null) {
            return fail("500", "该账号未注册");
        }
        if (!user.passwordOk(call.param("password1"))) {
            return fail("500", "密码错误");
        }
        return ok(map("token", user.token, "id", String.valueOf(user.id), "phone", user.phone));
    }

    private Object register(Backend.Call call) {
        String areaCode = call.param("areaCode");
        String phone = call.param("phone");
        if (backend.userByPhone(areaCode, phone) != null) {
            return fail("500", "该手机号已注册");
        }
        if (!backend.useSms(phone, "1", call.param("verCode"))) {
            return fail("500", "短信验证码错误");
        }
        Backend.User referee = null;
        String code = call.param("refereeUserPhone");
        if (!code.isEmpty()) {
            for (Backend.User user : backend.users) {
                if (code.equals(user.areaCode + user.phone) || code.equals(user.phone)) {
                    referee = user;
                }
            }
            if (referee == null) {
                return fail("500", "推荐人不存在");
            }
        }
        Backend.User user = backend.addUserSent(areaCode, phone, call.param("password1"), call.param("password2"), referee);
        user.isPass = -1;
        return Backend.envelope("注册成功", "");
    }

    /** Sets a new login password after checking the SMS code of the given type. */
    Object resetPassword(Backend.Call call, String codeField, String type) {
        Backend.User user = backend.userByPhone(call.param("areaCode"), call.param("phone"));
        if (user == null) {
            return fail("500", "该账号未注册");
        }
        if (!backend.useSms(user.phone, type, call.param(codeField))) {
            return fail("500", "短信验证码错误");
        }
        user.password = call.param("password");
        return Backend.envelope("修改成功", "");
    }

    /** {"rtnCode":200,"data":{"rtoken":…}} for the token header's user. */
    private Object chatToken(Backend.Call call) {
        Backend.User user = backend.user(call);
        if (user == null) {
            return map("rtnCode", 401, "data", "", "msg", "token无效");
        }
        return map("rtnCode", 200, "data", map("rtoken", "rt-" + user.token));
    }
}
