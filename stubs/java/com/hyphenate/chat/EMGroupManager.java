/*
 * Stand-in for EaseMob's IM SDK: reads a chat group from the IM server (the server stand-in).
 */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Blocks: call it off the main thread. */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        try {
            JsonObject o = client.call("GET", "api/v2/im/groups/" + groupId, null).getAsJsonObject();
            List<String> members = new ArrayList<>();
            for (JsonElement member : o.getAsJsonArray("members")) {
                members.add(member.getAsString());
            }
            return new EMGroup(groupId, o.get("name").getAsString(), o.get("owner").getAsString(), members);
        } catch (IOException e) {
            throw new HyphenateException(e.getMessage());
        }
    }
}
