/*
 * Part of the stand-in API server (see StubServer): the in-memory state, tables of rows seeded from
 * the data file, plus the login tokens and SMS codes handed out since. A seed value "hour-N" is a
 * time N seconds before the start of the current hour, in unix seconds, so that recent readings
 * and alarms stay recent.
 */
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    final Map<String, List<Map<String, Object>>> tables;
    /** Login token → user name. */
    final Map<String, String> tokens = new HashMap<>();
    /** SMS token → {phone, code} of the code sent. */
    final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    private int lastId;

    Store(Path data) throws IOException {
        tables = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(
                Files.readString(data, StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() { }.getType());
        long hour = System.currentTimeMillis() / 1000 / 3600 * 3600;
        for (List<Map<String, Object>> rows : tables.values()) {
            for (Map<String, Object> row : rows) {
                row.replaceAll((key, value) -> String.valueOf(value).matches("hour-\\d+")
                        ? String.valueOf(hour - Long.parseLong(String.valueOf(value).substring(5))) : value);
                Object id = row.get("id");
                if (id != null && String.valueOf(id).matches("\\d{1,9}")) {
                    lastId = Math.max(lastId, Integer.parseInt(String.valueOf(id)));
                }
            }
        }
    }

    /** The rows of a table, in order; a table the data file lacks is empty. */
    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table whose column equals the value. */
    List<Map<String, Object>> where(String name, String column, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(name)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(column)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose column equals the value, or null. */
    Map<String, Object> first(String name, String column, Object value) {
        List<Map<String, Object>> rows = where(name, column, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row under a new id and returns it. */
    Map<String, Object> insert(String name, Map<String, Object> row) {
        row.put("id", String.valueOf(++lastId));
        table(name).add(row);
        return row;
    }
}
