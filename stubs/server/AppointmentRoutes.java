/*
 * Part of the replacement server (see ReplacementServer): the appointment guides ("约看计划") that
 * an agent sends a customer in the IM chat, and each action on them: cancel, agree or refuse a
 * look, looked or not, service and deal appraisals, the deal check with its cash flags, the
 * commission activity, the WeChat authorization; and the agent's contact card.
 * Plan status: 0 invited, 1 scheduled, 2 looked (service to confirm), 3 service confirmed,
 * 4 cancelled, 5 deal to confirm, 6 dealt. House status: 0 asked by the customer, 1 recommended,
 * 2 to look, 3 refused, 4 not looked, 5 looked, 6 inappropriate, 7 deal to confirm, 8 dealt,
 * 9 cancelled.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static server.ReplacementServer.fail;
import static server.ReplacementServer.failData;
import static server.ReplacementServer.ok;
import static server.ReplacementServer.okData;

class AppointmentRoutes {

    static void register(ReplacementServer s) {
        String open = "houseWeb/openApi/appointment/";
        String plan = "uuhfWeb/houseAppointment/";

        s.route(open + "getBCImMessage", r -> {
            String archiveId = r.field("archiveId");
            String wxId = r.field("wxId");
            if (isEmpty(archiveId) || isEmpty(wxId)) return failData("缺少经纪人或微信号");
            JsonArray guides = new JsonArray();
            for (JsonElement e : s.list("appointmentGuides")) {
                JsonObject guide = e.getAsJsonObject();
                if (same(guide, "archiveId", archiveId) && same(guide, "wxId", wxId)) {
                    JsonObject copy = guide.deepCopy();
                    copy.addProperty("systemTime", now());
                    guides.add(copy);
                }
            }
            return okData(guides);
        });
        s.route(open + "updateStatus/selectAuthorization", r -> {
            if (isEmpty(r.field("wxId")) || isEmpty(r.field("archiveId"))) return failData("缺少经纪人或微信号");
            JsonObject binding = new JsonObject();
            binding.addProperty("authorization", authorization(s, r) != null);
            return okData(binding);
        });
        s.route(open + "updateStatus/authorization", r -> {
            if (isEmpty(r.field("wxId")) || isEmpty(r.field("archiveId"))) return failData("缺少经纪人或微信号");
            if (authorization(s, r) == null) {
                JsonObject authorization = new JsonObject();
                authorization.addProperty("wxId", r.field("wxId"));
                authorization.addProperty("archiveId", r.field("archiveId"));
                s.list("wechatAuthorizations").add(authorization);
            }
            return okData(null);
        });

        s.route(plan + "cancelReserve", r -> {
            JsonObject guide = guide(s, r);
            if (guide == null) return fail("约看计划不存在");
            int planStatus = guide.get("planStatus").getAsInt();
            if (planStatus != 0 && planStatus != 1) return fail("该约看计划已无法取消");
            if (isEmpty(r.field("cancelReserveCause"))) return fail("请选择取消原因");
            guide.addProperty("planStatus", 4);
            guide.addProperty("cancelReserveCause", r.field("cancelReserveCause"));
            guide.addProperty("cancelTagIndex", r.field("cancelTagIndex"));
            for (JsonElement e : guide.getAsJsonArray("houseInfoList")) {
                int houseStatus = e.getAsJsonObject().get("houseStatus").getAsInt();
                if (houseStatus <= 2) setHouseStatus(e.getAsJsonObject(), 9);
            }
            touch(guide);
            return ok("取消成功", null);
        });
        s.route(plan + "agreeRefuseLookHouse", r -> {
            JsonObject guide = guide(s, r);
            JsonObject house = house(guide, r);
            if (house == null) return fail("约看房源不存在");
            if (house.get("houseStatus").getAsInt() != 1) return fail("该房源已处理");
            if ("1".equals(r.field("lookType"))) {
                setHouseStatus(house, 2);
                guide.addProperty("planStatus", 1);
            } else if ("2".equals(r.field("lookType"))) {
                setHouseStatus(house, 3);
                if (countHouses(guide, 3) == guide.getAsJsonArray("houseInfoList").size()) guide.addProperty("planStatus", 4);
            } else {
                return fail("未知操作");
            }
            touch(guide);
            return ok(null);
        });
        s.route(plan + "updateLookHouseStatus", r -> {
            JsonObject guide = guide(s, r);
            JsonObject house = house(guide, r);
            if (house == null) return fail("约看房源不存在");
            String status = r.field("status");
            if (!"4".equals(status) && !"5".equals(status)) return fail("未知操作");
            if (house.get("houseStatus").getAsInt() != 2) return fail("该房源不在待看状态");
            setHouseStatus(house, Integer.parseInt(status));
            // Once no house waits for an answer or a look, the plan waits for the service check.
            if (countHouses(guide, 1) + countHouses(guide, 2) == 0) guide.addProperty("planStatus", 2);
            touch(guide);
            return ok(null);
        });

        s.route(plan + "saveAppointmentAppraise", r -> {
            JsonObject guide = guide(s, r);
            if (house(guide, r) == null) return fail("约看房源不存在");
            String type = r.field("appraiseType");
            String flag;
            if ("2".equals(type)) {
                flag = "serviceAppraise";
            } else if ("3".equals(type)) {
                if (guide.get("planStatus").getAsInt() != 6) return fail("尚未成交");
                flag = "dealAppraise";
            } else {
                return fail("未知评价类型");
            }
            if (same(guide, flag, "1")) return fail("您已评价过");
            String level = r.field("level");
            if (level == null || !level.matches("[1-5]")) return fail("请评分");
            JsonArray appraisals = s.list("appraisals");
            JsonObject appraisal = new JsonObject();
            appraisal.addProperty("id", String.valueOf(appraisals.size() + 1));
            for (String name : new String[]{"wxUserId", "archiveId", "atId", "adId", "appraiseType", "appraiseContent", "level",
                    "houseTrueAndFalse", "serveManner", "profession", "jobFigure", "houseFakeOption", "sourceUserName", "appraiseResult"}) {
                if (r.field(name) != null) appraisal.addProperty(name, r.field(name));
            }
            appraisal.addProperty("createTime", now());
            appraisals.add(appraisal);
            guide.addProperty(flag, "1");
            touch(guide);
            return ok("评论成功", null);
        });
        s.route(plan + "getAppointmentAppraise", r -> {
            for (JsonElement e : s.list("appraisals")) {
                JsonObject appraisal = e.getAsJsonObject();
                if (same(appraisal, "atId", r.field("atId")) && same(appraisal, "adId", r.field("adId"))
                        && same(appraisal, "appraiseType", r.field("appraiseType"))) {
                    return ok(appraisal);
                }
            }
            return fail("暂无评价");
        });

        s.route(plan + "getCommissionFlag", r -> {
            JsonObject activity = s.find("commissionActivities", "archiveId", r.field("archiveId"));
            return activity == null ? fail("暂无佣金活动") : ok(activity);
        });
        s.route(plan + "getAppointmentDealGetCash", r -> {
            JsonObject guide = guide(s, r);
            if (guide == null) return failData("约看计划不存在");
            return okData(cashFlags(s, guide));
        });
        s.route(plan + "saveHouseDealCheck", r -> {
            JsonObject guide = guide(s, r);
            JsonObject house = house(guide, r);
            if (house == null) return fail("约看房源不存在");
            if (house.get("houseStatus").getAsInt() != 7) return fail("该房源不在待成交状态");
            setHouseStatus(house, 8);
            house.addProperty("dealTime", now());
            guide.addProperty("planStatus", 6);
            // Signed, entrusted long enough and the activity open: the commission comes back as a coupon.
            JsonObject flags = cashFlags(s, guide);
            if (flags.get("commissionReturnSwitch").getAsInt() == 1 && flags.get("entrustFlag").getAsInt() == 1
                    && flags.get("commissionFlag").getAsInt() == 1) {
                house.addProperty("cashGet", "1");
            }
            touch(guide);
            return ok("操作成功", null);
        });
        s.route(plan + "commissionOpenRemind", r -> {
            JsonObject guide = guide(s, r);
            if (house(guide, r) == null) return fail("约看房源不存在");
            for (JsonElement e : s.list("commissionReminders")) {
                if (same(e.getAsJsonObject(), "atId", r.field("atId")) && same(e.getAsJsonObject(), "adId", r.field("adId"))) {
                    return fail("已提醒过经纪人");
                }
            }
            JsonObject reminder = new JsonObject();
            reminder.addProperty("atId", r.field("atId"));
            reminder.addProperty("adId", r.field("adId"));
            reminder.addProperty("archiveId", guide.get("archiveId").getAsString());
            s.list("commissionReminders").add(reminder);
            return ok("已提醒经纪人", null);
        });

        // The agent's contact card, in the names the entrust models read.
        s.route("GET uuhfWeb/archiveManager/getBrokerContactInfo", r -> {
            JsonObject agent = s.find("agents", "archiveId", r.get("archiveId"));
            if (agent == null) return fail("经纪人不存在");
            JsonObject card = agent.deepCopy();
            card.addProperty("brokerArchiveId", agent.get("archiveId").getAsString());
            card.addProperty("brokerName", agent.get("name").getAsString());
            if (agent.has("compCname")) card.addProperty("deptName", agent.get("compCname").getAsString());
            if (agent.has("portrait")) card.addProperty("brokerUserPicUrl", agent.get("portrait").getAsString());
            return ok(card);
        });
    }

    /** The guide named by atId, when the plateformType header (if sent) is its platform's. */
    private static JsonObject guide(ReplacementServer s, ReplacementServer.Request r) {
        JsonObject guide = s.find("appointmentGuides", "atId", r.field("atId"));
        String platform = r.headers.get("plateformtype");
        if (guide == null || (platform != null && !same(guide, "plateformType", platform))) return null;
        return guide;
    }

    private static JsonObject house(JsonObject guide, ReplacementServer.Request r) {
        if (guide == null) return null;
        for (JsonElement e : guide.getAsJsonArray("houseInfoList")) {
            if (same(e.getAsJsonObject(), "id", r.field("adId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int countHouses(JsonObject guide, int status) {
        int count = 0;
        for (JsonElement e : guide.getAsJsonArray("houseInfoList")) {
            if (e.getAsJsonObject().get("houseStatus").getAsInt() == status) count++;
        }
        return count;
    }

    private static void setHouseStatus(JsonObject house, int status) {
        house.addProperty("houseStatus", status);
        house.addProperty("updateTime", now());
    }

    private static void touch(JsonObject guide) {
        guide.addProperty("updateTime", now());
    }

    /** Signed for the commission return and entrusted long enough (the deal's), activity open (the agent's). */
    private static JsonObject cashFlags(ReplacementServer s, JsonObject guide) {
        JsonObject deal = s.find("appointmentDeals", "atId", guide.get("atId").getAsString());
        JsonObject activity = s.find("commissionActivities", "archiveId", guide.get("archiveId").getAsString());
        JsonObject flags = new JsonObject();
        flags.addProperty("commissionReturnSwitch", deal == null ? 0 : deal.get("commissionReturnSwitch").getAsInt());
        flags.addProperty("entrustFlag", deal == null ? 0 : deal.get("entrustFlag").getAsInt());
        flags.addProperty("commissionFlag", activity == null ? 0 : activity.get("commissionFlag").getAsInt());
        return flags;
    }

    private static JsonObject authorization(ReplacementServer s, ReplacementServer.Request r) {
        for (JsonElement e : s.list("wechatAuthorizations")) {
            JsonObject a = e.getAsJsonObject();
            if (same(a, "wxId", r.field("wxId")) && same(a, "archiveId", r.field("archiveId"))) return a;
        }
        return null;
    }

    private static boolean same(JsonObject item, String field, String value) {
        return value != null && item.has(field) && !item.get(field).isJsonNull() && value.equals(item.get(field).getAsString());
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
