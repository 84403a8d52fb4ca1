/*
 * Part of the stand-in API server (see StubServer): one call's posted fields, with the checks and
 * reply shapes that every endpoint shares.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    final StubServer server;
    final Store store;
    final Map<String, String> fields;

    Request(StubServer server, Map<String, String> fields) {
        this.server = server;
        this.store = server.store;
        this.fields = fields;
    }

    /** A posted field, "" when absent. */
    String get(String key) {
        String value = fields.get(key);
        return value == null ? "" : value;
    }

    /** The posted field as a number; "", "null" or text give the fallback. */
    int number(String key, int fallback) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user whose login token was posted under "token", or the app's "token错误" reply. */
    Map<String, Object> user() throws Failure {
        String name = store.tokens.get(get("token"));
        if (name == null) {
            throw new Failure("token错误");
        }
        return store.first("users", "username", name);
    }

    /** The page that "page" (from 1) and "rows" (0 for all) ask of a list. */
    <T> List<T> page(List<T> all) {
        int rows = number("rows", 0);
        if (rows <= 0) {
            return all;
        }
        int from = (Math.max(number("page", 1), 1) - 1) * rows;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
    }

    /** {"status":1}. */
    static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 1);
        return reply;
    }

    /** {"status":1,"datas":datas}. */
    static Map<String, Object> ok(Object datas) {
        Map<String, Object> reply = ok();
        reply.put("datas", datas);
        return reply;
    }
}
