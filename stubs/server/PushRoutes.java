/*
 * Part of the replacement server (see ReplacementServer): the push side of the entrusts, the
 * message that waits to be sent to a user's agents until the user's IM client, found online
 * ("sys_checkonline"), cancels it.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.ReplacementServer.fail;
import static server.ReplacementServer.ok;

class PushRoutes {

    static void register(ReplacementServer s) {
        s.route("uuhfWeb/entrustInfo/cancelWati4SendMsg", r -> {
            if (s.user(r) == null) return fail("请先登录");
            int cancelled = 0;
            for (JsonElement e : s.list("waitingMessages")) {
                JsonObject message = e.getAsJsonObject();
                if (r.get("youyouUserId").equals(message.get("youyouUserId").getAsString())
                        && "waiting".equals(message.get("status").getAsString())) {
                    message.addProperty("status", "cancelled");
                    cancelled++;
                }
            }
            return cancelled == 0 ? fail("没有等待发送的消息") : ok("已取消" + cancelled + "条等待发送的消息", null);
        });
    }
}
