/*
 * Part of the stand-in API server (see StubServer): a project's device list with each device's
 * run state, alarm count (from the alarms table) and picture link.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DeviceEndpoints {
    static void register(StubServer server) {
        server.route("/get_Project_DeviceStateList", DeviceEndpoints::deviceStates);
    }

    static Object deviceStates(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> device : r.store.where("devices", "projectid", r.get("projectid"))) {
            int alarms = r.store.where("alarms", "deviceid", device.get("id")).size();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("deviceid", device.get("id"));
            row.put("ownner", device.get("ownner"));
            row.put("local", device.get("local"));
            row.put("runstatus", device.get("runstatus"));
            row.put("alarmcount", String.valueOf(alarms));
            row.put("runfault", alarms > 0 ? "1" : "0");
            row.put("type", device.get("type"));
            String picture = String.valueOf(device.getOrDefault("picture", ""));
            row.put("path", picture.isEmpty() ? "" : r.server.url() + "/files/" + picture);
            rows.add(row);
        }
        return Request.ok(r.page(rows));
    }
}
