/*
 * Part of the stand-in API server (see StubServer): a project's energy overview, computed from its
 * monthly water, electricity and gas use ("energy" table) against its yearly quota and prices
 * ("quotas" table).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class EnergyEndpoints {
    static void register(StubServer server) {
        server.route("/get_Energy", EnergyEndpoints::energy);
    }

    static Object energy(Request r) throws Failure {
        r.user();
        Map<String, Object> quota = r.store.first("quotas", "projectid", r.get("projectid"));
        List<Map<String, Object>> months = r.store.where("energy", "projectid", r.get("projectid"));
        if (quota == null || months.isEmpty()) {
            throw new Failure("该项目暂无能耗数据");
        }
        months.sort((a, b) -> Integer.parseInt((String) a.get("month")) - Integer.parseInt((String) b.get("month")));
        long water = 0, electric = 0, gas = 0;
        List<Map<String, Object>> chart = new ArrayList<>();
        for (Map<String, Object> month : months) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("month", Integer.parseInt((String) month.get("month")));
            point.put("value", Integer.parseInt((String) month.get("water")));
            point.put("value2", Integer.parseInt((String) month.get("electric")));
            point.put("value3", Integer.parseInt((String) month.get("gas")));
            water += (Integer) point.get("value");
            electric += (Integer) point.get("value2");
            gas += (Integer) point.get("value3");
            chart.add(point);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("total", String.valueOf(water * number(quota, "waterprice")
                + electric * number(quota, "electricprice") + gas * number(quota, "gasprice")));
        datas.put("itemwater", water + "/" + quota.get("water"));
        datas.put("itemqiti", gas + "/" + quota.get("gas"));
        datas.put("itemdian", electric + "/" + quota.get("electric"));
        datas.put("bbdata", chart);
        return Request.ok(datas);
    }

    private static long number(Map<String, Object> row, String key) {
        return Long.parseLong((String) row.get(key));
    }
}
