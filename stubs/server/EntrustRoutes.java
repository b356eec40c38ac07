/*
 * Part of the replacement server (see ReplacementServer): registering a listing (the repeat check,
 * the registration screen's info, the building search, the registration with its photos), the
 * user's entrusts, an entrust as a push shows it, and the changes to a shared-rent entrust.
 * Entrusts are kept in the fields of the entrust detail (HouseDetailsModel), which CommonRoutes
 * answers; houseDesc is URL-encoded.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import static server.ReplacementServer.fail;
import static server.ReplacementServer.ok;

class EntrustRoutes {

    /** Request part and entrust field of each value a registration or a modification sets. */
    private static final String[][] FIELDS = {
            {"price", "houseTotalPrice"}, {"room", "houseRoom"}, {"hall", "houseHall"}, {"bathroom", "houseWei"},
            {"floor", "houseFloor"}, {"allfloor", "houseFloors"}, {"area", "houseArea"}, {"house_acount", "caseAccount"},
            {"house_type", "houseType"}, {"house_fitment", "houseFitment"}, {"lease_sex", "sexLimit"},
            {"house_set", "houseSet"}, {"name", "publishUserName"}, {"mobile", "publishUserMobile"}};
    private static final String[] REQUIRED = {"buildname", "price", "room", "hall", "bathroom", "floor", "allfloor", "area", "name", "mobile"};

    static void register(ReplacementServer s) {
        s.route("uuhfWeb/houseInfoManager/getHouseAddInitInfo", r -> {
            JsonObject info = s.find("registActivities", "cityId", r.get("cityId"));
            return info == null ? fail("该城市暂无登记活动") : ok(info);
        });
        s.route("uuhfWeb/secondHouseManager/getBuildCompletionAction", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("regBuilds")) {
                JsonObject build = e.getAsJsonObject();
                if (same(build, "cityId", r.get("cityId")) && r.get("keyWord") != null
                        && build.get("buildName").getAsString().contains(r.get("keyWord"))) found.add(build);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", found);
            return ok(answer);
        });
        // One open entrust of each kind (shared rent or not) per user and city.
        s.route("uuhfWeb/entrustInfo/requestRepeatAction", r -> {
            if (s.user(r) == null) return fail("请先登录");
            boolean hezu = "1".equals(r.get("isHezu"));
            JsonObject answer = new JsonObject();
            answer.addProperty("type", true);
            answer.addProperty("info", "可以登记");
            for (JsonElement e : s.list("entrusts")) {
                JsonObject entrust = e.getAsJsonObject();
                if (same(entrust, "youyouUserId", r.get("youyouUserId")) && same(entrust, "cityId", r.get("cityId"))
                        && same(entrust, "type", "hz") == hezu) {
                    answer.addProperty("type", false);
                    answer.addProperty("info", "您已有一条" + (hezu ? "合租" : "") + "委托在等待经纪人响应，请先查看");
                }
            }
            return ok(answer);
        });
        s.route("uuhfWeb/entrustInfo/createHouseEntrust", r -> {
            JsonObject user = s.find("users", "userId", r.get("userid"));
            if (user == null) return fail("请先登录");
            for (String field : REQUIRED) if (empty(r.get(field))) return fail("请填完必填项");
            if ("2".equals(r.get("case_type")) && empty(r.get("house_acount"))) return fail("请选择付款方式");
            String refused = refuse(s, r, user.get("mobile").getAsString(), null);
            if (refused != null) return fail(refused);
            JsonObject result = new JsonObject();
            for (JsonElement e : s.list("entrusts")) {
                if (same(e.getAsJsonObject(), "youyouUserId", r.get("userid")) && same(e.getAsJsonObject(), "timestamp", r.get("timestamp"))) {
                    result.addProperty("type", "0");
                    result.addProperty("info", "该房源已提交，请勿重复提交");
                    return ok(result);
                }
            }
            JsonObject entrust = new JsonObject();
            entrust.addProperty("vipCaseId", nextCaseId(s));
            entrust.addProperty("caseType", r.get("case_type"));
            entrust.addProperty("type", text(r.get("type")));
            entrust.addProperty("cityId", r.get("cityid"));
            entrust.addProperty("youyouUserId", r.get("userid"));
            entrust.addProperty("timestamp", r.get("timestamp"));
            entrust.addProperty("vip", text(r.get("vip")));
            entrust.addProperty("archiveId", text(r.get("archive_id")));
            entrust.addProperty("buildId", text(r.get("buildid")));
            entrust.addProperty("buildName", r.get("buildname"));
            for (String[] field : FIELDS) entrust.addProperty(field[1], text(r.get(field[0])));
            entrust.addProperty("houseDesc", encode(text(r.get("content"))));
            entrust.add("photoList", new JsonArray());
            entrust.addProperty("photoSeq", 0);
            update(s, entrust, r);
            s.list("entrusts").add(entrust);
            result.addProperty("type", "1");
            result.addProperty("info", "登记成功");
            return ok("登记成功", result);
        });
        s.route("uuhfWeb/entrustNew/entrustList", r -> {
            if (s.user(r) == null) return fail("请先登录");
            int page = number(r.get("pageNum"), 1);
            int size = number(r.get("pageSize"), 20);
            JsonArray mine = new JsonArray();
            JsonArray entrusts = s.list("entrusts");
            for (int i = entrusts.size() - 1; i >= 0; i--) {
                JsonObject entrust = entrusts.get(i).getAsJsonObject();
                if (same(entrust, "youyouUserId", r.get("youyouUserId")) && same(entrust, "cityId", r.get("cityId"))
                        && (r.get("caseType") == null || same(entrust, "caseType", r.get("caseType")))) mine.add(entrust);
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(mine.get(i));
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return ok(answer);
        });
        s.route("uuhfWeb/entrustNew/getEntrustHouseInfo", r -> {
            JsonObject push = s.find("pushLogs", "pushLogId", r.get("pushLogId"));
            if (push == null || !same(push, "youyouUserId", r.get("youyouUserId"))) return fail("委托不存在");
            JsonObject entrust = s.find("entrusts", "vipCaseId", push.get("vipCaseId").getAsString());
            JsonObject agent = s.find("agents", "archiveId", push.get("brokerArchiveId").getAsString());
            JsonObject user = new JsonObject();
            user.addProperty("pushLogId", r.get("pushLogId"));
            user.addProperty("caseType", entrust.get("caseType").getAsString());
            user.addProperty("brokerArchiveId", agent.get("archiveId").getAsString());
            user.addProperty("brokerName", agent.get("name").getAsString());
            user.addProperty("deptName", agent.get("compCname").getAsString());
            JsonArray users = new JsonArray();
            users.add(user);
            JsonObject answer = new JsonObject();
            answer.addProperty("buildName", entrust.get("buildName").getAsString());
            answer.add("entrustUsers", users);
            return ok(answer);
        });
        s.route("uuhfWeb/entrustInfo/updateVipLeaseInfo", r -> {
            JsonObject entrust = s.find("entrusts", "vipCaseId", r.get("vipCaseId"));
            if (entrust == null || !same(entrust, "type", "hz")) return fail("委托不存在");
            JsonObject owner = s.find("users", "userId", entrust.get("youyouUserId").getAsString());
            String refused = refuse(s, r, owner.get("mobile").getAsString(), entrust.get("publishUserMobile").getAsString());
            if (refused != null) return fail(refused);
            for (String[] field : FIELDS) if (r.get(field[0]) != null) entrust.addProperty(field[1], r.get(field[0]));
            if (r.get("content") != null) entrust.addProperty("houseDesc", r.get("content"));
            JsonObject answer = new JsonObject();
            answer.add("photoIds", update(s, entrust, r));
            return ok("修改成功", answer);
        });
        s.route("uuhfWeb/entrustInfo/deleteVipPhoto", r -> {
            for (JsonElement e : s.list("entrusts")) {
                JsonArray photos = e.getAsJsonObject().getAsJsonArray("photoList");
                if (photos == null) continue;
                for (JsonElement photo : photos) {
                    if (same(photo.getAsJsonObject(), "photoId", r.get("photoId"))) {
                        photos.remove(photo);
                        return ok("删除成功", null);
                    }
                }
            }
            return fail("图片不存在");
        });
    }

    /**
     * Why the floors or the contact mobile of the request are refused, or null: a mobile other than
     * the owner's and the listing's own needs the last code sent to it.
     */
    private static String refuse(ReplacementServer s, ReplacementServer.Request r, String ownMobile, String listedMobile) {
        if (r.get("floor") != null && r.get("allfloor") != null && number(r.get("floor"), 0) > number(r.get("allfloor"), 0)) {
            return "所在楼层不能高于总层数";
        }
        String mobile = r.get("mobile");
        if (mobile == null || mobile.equals(ownMobile) || mobile.equals(listedMobile)) return null;
        JsonObject sent = s.find("codes", "mobile", mobile);
        if (sent == null || !sent.get("code").getAsString().equals(r.get("verify"))) return "验证码错误";
        s.list("codes").remove(sent);
        return null;
    }

    /** Fills the derived fields and adds the uploaded photos; answers the new photos' ids. */
    private static JsonArray update(ReplacementServer s, JsonObject entrust, ReplacementServer.Request r) {
        int pay = number(entrust.get("caseAccount").getAsString(), 0);
        JsonArray payWays = s.list("payWays");
        entrust.addProperty("caseAccountCn", pay >= 1 && pay <= payWays.size() ? payWays.get(pay - 1).getAsString() : "");
        entrust.addProperty("mobile", entrust.get("publishUserMobile").getAsString());
        JsonArray ids = new JsonArray();
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            int seq = entrust.get("photoSeq").getAsInt() + 1;
            entrust.addProperty("photoSeq", seq);
            JsonObject photo = new JsonObject();
            photo.addProperty("photoId", entrust.get("vipCaseId").getAsString() + "_" + seq);
            photo.addProperty("picUrl", "https://img.yjk.test/entrust/" + entrust.get("vipCaseId").getAsString() + "_" + seq + ".jpg");
            photo.addProperty("size", file.getValue().length);
            entrust.getAsJsonArray("photoList").add(photo);
            ids.add(photo.get("photoId"));
        }
        return ids;
    }

    private static String nextCaseId(ReplacementServer s) {
        int max = 3000;
        for (JsonElement e : s.list("entrusts")) max = Math.max(max, number(e.getAsJsonObject().get("vipCaseId").getAsString(), 0));
        return String.valueOf(max + 1);
    }

    private static boolean same(JsonObject item, String field, String value) {
        return value != null && item.has(field) && value.equals(item.get(field).getAsString());
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
