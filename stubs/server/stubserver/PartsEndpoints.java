/*
 * Part of the stand-in API server (see StubServer): a project's common parts (each kept for one of
 * its devices) and its alarm contacts (each at level 0, 1 or 2, taken from the project's contact
 * users).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PartsEndpoints {
    static void register(StubServer server) {
        server.route("/get_Device_PeiJian_List", PartsEndpoints::parts);
        server.route("/del_Device_PeiJian", PartsEndpoints::deletePart);
        server.route("/add_Device_PeiJian", PartsEndpoints::addPart);
        server.route("/get_Device_BaojingContact", PartsEndpoints::contacts);
        server.route("/get_Device_BaoJing_ContactUser", PartsEndpoints::contactUsers);
        server.route("/add_Device_BaoJingContact", PartsEndpoints::addContact);
    }

    /** The project's parts, newest first, each with its device's name. */
    static Object parts(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> part : r.store.where("parts", "projectid", r.get("projectid"))) {
            Map<String, Object> device = r.store.first("devices", "id", part.get("deviceid"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sbmc", device == null ? "" : device.get("ownner"));
            row.put("name", part.get("name"));
            row.put("id", part.get("id"));
            row.put("pjxh", part.get("model"));
            row.put("pjbbh", part.get("version"));
            row.put("pjbh", part.get("serial"));
            rows.add(row);
        }
        Collections.reverse(rows);
        return Request.ok(r.page(rows));
    }

    /** Deletes the part whose id is posted as "id". */
    static Object deletePart(Request r) throws Failure {
        r.user();
        Map<String, Object> part = r.store.first("parts", "id", r.get("id"));
        if (part == null) {
            throw new Failure("配件不存在");
        }
        r.store.table("parts").remove(part);
        return Request.ok();
    }

    /** Adds a part for the device posted under the empty key, which must be one of the project's. */
    static Object addPart(Request r) throws Failure {
        r.user();
        Map<String, Object> device = r.store.first("devices", "id", r.get(""));
        if (device == null || !r.get("projectID").equals(device.get("projectid"))) {
            throw new Failure("请选择设备");
        }
        if (r.get("name").isEmpty()) {
            throw new Failure("配件名称不能为空");
        }
        Map<String, Object> part = new LinkedHashMap<>();
        part.put("projectid", r.get("projectID"));
        part.put("deviceid", r.get(""));
        part.put("name", r.get("name"));
        part.put("model", r.get("model"));
        part.put("version", r.get("verson"));
        part.put("serial", r.get("serial"));
        r.store.insert("parts", part);
        return Request.ok();
    }

    /** The project's contacts at the posted level. */
    static Object contacts(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> contact : r.store.where("contacts", "projectid", r.get("projectid"))) {
            if (!r.get("typeid").equals(contact.get("typeid"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", contact.get("id"));
            row.put("contactname", contact.get("contactname"));
            row.put("mobile", contact.get("mobile"));
            row.put("email", contact.get("email"));
            row.put("project_id", contact.get("projectid"));
            row.put("typeid", contact.get("typeid"));
            rows.add(row);
        }
        return Request.ok(r.page(rows));
    }

    /** The users of the project who can be made alarm contacts. */
    static Object contactUsers(Request r) throws Failure {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : r.store.where("contactusers", "projectid", r.get("projectid"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userID", user.get("userID"));
            row.put("userName", user.get("userName"));
            rows.add(row);
        }
        return Request.ok(rows);
    }

    /** Makes the project's user posted as UserName (a userID) a contact at level TypeID. */
    static Object addContact(Request r) throws Failure {
        r.user();
        Map<String, Object> user = null;
        for (Map<String, Object> row : r.store.where("contactusers", "projectid", r.get("projectID"))) {
            user = r.get("UserName").equals(row.get("userID")) ? row : user;
        }
        if (user == null) {
            throw new Failure("请选择联系人");
        }
        if (!r.get("TypeID").matches("[012]")) {
            throw new Failure("级别错误");
        }
        if (r.get("Phone").isEmpty() && r.get("Email").isEmpty()) {
            throw new Failure("数据不能为空!");
        }
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("projectid", r.get("projectID"));
        contact.put("typeid", r.get("TypeID"));
        contact.put("contactname", user.get("userName"));
        contact.put("mobile", r.get("Phone"));
        contact.put("email", r.get("Email"));
        r.store.insert("contacts", contact);
        return Request.ok();
    }
}
