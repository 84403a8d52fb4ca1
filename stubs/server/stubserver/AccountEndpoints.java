/*
 * Part of the stand-in API server (see StubServer): the account calls, i.e. the SMS gateway, the
 * SMS code check, registration, login and the forgotten-password reset.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class AccountEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        server.route("MsgSend/send", AccountEndpoints::sendSms);
        server.route("/checkSmsCode", AccountEndpoints::checkSmsCode);
        server.route("/appregsiter", AccountEndpoints::registerUser);
        server.route("/login", AccountEndpoints::login);
        server.route("/forgetPassword", AccountEndpoints::forgetPassword);
    }

    /** Sends a new code to the phone; the gateway's message is this server's output. */
    static Object sendSms(Request r) throws Failure {
        Map<String, Object> user = r.store.first("users", "username", r.get("username"));
        if ("1".equals(r.get("type")) && user != null) {
            throw new Failure("0", "msg", "该账号已被注册");
        }
        if ("2".equals(r.get("type")) && (user == null || !r.get("phone").equals(user.get("mobile")))) {
            throw new Failure("0", "msg", "账号与手机号不匹配");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String token = UUID.randomUUID().toString().replace("-", "");
        r.store.smsCodes.put(token, new String[] {r.get("phone"), code});
        System.out.println("[stub SMS] to " + r.get("phone") + ": verification code " + code);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "1");
        reply.put("token", token);
        reply.put("msg", "短信已发送");
        return reply;
    }

    /** Checks the code against the one sent under the SMS token. */
    static Object checkSmsCode(Request r) throws Failure {
        String[] sent = r.store.smsCodes.get(r.get("token"));
        if (sent == null || !sent[1].equals(r.get("code"))) {
            throw new Failure("0", "msg", "验证码错误");
        }
        r.store.smsCodes.remove(r.get("token"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "1");
        reply.put("msg", "验证成功");
        return reply;
    }

    static Object registerUser(Request r) throws Failure {
        if (r.get("userName").isEmpty() || r.get("password").isEmpty()) {
            throw new Failure("用户名和密码不能为空");
        }
        if (r.store.first("users", "username", r.get("userName")) != null) {
            throw new Failure("该账号已被注册");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("username", r.get("userName"));
        user.put("password", r.get("password"));
        user.put("group", r.get("company"));
        user.put("contact", r.get("contactor"));
        user.put("mobile", r.get("phone"));
        user.put("email", r.get("email"));
        r.store.insert("users", user);
        return Request.ok();
    }

    static Object login(Request r) throws Failure {
        Map<String, Object> user = r.store.first("users", "username", r.get("username"));
        if (user == null || !r.get("password").equals(user.get("password"))) {
            throw new Failure("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.store.tokens.put(token, r.get("username"));
        Map<String, Object> reply = Request.ok();
        reply.put("tokenValue", token);
        return reply;
    }

    static Object forgetPassword(Request r) throws Failure {
        Map<String, Object> user = r.store.first("users", "username", r.get("username"));
        if (user == null || !r.get("phone").equals(user.get("mobile"))) {
            throw new Failure("0", "error", "账号与手机号不匹配");
        }
        if (r.get("newpassword").isEmpty()) {
            throw new Failure("0", "error", "新密码不能为空");
        }
        user.put("password", r.get("newpassword"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "1");
        return reply;
    }
}
