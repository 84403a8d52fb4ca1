/*
 * Part of the stand-in API server (see StubServer): the logged-in user's own calls, i.e. the
 * password change, the personal info, the feedback and the app's latest version with its link.
 */
package stubserver;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProfileEndpoints {
    static void register(StubServer server) {
        server.route("/resetPassword", ProfileEndpoints::resetPassword);
        server.route("/get_User_info", ProfileEndpoints::userInfo);
        server.route("/AddUserSuggestion", ProfileEndpoints::addSuggestion);
        server.route("/get_App_Version", ProfileEndpoints::appVersion);
    }

    /** The suggestions received so far, as the people reading them see them. */
    public static List<Map<String, Object>> suggestions(StubServer server) {
        synchronized (server) {
            return new ArrayList<>(server.store.table("suggestions"));
        }
    }

    /** The user the token belongs to, who must be the one named. */
    private static Map<String, Object> namedUser(Request r) throws Failure {
        Map<String, Object> user = r.user();
        if (!r.get("username").equals(user.get("username"))) {
            throw new Failure("用户名与登录用户不符");
        }
        return user;
    }

    static Object resetPassword(Request r) throws Failure {
        Map<String, Object> user = namedUser(r);
        if (!r.get("password").equals(user.get("password"))) {
            throw new Failure("旧密码错误");
        }
        if (r.get("newpassword").isEmpty()) {
            throw new Failure("新密码不能为空");
        }
        user.put("password", r.get("newpassword"));
        return Request.ok();
    }

    static Object userInfo(Request r) throws Failure {
        Map<String, Object> user = namedUser(r);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("group", user.getOrDefault("group", ""));
        info.put("mobile", user.getOrDefault("mobile", ""));
        info.put("email", user.getOrDefault("email", ""));
        return Request.ok(info);
    }

    static Object addSuggestion(Request r) throws Failure {
        Map<String, Object> user = r.user();
        if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
            throw new Failure("标题和内容不能为空");
        }
        Map<String, Object> suggestion = new LinkedHashMap<>();
        suggestion.put("username", user.get("username"));
        suggestion.put("title", r.get("title"));
        suggestion.put("content", r.get("content"));
        suggestion.put("datetime", r.get("datetime"));
        suggestion.put("contact", r.get("contact"));
        r.store.insert("suggestions", suggestion);
        return Request.ok();
    }

    /** The newest release: its version and the link of its file, which this server hands out. */
    static Object appVersion(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> releases = r.store.table("app_versions");
        if (releases.isEmpty()) {
            throw new Failure("暂无版本信息");
        }
        Map<String, Object> release = releases.get(releases.size() - 1);
        String file = String.valueOf(release.get("file"));
        if (!Files.isRegularFile(StubServer.HOME.resolve("files").resolve(file))) {
            throw new Failure("安装包不存在");
        }
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version", release.get("version"));
        version.put("link", r.server.url() + "/files/" + file);
        return Request.ok(version);
    }
}
