/*
 * Part of the stand-in API server (see StubServer): an error reply that ends a call.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Failure extends Exception {
    final Map<String, Object> reply = new LinkedHashMap<>();

    /** {"status":0,"error":text}, the form most of the app's callbacks read. */
    Failure(String error) {
        this(0, "error", error);
    }

    /** An error reply with the given status value and text key. */
    Failure(Object status, String key, String text) {
        super(text);
        reply.put("status", status);
        reply.put(key, text);
    }
}
