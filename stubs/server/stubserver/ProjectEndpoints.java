/*
 * Part of the stand-in API server (see StubServer): the user's own project list (the "userprojects"
 * table), removing and adding one, and browsing all projects by province and city. A project's alarm
 * count ("times") is the number of rows of the alarms table on the project's devices.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProjectEndpoints {
    static void register(StubServer server) {
        server.route("/get_Project_Assign_List", ProjectEndpoints::assignList);
        server.route("/del_Project_Assign", ProjectEndpoints::deleteAssign);
        server.route("/get_Province", ProjectEndpoints::provinces);
        server.route("/get_City", ProjectEndpoints::cities);
        server.route("/get_AllProject", ProjectEndpoints::cityProjects);
        server.route("/add_ShowProject_ByUser", ProjectEndpoints::addAssign);
    }

    /** The user's projects whose name holds the text posted under "", a page of them. */
    static Object assignList(Request r) throws Failure {
        Map<String, Object> user = own(r, "username");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> assign : r.store.where("userprojects", "username", user.get("username"))) {
            Map<String, Object> project = r.store.first("projects", "id", assign.get("projectid"));
            if (project != null && String.valueOf(project.get("xmmc")).contains(r.get(""))) {
                rows.add(row(r, project));
            }
        }
        return Request.ok(r.page(rows));
    }

    static Object deleteAssign(Request r) throws Failure {
        Map<String, Object> assign = assignment(r, own(r, "username"));
        if (assign == null) {
            throw new Failure("该项目不在列表中");
        }
        r.store.table("userprojects").remove(assign);
        return Request.ok();
    }

    static Object provinces(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> province : r.store.table("provinces")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", province.get("id"));
            row.put("name", province.get("name"));
            rows.add(row);
        }
        return Request.ok(rows);
    }

    /** The cities of the province whose id is posted under "". */
    static Object cities(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> city : r.store.where("cities", "provinceid", r.get(""))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", city.get("name"));
            rows.add(row);
        }
        return Request.ok(rows);
    }

    /** All projects of the city, a page of them, under datas.lists. */
    static Object cityProjects(Request r) throws Failure {
        own(r, "userName");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> project : r.store.where("projects", "city", r.get("cityname"))) {
            rows.add(row(r, project));
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("lists", r.page(rows));
        return Request.ok(datas);
    }

    static Object addAssign(Request r) throws Failure {
        Map<String, Object> user = own(r, "username");
        if (r.store.first("projects", "id", r.get("projectid")) == null) {
            throw new Failure("项目不存在");
        }
        if (assignment(r, user) != null) {
            throw new Failure("该项目已在列表中");
        }
        Map<String, Object> assign = new LinkedHashMap<>();
        assign.put("username", user.get("username"));
        assign.put("projectid", r.get("projectid"));
        r.store.insert("userprojects", assign);
        return Request.ok();
    }

    /** The token's user, who must be the one named under the key. */
    private static Map<String, Object> own(Request r, String key) throws Failure {
        Map<String, Object> user = r.user();
        if (!r.get(key).equals(user.get("username"))) {
            throw new Failure("用户名与token不符");
        }
        return user;
    }

    private static Map<String, Object> assignment(Request r, Map<String, Object> user) {
        for (Map<String, Object> assign : r.store.where("userprojects", "username", user.get("username"))) {
            if (r.get("projectid").equals(String.valueOf(assign.get("projectid")))) {
                return assign;
            }
        }
        return null;
    }

    /** A project as the lists show it, with its alarm count. */
    private static Map<String, Object> row(Request r, Map<String, Object> project) {
        int alarms = 0;
        for (Map<String, Object> device : r.store.where("devices", "projectid", project.get("id"))) {
            alarms += r.store.where("alarms", "deviceid", device.get("id")).size();
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", project.get("id"));
        row.put("xmmc", project.get("xmmc"));
        row.put("des", project.get("des"));
        row.put("alarmtime", project.get("alarmtime"));
        row.put("times", String.valueOf(alarms));
        return row;
    }
}
