/*
 * Part of the stand-in API server (see StubServer): one device's run state, the latest reading of
 * each of its nodes ("nodes" and "readings" tables), and the run curves of the nodes asked for.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RunStateEndpoints {
    static void register(StubServer server) {
        server.route("/get_Device_Status", RunStateEndpoints::deviceStatus);
        server.route("/get_Device_QuXianList", RunStateEndpoints::curves);
    }

    /** The device is named by its name (the empty key) within the project. */
    static Object deviceStatus(Request r) throws Failure {
        r.user();
        Map<String, Object> device = ReportEndpoints.device(r, r.get(""));
        if (device == null) {
            throw new Failure("设备不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> node : r.store.where("nodes", "deviceid", device.get("id"))) {
            Map<String, Object> latest = latest(r.store.where("readings", "dataid", node.get("dataid")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("dataid", node.get("dataid"));
            row.put("wglyxlh", node.get("wglyxlh"));
            row.put("dispname", node.get("GetName"));
            row.put("value", latest == null ? "" : latest.get("value"));
            row.put("value1", latest == null ? "" : latest.get("add_time"));
            rows.add(row);
        }
        return Request.ok(rows);
    }

    /**
     * One curve per node of the comma-joined "dataid" that belongs to the device key (the empty
     * key): the node's readings in the clock hour of its latest one, as the chart's x axis is the
     * minute of the hour.
     */
    static Object curves(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> curves = new ArrayList<>();
        for (String dataid : r.get("dataid").split(",")) {
            Map<String, Object> node = r.store.first("nodes", "dataid", dataid.trim());
            if (node == null || !r.get("").equals(node.get("wglyxlh"))) {
                continue;
            }
            List<Map<String, Object>> readings = r.store.where("readings", "dataid", node.get("dataid"));
            readings.sort((a, b) -> Long.compare(ReportEndpoints.time(a), ReportEndpoints.time(b)));
            Map<String, Object> latest = latest(readings);
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> reading : readings) {
                if (ReportEndpoints.time(reading) / 3600 == ReportEndpoints.time(latest) / 3600) {
                    Map<String, Object> point = new LinkedHashMap<>();
                    point.put("X", reading.get("add_time"));
                    point.put("Y", Double.parseDouble((String) reading.get("value")));
                    points.add(point);
                }
            }
            Map<String, Object> curve = new LinkedHashMap<>();
            curve.put("title", node.get("GetName"));
            curve.put("Name", "d" + node.get("dataid"));
            curve.put("d" + node.get("dataid"), points);
            curves.add(curve);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("dataIndex", curves);
        return Request.ok(datas);
    }

    private static Map<String, Object> latest(List<Map<String, Object>> readings) {
        Map<String, Object> latest = null;
        for (Map<String, Object> reading : readings) {
            latest = latest == null || ReportEndpoints.time(reading) >= ReportEndpoints.time(latest) ? reading : latest;
        }
        return latest;
    }
}
