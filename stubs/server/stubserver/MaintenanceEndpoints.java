/*
 * Part of the stand-in API server (see StubServer): a project's maintenance plans, maintenance
 * records and repair records, each kept against one of the project's devices, listed newest first
 * with the device's name, and added from the app's forms.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MaintenanceEndpoints {
    static void register(StubServer server) {
        server.route("/get_Device_BaoyangNoticeList", MaintenanceEndpoints::plans);
        server.route("/get_Device_BaoyangList", MaintenanceEndpoints::records);
        server.route("/add_Device_BaoYangPlan", MaintenanceEndpoints::addPlan);
        server.route("/add_Device_BaoYangRecord", MaintenanceEndpoints::addRecord);
        server.route("/get_Device_WeiXiu_List", MaintenanceEndpoints::repairs);
        server.route("/add_Device_WeiXiu", MaintenanceEndpoints::addRepair);
    }

    static Object plans(Request r) throws Failure {
        return list(r, "maintenance_plans", "notice_time", "is_notice", "content");
    }

    static Object records(Request r) throws Failure {
        return list(r, "maintenance_records", "pjgh", "by_user", "content");
    }

    static Object repairs(Request r) throws Failure {
        return list(r, "repairs", "pjgh", "wxr", "content");
    }

    static Object addPlan(Request r) throws Failure {
        Map<String, Object> plan = entry(r);
        String remindTime = r.get("remindtime");
        plan.put("notice_time", remindTime.matches("\\d{1,10}") ? remindTime : "null");
        if (!r.get("remind").matches("[01]")) {
            throw new Failure("请选择是否提醒");
        }
        plan.put("is_notice", r.get("remind"));
        plan.put("content", r.get("content"));
        r.store.insert("maintenance_plans", plan);
        return Request.ok();
    }

    static Object addRecord(Request r) throws Failure {
        Map<String, Object> record = entry(r);
        record.put("pjgh", r.get("parts"));
        record.put("by_user", r.get("person"));
        record.put("content", r.get("content"));
        r.store.insert("maintenance_records", record);
        return Request.ok();
    }

    static Object addRepair(Request r) throws Failure {
        Map<String, Object> repair = entry(r);
        repair.put("pjgh", r.get("parts"));
        repair.put("wxr", r.get("person"));
        repair.put("content", r.get("content"));
        r.store.insert("repairs", repair);
        return Request.ok();
    }

    /** One page of a project's rows, newest first, each with its device's name and the given keys. */
    private static Object list(Request r, String table, String... keys) throws Failure {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : r.store.where(table, "projectid", r.get("projectid"))) {
            Map<String, Object> device = r.store.first("devices", "id", row.get("deviceid"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("sbmc", device == null ? "" : device.get("ownner"));
            reply.put("add_time", row.get("add_time"));
            for (String key : keys) {
                reply.put(key, row.get(key));
            }
            rows.add(reply);
        }
        Collections.reverse(rows);
        return Request.ok(r.page(rows));
    }

    /**
     * A new row for the posted project and device (under the empty key), at the posted time in
     * unix seconds, or now when none was picked.
     */
    private static Map<String, Object> entry(Request r) throws Failure {
        r.user();
        Map<String, Object> device = r.store.first("devices", "id", r.get(""));
        if (device == null || !r.get("projectID").equals(String.valueOf(device.get("projectid")))) {
            throw new Failure("请选择设备");
        }
        String time = r.get("time");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("projectid", r.get("projectID"));
        row.put("deviceid", r.get(""));
        row.put("add_time", time.matches("\\d{1,10}") ? time : String.valueOf(System.currentTimeMillis() / 1000));
        return row;
    }
}
