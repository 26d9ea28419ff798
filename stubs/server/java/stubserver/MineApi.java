/*
 * Part of the server stand-in (see AppServer): the users a user invited, and the share task.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store.User;

class MineApi {
    private final AppServer server;
    private final Store store;

    MineApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // the users whose inviter is the logged-in user, newest first; scores_count: the points
        // their invitations earned the user
        server.route("GET", "api/v2/user/invited-users", request -> {
            User me = AccountApi.currentUser(store, request);
            List<User> invited = new ArrayList<>();
            for (User user : store.users.values()) {
                if (user.inviterId != null && user.inviterId == me.id) {
                    invited.add(0, user);
                }
            }
            int limit = Math.max(0, request.queryInt("limit", 15));
            int offset = Math.max(0, request.queryInt("offset", 0));
            JsonArray users = new JsonArray();
            for (int i = offset; i < invited.size() && i < offset + limit; i++) {
                users.add(AccountApi.userJson(store, invited.get(i)));
            }
            JsonObject o = new JsonObject();
            o.add("users", users);
            o.addProperty("users_count", invited.size());
            o.addProperty("scores_count", invited.size() * store.invite.get("inviter_score").getAsLong());
            return o;
        });
        // a share the user made: the share task counts it
        server.route("PUT", "api/v2/user-tasks/share", request -> {
            User me = AccountApi.currentUser(store, request);
            synchronized (store.shares) {
                store.shares.merge(me.id, 1, Integer::sum);
            }
            JsonObject o = new JsonObject();
            o.addProperty("message", "分享成功");
            return o;
        });
    }
}
