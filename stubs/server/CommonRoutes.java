/*
 * Part of the replacement server (see ReplacementServer): the located city, device tokens,
 * behaviour tracking, phone-call support and the entrust look-ups.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.ReplacementServer.fail;
import static server.ReplacementServer.failData;
import static server.ReplacementServer.ok;
import static server.ReplacementServer.okData;

class CommonRoutes {

    static void register(ReplacementServer s) {
        s.route("uuhfWeb/initBizInfoNew/positionCityNew", r -> {
            JsonObject city = r.get("cityId") != null ? s.find("cities", "cityID", r.get("cityId")) : s.find("cities", "cityName", r.get("cityName"));
            return city == null ? fail("该城市暂未开通") : ok(city);
        });
        s.route("uuhfWeb/othenBiz/otherBizController/deviceRegister", r -> {
            // An empty token counts as none: the push receiver sends "" as the new token when the
            // token did not change.
            String token = emptyToNull(r.get("deviceToken"));
            String newToken = emptyToNull(r.get("deviceTokenNew"));
            if (token == null && newToken == null) return fail("缺少设备号");
            // One entry a token, with the user and city of its latest upload; a new token replaces
            // the old one.
            String kept = newToken != null ? newToken : token;
            JsonArray devices = s.list("devices");
            devices.remove(s.find("devices", "deviceToken", token));
            devices.remove(s.find("devices", "deviceToken", kept));
            JsonObject device = new JsonObject();
            device.addProperty("deviceToken", kept);
            device.addProperty("deviceType", r.get("deviceType"));
            device.addProperty("cityId", r.get("cityId"));
            device.addProperty("youyouUserId", r.get("youyouUserId"));
            devices.add(device);
            return ok("设备已登记", null);
        });

        // Behaviour tracking.
        s.route("uuhfWeb/app/weiStore/openApi/getBehaviorConfig", r -> {
            JsonObject config = new JsonObject();
            config.add("resultList", s.list("behaviorConfig"));
            return ok(config);
        });
        s.route("uuhfWeb/app/weiStore/openApi/saveCustBehavior", r -> {
            if (r.get("cityId") == null || r.get("behaviorType") == null) return failData("缺少城市或行为类型");
            JsonObject behavior = new JsonObject();
            r.params.forEach(behavior::addProperty);
            s.list("behaviors").add(behavior);
            return okData(null);
        });
        s.route("uuhfWeb/app/weiStore/openApi/getInStoreCount", r -> {
            int count = 0;
            for (JsonElement e : s.list("behaviors")) {
                JsonObject b = e.getAsJsonObject();
                if (same(b, "caseId", r.get("caseId")) && same(b, "caseType", r.get("caseType"))) count++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", count);
            return ok(answer);
        });

        // Phone calls through a privacy number: the number to dial is the callee's own.
        String calls = "uuhfWeb/othenBiz/otherBizController/";
        s.route(calls + "getPhoneCallType", r -> {
            if (s.user(r) == null) return fail("请先登录");
            JsonObject type = new JsonObject();
            type.addProperty("callType", s.find("agents", "archiveId", r.get("infoType")) != null ? "1" : "2");
            return ok(type);
        });
        s.route(calls + "ipCallTips", r -> {
            JsonObject agent = s.find("agents", "archiveId", r.get("archiveId"));
            if (s.user(r) == null || agent == null) return fail("无法为您接通");
            JsonObject tips = new JsonObject();
            tips.addProperty("tips", "将通过隐私号码为您接通经纪人" + agent.get("name").getAsString());
            return ok(tips);
        });
        s.route(calls + "ipMobileToBrokerNoPay", r -> dial(s, r, s.find("agents", "archiveId", r.get("brokerArchiveId"))));
        s.route(calls + "ipMobile4VipCustHouse", r -> dial(s, r, s.find("entrusts", "vipCaseId", r.get("caseId"))));
        s.route(calls + "ipMobileToCustNoPay", r -> dial(s, r, s.find("entrusts", "vipCaseId", r.get("caseId"))));
        s.route(calls + "ipMobileToAgencyUserNoPay", r -> dial(s, r, s.find("agents", "archiveId", r.get("agencyHouseUserId"))));

        // Entrust look-ups.
        s.route("POST uuhfWeb/entrustInfo/getVipCaseInfo", r -> entrust(s, r));
        s.route("GET uuhfWeb/entrustInfo/getVipCaseInfo", r -> entrust(s, r));
        s.route("uuhfWeb/entrust/getRedpackages", r -> {
            JsonObject coupons = coupons(s, r);
            JsonObject answer = new JsonObject();
            answer.addProperty("num", coupons == null ? 0 : coupons.get("left").getAsInt());
            return ok(answer);
        });
        s.route("uuhfWeb/entrust/giftCoupon", r -> {
            JsonObject coupons = coupons(s, r);
            if (s.user(r) == null) return fail("请先登录");
            if (coupons == null || coupons.get("left").getAsInt() <= 0) return fail("红包已抢完");
            JsonArray takers = coupons.getAsJsonArray("takers");
            for (JsonElement taker : takers) {
                if (taker.getAsString().equals(r.get("youyouUserId"))) return fail("您已领取过");
            }
            takers.add(r.get("youyouUserId"));
            coupons.addProperty("left", coupons.get("left").getAsInt() - 1);
            return ok("领取成功", null);
        });
    }

    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    private static boolean same(JsonObject item, String field, String value) {
        return value != null && item.has(field) && value.equals(item.get(field).getAsString());
    }

    private static JsonObject dial(ReplacementServer s, ReplacementServer.Request r, JsonObject callee) {
        if (s.user(r) == null) return fail("请先登录");
        if (callee == null || !callee.has("mobile")) return fail("无法为您接通");
        return ok("正在为您接通", callee.get("mobile").getAsString());
    }

    private static JsonObject entrust(ReplacementServer s, ReplacementServer.Request r) {
        JsonObject entrust = s.find("entrusts", "vipCaseId", r.get("vipCaseId"));
        if (entrust == null || !same(entrust, "caseType", r.get("caseType"))) return fail("委托不存在");
        return ok(entrust);
    }

    private static JsonObject coupons(ReplacementServer s, ReplacementServer.Request r) {
        for (JsonElement e : s.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, "caseType", r.get("caseType")) && same(c, "cityId", r.get("cityId"))) return c;
        }
        return null;
    }
}
