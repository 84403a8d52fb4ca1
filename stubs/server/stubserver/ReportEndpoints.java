/*
 * Part of the stand-in API server (see StubServer): the right menu's reports, i.e. a device's
 * nodes, one node's recorded values in a time range, and the project's alarms in a time range,
 * of one device (by name) or of all.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ReportEndpoints {
    static void register(StubServer server) {
        server.route("/get_Device_Node_List", ReportEndpoints::nodes);
        server.route("/get_Node_HistroyList", ReportEndpoints::nodeHistory);
        server.route("/get_Device_BaojingHistoryList", ReportEndpoints::alarmHistory);
    }

    /** The nodes of the project's device named under "". */
    static Object nodes(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> device = device(r, r.get(""));
        if (device != null) {
            for (Map<String, Object> node : r.store.where("nodes", "deviceid", device.get("id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("dataid", node.get("dataid"));
                row.put("GetName", node.get("GetName"));
                row.put("wglyxlh", node.get("wglyxlh"));
                rows.add(row);
            }
        }
        return Request.ok(r.page(rows));
    }

    /** The values of node "dataid" of the device keyed "" (its wglyxlh), oldest first. */
    static Object nodeHistory(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> node = r.store.first("nodes", "dataid", r.get("dataid"));
        Map<String, Object> device = node == null ? null : r.store.first("devices", "id", node.get("deviceid"));
        if (device != null && r.get("projectid").equals(device.get("projectid")) && r.get("").equals(node.get("wglyxlh"))) {
            List<Map<String, Object>> readings = inRange(r, r.store.where("readings", "dataid", node.get("dataid")));
            readings.sort(Comparator.comparingLong(ReportEndpoints::time));
            for (Map<String, Object> reading : readings) {
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("value", reading.get("value"));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("add_time", reading.get("add_time"));
                entry.put("recrod", Collections.singletonList(value));
                list.add(entry);
            }
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("list", r.page(list));
        return Request.ok(datas);
    }

    /** The alarms of the project's device named under "", or of all its devices for "", newest first. */
    static Object alarmHistory(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> alarms = new ArrayList<>();
        for (Map<String, Object> device : r.store.where("devices", "projectid", r.get("projectid"))) {
            if (r.get("").isEmpty() || r.get("").equals(device.get("ownner"))) {
                for (Map<String, Object> alarm : inRange(r, r.store.where("alarms", "deviceid", device.get("id")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("add_time", alarm.get("add_time"));
                    row.put("sbmc", device.get("ownner"));
                    row.put("content", alarm.get("content"));
                    alarms.add(row);
                }
            }
        }
        alarms.sort(Comparator.comparingLong(ReportEndpoints::time).reversed());
        return Request.ok(r.page(alarms));
    }

    static Map<String, Object> device(Request r, String name) {
        for (Map<String, Object> device : r.store.where("devices", "projectid", r.get("projectid"))) {
            if (name.equals(device.get("ownner"))) {
                return device;
            }
        }
        return null;
    }

    /** The rows whose add_time lies from "starttime" to "endtime" (unix seconds; a bound not given is open). */
    private static List<Map<String, Object>> inRange(Request r, List<Map<String, Object>> rows) {
        long from = r.number("starttime", Integer.MIN_VALUE);
        long to = r.number("endtime", Integer.MAX_VALUE);
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (time(row) >= from && time(row) <= to) {
                kept.add(row);
            }
        }
        return kept;
    }

    static long time(Map<String, Object> row) {
        return Long.parseLong(String.valueOf(row.get("add_time")));
    }
}
