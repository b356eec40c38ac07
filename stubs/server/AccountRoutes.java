/*
 * Part of the replacement server (see ReplacementServer): sign-in with phone and password, SMS
 * codes, the social sign-in and its phone binding, registration, password reset and binding a
 * phone to the signed-in user.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static server.ReplacementServer.fail;
import static server.ReplacementServer.ok;

class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(ReplacementServer s) {
        s.route("uuhfWeb/userLonginManager/loginAction", r -> {
            JsonObject user = s.find("users", "mobile", r.get("wxMobile"));
            if (user == null || !user.get("password").getAsString().equals(r.get("wxPassWord"))) return fail("手机号或密码错误");
            return ok("登录成功", publicUser(user));
        });
        s.route("uuhfWeb/wfUserManager/getRegisterVerifty", r -> {
            String mobile = r.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
            JsonObject code = new JsonObject();
            code.addProperty("mobile", mobile);
            code.addProperty("type", r.get("type"));
            code.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            JsonObject old = s.find("codes", "mobile", mobile);
            if (old != null) s.list("codes").remove(old);
            s.list("codes").add(code);
            // The SMS that cannot be sent: the server's log shows the code.
            System.out.println("SMS code for " + mobile + ": " + code.get("code").getAsString());
            return ok("验证码已发送", null);
        });
        // The social account's user, or a profile without a phone when it is not bound yet.
        s.route("uuhfWeb/appPlusLoginManager/appLoginInit", r -> {
            JsonObject user = boundUser(s, r.get("type"), r.get("uid"));
            if (user != null) return ok("登录成功", publicUser(user));
            JsonObject unbound = new JsonObject();
            unbound.addProperty("nickName", r.get("uidNickname"));
            unbound.addProperty("mobile", "");
            return ok("请绑定手机号", unbound);
        });
        s.route("uuhfWeb/appPlusLoginManager/appLoginAction", r -> {
            if (!codeMatches(s, r.get("mobile"), r.get("verifyCode"))) return fail("验证码错误");
            JsonObject user = s.find("users", "mobile", r.get("mobile"));
            if (user == null) user = newUser(s, r.get("mobile"), null, r.get("userName"));
            else if (r.get("userName") != null) user.addProperty("nickName", r.get("userName"));
            JsonObject social = new JsonObject();
            social.addProperty("type", r.get("type"));
            social.addProperty("uid", r.get("uid"));
            if (!user.has("social")) user.add("social", new com.google.gson.JsonArray());
            user.getAsJsonArray("social").add(social);
            if (r.files.containsKey("avatar")) user.addProperty("photoSize", r.files.get("avatar").length);
            return ok("绑定成功", publicUser(user));
        });
        s.route("uuhfWeb/wfUserManager/registerForMobile", r -> {
            if (s.find("users", "mobile", r.get("wxMobile")) != null) return fail("该手机号已注册");
            if (!codeMatches(s, r.get("wxMobile"), r.get("verify"))) return fail("验证码错误");
            if (r.get("wxPassword") == null || r.get("wxPassword").length() < 6) return fail("密码至少6位");
            return ok("注册成功", publicUser(newUser(s, r.get("wxMobile"), r.get("wxPassword"), r.get("wxNickname"))));
        });
        s.route("uuhfWeb/wfUserManager/getNewPassWord", r -> {
            JsonObject user = s.find("users", "mobile", r.get("mobile"));
            if (user == null) return fail("该手机号未注册");
            if (!codeMatches(s, r.get("mobile"), r.get("verify"))) return fail("验证码错误");
            if (r.get("passWord") == null || r.get("passWord").length() < 6) return fail("密码至少6位");
            user.addProperty("password", r.get("passWord"));
            return ok("密码已重置", publicUser(user));
        });
        // A phone bound by hand to the signed-in user.
        s.route("uuhfWeb/wfUserManager/bindMobile", r -> {
            JsonObject user = s.user(r);
            if (user == null) return fail("请先登录");
            JsonObject owner = s.find("users", "mobile", r.get("userMobile"));
            if (owner != null && owner != user) return fail("该手机号已绑定其他账号");
            if (!codeMatches(s, r.get("userMobile"), r.get("verify"))) return fail("验证码错误");
            user.addProperty("mobile", r.get("userMobile"));
            return ok("绑定成功", publicUser(user));
        });
    }

    /** A code is good once: the last one sent to the phone. */
    private static boolean codeMatches(ReplacementServer s, String mobile, String code) {
        JsonObject sent = s.find("codes", "mobile", mobile);
        if (sent == null || code == null || !code.equals(sent.get("code").getAsString())) return false;
        s.list("codes").remove(sent);
        return true;
    }

    private static JsonObject boundUser(ReplacementServer s, String type, String uid) {
        for (JsonElement e : s.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!user.has("social")) continue;
            for (JsonElement b : user.getAsJsonArray("social")) {
                JsonObject social = b.getAsJsonObject();
                if (social.get("type").getAsString().equals(type) && social.get("uid").getAsString().equals(uid)) return user;
            }
        }
        return null;
    }

    private static JsonObject newUser(ReplacementServer s, String mobile, String password, String nickName) {
        String userId = String.valueOf(1001 + s.list("users").size());
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickName", nickName);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password == null ? "" : password);
        user.addProperty("wxId", "uu_" + userId);
        s.list("users").add(user);
        return user;
    }

    /** The user as the app receives it: without the password and the social bindings. */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("social");
        return copy;
    }
}
