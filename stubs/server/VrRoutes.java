/*
 * Part of the replacement server (see ReplacementServer): the agents who show a new building in VR
 * (and which of them already showed it to a user), and the evaluation of a VR viewing.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.ReplacementServer.fail;
import static server.ReplacementServer.failData;
import static server.ReplacementServer.ok;
import static server.ReplacementServer.okData;

class VrRoutes {

    static void register(ReplacementServer s) {
        // The building's VR agents, the one who already showed it to this user first.
        s.route("newBuildWeb/openApi/build/getVrUserInfo", r -> {
            String buildId = r.field("buildId");
            JsonObject shown = visit(s, buildId, r.field("youyouUserId"));
            List<JsonObject> agents = new ArrayList<>();
            for (JsonElement e : s.list("vrAgents")) {
                JsonObject vrAgent = e.getAsJsonObject();
                if (!same(vrAgent, "buildId", buildId)) continue;
                JsonObject user = agentModel(s, vrAgent);
                if (shown != null && same(user, "id", shown.get("agentId").getAsString())) agents.add(0, user);
                else agents.add(user);
            }
            JsonArray users = new JsonArray();
            agents.forEach(users::add);
            JsonObject detail = new JsonObject();
            detail.addProperty("buildId", buildId);
            detail.add("userList", users);
            return okData(detail);
        });
        s.route("newBuildWeb/openApi/build/addVrUserInfo", r -> {
            if (s.user(r) == null) return failData("请先登录");
            String buildId = r.field("buildId");
            String agentId = r.field("agentId");
            boolean known = false;
            for (JsonElement e : s.list("vrAgents")) {
                JsonObject vrAgent = e.getAsJsonObject();
                if (same(vrAgent, "buildId", buildId) && same(agentModel(s, vrAgent), "id", agentId)) known = true;
            }
            if (!known) return failData("该经纪人不负责此楼盘");
            JsonObject old = visit(s, buildId, r.field("youyouUserId"));
            if (old != null) s.list("vrUsers").remove(old);
            JsonObject visit = new JsonObject();
            for (String field : new String[]{"buildId", "youyouUserId", "agentId", "userType", "plateformType"}) {
                visit.addProperty(field, r.field(field));
            }
            s.list("vrUsers").add(visit);
            return okData(null);
        });

        s.route("POST uuhfWeb/custVRDaiKan/vrServiceEva", r -> {
            int star;
            try {
                star = Integer.parseInt(r.get("evaStar"));
            } catch (NumberFormatException e) {
                star = 0;
            }
            if (star < 1 || star > 5) return fail("请先评分");
            if (r.get("caseId") == null || r.get("caseType") == null) return fail("缺少房源");
            boolean agent = s.find("agents", "archiveId", r.get("archiveId")) != null;
            boolean consultant = r.get("channelUserId") != null && s.find("vrAgents", "id", r.get("channelUserId")) != null;
            if (!agent && !consultant) return fail("经纪人不存在");
            String tags = r.get("evaTagIndex");
            if (tags != null && !tags.matches("[1-9]\\d*(,[1-9]\\d*)*")) return fail("评价标签有误");
            JsonObject evaluation = new JsonObject();
            for (String field : new String[]{"archiveId", "channelUserId", "caseId", "caseType", "layoutId", "cityId", "wxId", "evaContent", "evaStar", "evaTagIndex"}) {
                evaluation.addProperty(field, r.get(field));
            }
            s.list("vrEvaluations").add(evaluation);
            return ok("评价成功", null);
        });
    }

    /** The user's last VR viewing of the building, or null. */
    private static JsonObject visit(ReplacementServer s, String buildId, String userId) {
        for (JsonElement e : s.list("vrUsers")) {
            JsonObject visit = e.getAsJsonObject();
            if (same(visit, "buildId", buildId) && same(visit, "youyouUserId", userId)) return visit;
        }
        return null;
    }

    /** A VR agent as the app's AgentModel reads it; an agent's card comes from the agents list. */
    private static JsonObject agentModel(ReplacementServer s, JsonObject vrAgent) {
        JsonObject user = new JsonObject();
        if (same(vrAgent, "userType", "1")) {
            JsonObject agent = s.find("agents", "archiveId", vrAgent.get("archiveId").getAsString());
            user.addProperty("id", agent.get("archiveId").getAsString());
            user.addProperty("imId", agent.get("archiveId").getAsString());
            user.addProperty("userName", agent.get("name").getAsString());
            user.addProperty("phone", agent.get("mobile").getAsString());
            user.addProperty("compCname", agent.get("compCname").getAsString());
            if (agent.has("portrait")) user.add("portrait", agent.get("portrait"));
        } else {
            for (String field : new String[]{"id", "imId", "userName", "phone", "portrait"}) user.add(field, vrAgent.get(field));
        }
        user.add("userType", vrAgent.get("userType"));
        user.add("plateformType", vrAgent.get("plateformType"));
        return user;
    }

    private static boolean same(JsonObject item, String field, String value) {
        return value != null && item.has(field) && !item.get(field).isJsonNull() && value.equals(item.get(field).getAsString());
    }
}
