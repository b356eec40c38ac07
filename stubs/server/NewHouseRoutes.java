/*
 * Part of the replacement server (see ReplacementServer): new buildings (detail, floor plans, price
 * trend, VR agents and visits, collect, shares) and the second-hand house list.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static server.ReplacementServer.fail;
import static server.ReplacementServer.failData;
import static server.ReplacementServer.ok;
import static server.ReplacementServer.okData;

class NewHouseRoutes {

    static void register(ReplacementServer s) {
        s.route("uuhfWeb/building/getBuildInfo", r -> {
            JsonObject building = s.find("buildings", "buildId", r.get("buildId"));
            if (building == null) return fail("楼盘不存在");
            JsonObject detail = building.deepCopy();
            detail.remove("agentIds");
            detail.addProperty("isCollected", collect(s, r.get("youyouUserId"), r.get("buildId"), "3") != null);
            detail.add("userList", agents(s, building));
            List<String> layoutIds = new ArrayList<>();
            for (JsonElement layout : layouts(s, building)) {
                String layoutId = layout.getAsJsonObject().get("layoutId").getAsString();
                if (!layoutIds.contains(layoutId)) layoutIds.add(layoutId);
            }
            detail.addProperty("layoutCount", String.valueOf(layoutIds.size()));
            return ok(detail);
        });
        s.route("uuhfWeb/building/getBuildLayoutList", r -> {
            JsonObject building = s.find("buildings", "buildId", r.get("buildId"));
            if (building == null) return fail("楼盘不存在");
            JsonObject answer = new JsonObject();
            answer.add("list", layouts(s, building));
            return ok(answer);
        });
        s.route("uuhfWeb/houseAssess/getPriceTrendNew", r -> trend(s, r));
        s.route("uuhfWeb/secondHouseManager/addOrDeleteCollectAction", r -> {
            if (s.user(r) == null) return fail("请先登录");
            if ("3".equals(r.get("caseType")) && s.find("buildings", "buildId", r.get("caseId")) == null) return fail("楼盘不存在");
            JsonObject collected = collect(s, r.get("youyouUserId"), r.get("caseId"), r.get("caseType"));
            if (collected != null) {
                s.list("collects").remove(collected);
            } else {
                JsonObject collect = new JsonObject();
                collect.addProperty("youyouUserId", r.get("youyouUserId"));
                collect.addProperty("caseId", r.get("caseId"));
                collect.addProperty("caseType", r.get("caseType"));
                collect.addProperty("cityId", r.get("cityId"));
                s.list("collects").add(collect);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isCollected", collected == null);
            return ok(collected == null ? "收藏成功" : "已取消收藏", answer);
        });
        s.route("uuhfWeb/building/createSaleContact", r -> {
            if (s.find("buildings", "buildId", r.get("buildId")) == null) return fail("楼盘不存在");
            JsonObject share = new JsonObject();
            for (String key : new String[]{"cityId", "buildId", "userId", "youyouUserId"}) share.addProperty(key, r.get(key));
            s.list("buildShares").add(share);
            return ok("分享已记录", null);
        });
        s.route("uuhfWeb/secondHouseManager/getSecondHouseListAction", r -> houseList(s, r));
    }

    private static boolean same(JsonObject item, String field, String value) {
        return value != null && item.has(field) && value.equals(item.get(field).getAsString());
    }

    private static List<String> ids(JsonObject item, String field) {
        List<String> ids = new ArrayList<>();
        if (item.has(field)) {
            for (JsonElement id : item.getAsJsonArray(field)) ids.add(id.getAsString());
        }
        return ids;
    }

    private static JsonObject collect(ReplacementServer s, String userId, String caseId, String caseType) {
        for (JsonElement e : s.list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, "youyouUserId", userId) && same(c, "caseId", caseId) && same(c, "caseType", caseType)) return c;
        }
        return null;
    }

    /** The building's agents as the app's AgentModel reads them. */
    private static JsonArray agents(ReplacementServer s, JsonObject building) {
        JsonArray agents = new JsonArray();
        for (String archiveId : ids(building, "agentIds")) {
            JsonObject agent = s.find("agents", "archiveId", archiveId);
            if (agent == null) continue;
            JsonObject model = new JsonObject();
            model.addProperty("id", archiveId);
            model.add("imId", agent.get("imId"));
            model.add("userName", agent.get("name"));
            model.add("phone", agent.get("mobile"));
            model.add("portrait", agent.get("portrait"));
            model.add("userType", agent.get("userType"));
            model.add("plateformType", agent.get("plateformType"));
            model.add("compCname", agent.get("compCname"));
            agents.add(model);
        }
        return agents;
    }

    private static JsonArray layouts(ReplacementServer s, JsonObject building) {
        JsonArray layouts = new JsonArray();
        for (JsonElement e : s.list("layouts")) {
            if (same(e.getAsJsonObject(), "buildId", building.get("buildId").getAsString())) layouts.add(e);
        }
        return layouts;
    }

    private static JsonArray series(ReplacementServer s, String kind, String id) {
        for (JsonElement e : s.list("priceSeries")) {
            JsonObject series = e.getAsJsonObject();
            if (same(series, "kind", kind) && same(series, "id", id)) return series.getAsJsonArray("points");
        }
        return new JsonArray();
    }

    /** The building's trend: latest unit price and its change since the month before, and the three lines. */
    private static JsonObject trend(ReplacementServer s, ReplacementServer.Request r) {
        JsonObject building = s.find("buildings", "buildId", r.get("buildId"));
        if (building == null || !same(building, "cityId", r.get("cityId"))) return fail("该城市没有这个楼盘");
        JsonObject city = s.find("cities", "cityID", r.get("cityId"));
        String region = building.get("regionName").getAsString();
        JsonArray house = series(s, "build", r.get("buildId"));
        JsonObject trend = new JsonObject();
        trend.add("buildName", building.get("buildName"));
        trend.addProperty("regName", region);
        trend.add("cityName", city == null ? null : city.get("cityName"));
        trend.add("guidePrice", building.get("guidePrice"));
        trend.add("house", house);
        trend.add("region", series(s, "region", r.get("cityId") + "-" + region));
        trend.add("city", series(s, "city", r.get("cityId")));
        if (house.size() > 0) {
            double last = price(house.get(house.size() - 1));
            trend.addProperty("unitPrice", String.valueOf(Math.round(last)));
            if (house.size() > 1) {
                double before = price(house.get(house.size() - 2));
                trend.addProperty("ratioByLastMonthForPrice", String.format(Locale.US, "%.4f", (last - before) / before));
            }
        }
        return ok(trend);
    }

    private static double price(JsonElement point) {
        return point.getAsJsonObject().get("price").getAsDouble();
    }

    private static double number(JsonObject item, String field) {
        return item.get(field).getAsDouble();
    }

    /** The city's houses that match the request's filters and search text, in the asked order. */
    private static JsonObject houseList(ReplacementServer s, ReplacementServer.Request r) {
        String cityId = r.get("cityId");
        if (cityId == null) return fail("缺少城市");
        List<JsonObject> houses = new ArrayList<>();
        JsonArray regions = new JsonArray();
        for (JsonElement e : s.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (!same(h, "cityId", cityId)) continue;
            if (!regions.contains(h.get("regionName"))) regions.add(h.get("regionName"));
            String keyword = r.get("keyword");
            if (keyword != null && !h.get("title").getAsString().contains(keyword) && !h.get("buildName").getAsString().contains(keyword)) continue;
            if (r.get("regionName") != null && !same(h, "regionName", r.get("regionName"))) continue;
            if (r.get("room") != null) {
                int room = Integer.parseInt(r.get("room"));
                int rooms = h.get("room").getAsInt();
                if (room >= 5 ? rooms < 5 : rooms != room) continue;
            }
            if (!inRange(number(h, "totalPrice"), r.get("priceLow"), r.get("priceHigh"))) continue;
            if (!inRange(number(h, "area"), r.get("areaLow"), r.get("areaHigh"))) continue;
            houses.add(h);
        }
        Comparator<JsonObject> order = null;
        switch (r.get("sort") == null ? "0" : r.get("sort")) {
            case "1":
                order = Comparator.comparingDouble(h -> number(h, "totalPrice"));
                break;
            case "2":
                order = Comparator.comparingDouble((JsonObject h) -> number(h, "totalPrice")).reversed();
                break;
            case "3":
                order = Comparator.comparingDouble(h -> number(h, "unitPrice"));
                break;
            case "4":
                order = Comparator.comparingDouble((JsonObject h) -> number(h, "area")).reversed();
                break;
        }
        if (order != null) houses.sort(order);
        JsonArray list = new JsonArray();
        houses.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("regionList", regions);
        return ok(answer);
    }

    /** low inclusive, high exclusive; a missing bound is open. */
    private static boolean inRange(double value, String low, String high) {
        return (low == null || value >= Double.parseDouble(low)) && (high == null || value < Double.parseDouble(high));
    }
}
