/*
 * Exercises one-to-one and group chat. The app runs logged in as id 1, while the other user is
 * played by plain HTTP calls to the test server's IM endpoints; these log in with the IM
 * credentials the server hands out, then send or read messages. Each test checks both sides. On
 * the app side it checks the message tab's rows, the chat screen's texts and the group info
 * screen. On the server side it checks the store's conversations per user pair and its single list
 * of chat messages, whose last entry is the newest. The last test calls the endpoints directly to
 * check that they refuse a non-member, an unknown recipient and a bad token. The server is started
 * once for the class, so messages pile up across tests.
 */
package com.evratix.thinksnsplus.modules.chat;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.evratix.thinksnsplus.modules.chat.location.LocationActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.message.MessageFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.ChatApi;
import stubserver.Messages;

/**
 * Chat with another user (and in a group) from the message tab, against the IM stand-in; the
 * other user's app is an IM client talking to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The other user's IM client: logs the user's IM account in; returns its IM token. */
    private static String imLogin(String phone, String password) throws Exception {
        AuthBean auth = ServerAccounts.login(phone, password);
        // The app account's token fetches the IM account's name and password hash. The IM login
        // takes these, not the phone and password.
        JsonObject account = call("GET", "api/v2/easemob/password", auth.getToken(), null).getAsJsonObject();
        JsonObject body = new JsonObject();
        body.addProperty("username", account.get("user_id").getAsString());
        body.addProperty("password", account.get("im_pwd_hash").getAsString());
        // The login call carries no bearer token. The IM token it returns authorises the later
        // sends and reads.
        return call("POST", "api/v2/im/login", null, body).getAsJsonObject().get("token").getAsString();
    }

    private static void imSend(String token, String to, String chatType, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("to", to);
        body.addProperty("chat_type", chatType);
        // Always a text message; chatType decides whether to names a user (chat) or a group
        // (groupchat).
        body.addProperty("type", "txt");
        body.addProperty("msg", text);
        call("POST", "api/v2/im/messages", token, body);
    }

    private static JsonElement call(String method, String path, String token, JsonObject body) throws Exception {
        // A null body leaves the request without one, which GET needs because OkHttp rejects a
        // body on GET; the POST callers always pass one.
        Request.Builder request = new Request.Builder().url(TestServer.get().baseUrl() + path)
                .method(method, body == null ? null : RequestBody.create(MediaType.get("application/json"), body.toString()));
        // Calls made before any login, like the IM login itself, go without the Authorization
        // header.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String json = response.body().string();
            // On failure the message carries the path and the response body, so a refused call
            // shows what the server answered.
            assertTrue(path + ": " + json, response.isSuccessful());
            return JsonParser.parseString(json);
        }
    }

    private static Messages.Conversation conversation(long userId, long otherId) {
        // A conversation is directional: (1, 2) is id 1's record of the chat with id 2, with its
        // own unread count and last message. Null means none exists yet.
        for (Messages.Conversation c : TestServer.get().store().messages.conversations) {
            if (c.userId == userId && c.otherId == otherId) {
                return c;
            }
        }
        return null;
    }

    /** The message tab's row whose name is {@code name}, or null. */
    private static View conversationRow(Activity home, String name) {
        // the home tabs' lists share the id rv_list: the message tab's own one
        View tab = null;
        // The last MessageFragment among the container's child fragments wins. If none has been
        // created, tab stays null and the lookup returns null.
        for (Fragment page : ((HomeActivity) home).getContanierFragment().getChildFragmentManager().getFragments()) {
            tab = page instanceof MessageFragment ? page.getView() : tab;
        }
        RecyclerView list = tab == null ? null : tab.findViewById(R.id.rv_list);
        // Only rows currently attached to the RecyclerView are searched, so waitFor keeps polling
        // until the row has been laid out.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView nameView = row.findViewById(R.id.tv_name);
            if (nameView != null && name.equals(nameView.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void chatWithAnotherUserFromTheMessageTab() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        tap(home, R.id.tv_home_tab_message);

        // 小红 writes: 小明's message tab lists her conversation with one unread message
        String hong = imLogin("13800000002", "654321");
        imSend(hong, "1", "chat", "你好，小明");
        // The row must show her name with an unread count of exactly 1, proving that both the
        // conversation and its count reached the tab.
        waitFor("小红's conversation", () -> {
            View row = conversationRow(home, "小红");
            return row != null && "1".equals(((TextView) row.findViewById(R.id.tv_tip)).getText().toString());
        });

        conversationRow(home, "小红").performClick();
        Activity chat = runner.settle();
        assertEquals(ChatActivity.class, chat.getClass());
        waitFor("her message and name", () -> AppRunner.visibleTexts(chat).containsAll(java.util.Arrays.asList("你好，小明", "小红")));
        // Opening the chat must mark id 1's side of the conversation read on the server.
        waitFor("the conversation read", () -> conversation(1, 2).unreadCount == 0);

        type(chat, R.id.et_sendmessage, "你好，小红");
        tap(chat, R.id.btn_send);
        // The reply must appear as one unread message in the other user's conversation, proving
        // the app sent it through the server.
        waitFor("the message on the server", () -> conversation(2, 1) != null && conversation(2, 1).unreadCount == 1);
        assertEquals("你好，小红", conversation(2, 1).lastMessage);
        waitFor("the message on the screen", () -> AppRunner.visibleTexts(chat).contains("你好，小红"));

        // 小红's app gets it from the IM server
        JsonArray hers = call("GET", "api/v2/im/messages?since=1", hong, null).getAsJsonArray();
        // The query returns exactly one message, from id 1 and still unread, since the other side
        // hasn't opened it.
        assertEquals(1, hers.size());
        assertEquals("1", hers.get(0).getAsJsonObject().get("from").getAsString());
        assertEquals("你好，小红", hers.get(0).getAsJsonObject().get("msg").getAsString());
        assertEquals(false, hers.get(0).getAsJsonObject().get("read").getAsBoolean());
    }

    @Test
    public void theUsersGroupOpensFromTheMessageTab() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        tap(home, R.id.tv_home_tab_message);
        // No message is sent first: the group's row must already be listed when the tab opens.
        waitFor("the group's conversation", () -> conversationRow(home, "小明和小红的群") != null);

        conversationRow(home, "小明和小红的群").performClick();
        Activity chat = runner.settle();
        assertEquals(ChatActivity.class, chat.getClass());
        type(chat, R.id.et_sendmessage, "群里见");
        tap(chat, R.id.btn_send);
        waitFor("the message in the group on the server", () -> {
            java.util.List<ChatApi.Message> messages = TestServer.get().store().chat.messages;
            ChatApi.Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            // The newest stored message must be the text just typed, addressed to group 1001 as a
            // group chat, which shows the row opened that group.
            return last != null && "群里见".equals(last.msg) && "1001".equals(last.to) && "groupchat".equals(last.chatType);
        });
    }

    @Test
    public void aGroupChatAndItsMembers() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        String hong = imLogin("13800000002", "654321");
        // The other user writes to group 1001 before the chat opens, so the chat must load
        // messages already in the group.
        imSend(hong, "1001", "groupchat", "大家好");

        // The chat is started directly with the group type instead of through the message tab.
        ChatActivity.startChatActivity(home, "1001", ChatActivity.CHATTYPE_GROUP);
        Activity chat = runner.settle();
        waitFor("the group's message and name", () -> AppRunner.visibleTexts(chat).containsAll(
                java.util.Arrays.asList("大家好", "小明和小红的群")));
        type(chat, R.id.et_sendmessage, "收到");
        tap(chat, R.id.btn_send);
        waitFor("the message on the server", () -> {
            java.util.List<ChatApi.Message> messages = TestServer.get().store().chat.messages;
            // The newest message must come from id 1 to the group, meaning it was sent by the app.
            ChatApi.Message last = messages.get(messages.size() - 1);
            return "收到".equals(last.msg) && "1001".equals(last.to) && "1".equals(last.from);
        });

        // The right toolbar button of a group chat opens its info screen, which must list the
        // group's name and both members.
        tap(chat, R.id.tv_toolbar_right);
        Activity info = runner.settle();
        assertEquals(ChatInfoActivity.class, info.getClass());
        waitFor("the members", () -> AppRunner.visibleTexts(info).containsAll(java.util.Arrays.asList("小明和小红的群", "小明", "小红")));
    }

    @Test
    public void sendWhereIAmOrAPlaceFound() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        ChatActivity.startChatActivity(home, "2", ChatActivity.CHATTYPE_SINGLE);
        Activity chat = runner.settle();
        tap(chat, R.id.tv_chat_location);
        // Tapping location asks for a result. The request is taken so its intent can be started
        // and answered by hand.
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        // The queue is cleared so the request isn't left pending. The location screen is started
        // through the runner instead.
        shadowOf(chat).clearNextStartedActivities();
        Activity location = runner.start(asked.intent);
        assertEquals(LocationActivity.class, location.getClass());
        // the position is the setting app.location (by default 39.9042,116.4074): the nearest place
        waitFor("where the user is", () -> "天安门广场".equals(text(location, R.id.tv_current_location)));

        // Typing into the toolbar's centre view searches places by name, and exactly one result is
        // expected.
        type(location, R.id.tv_toolbar_center, "王府井");
        waitFor("the place found", () -> ((ViewGroup) location.findViewById(R.id.ll_places)).getChildCount() == 1);
        TextView place = (TextView) ((ViewGroup) location.findViewById(R.id.ll_places)).getChildAt(0);
        assertEquals("王府井步行街", place.getText().toString());
        place.performClick();
        // Picking a place finishes the location screen at once, with its result set.
        assertTrue(location.isFinishing());
        // The location screen's result code and intent are handed to the chat by hand, as the
        // reply to the request taken above.
        shadowOf(chat).receiveResult(asked.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());

        String address = "北京市东城区王府井大街 王府井步行街";
        waitFor("the location on the server", () -> {
            java.util.List<ChatApi.Message> messages = TestServer.get().store().chat.messages;
            ChatApi.Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            // The address is the place's street line followed by its name. The latitude is
            // compared exactly, so the picked place's coordinates must reach the server unchanged.
            return last != null && "loc".equals(last.type) && address.equals(last.addr) && "2".equals(last.to) && last.lat == 39.9139;
        });
        waitFor("the location in the chat", () -> AppRunner.visibleTexts(chat).contains(address));
    }

    @Test
    public void onlyMembersWriteToAGroupAndOnlyToUsersThatExist() throws Exception {
        // Id 3's IM client is not a member of group 1001, and it makes every refused call below.
        String xin = imLogin("13800000003", "123456");
        JsonObject body = new JsonObject();
        body.addProperty("to", "1001");
        body.addProperty("chat_type", "groupchat");
        body.addProperty("msg", "我也来");
        // Writing to a group the sender isn't in gives 403.
        assertStatus(403, "api/v2/im/messages", xin, body);
        body.addProperty("to", "999");
        body.addProperty("chat_type", "chat");
        // addProperty replaces the earlier values, so the same body now goes one-to-one to 999, a
        // recipient that doesn't exist, and gives 404.
        assertStatus(404, "api/v2/im/messages", xin, body);
        // A token the server never issued gives 401.
        assertStatus(401, "api/v2/im/messages", "wrong", body);
    }

    /**
     * Always a POST with a bearer token. Only the status code is checked; the body is never read.
     */
    private static void assertStatus(int status, String path, String token, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + path)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(status, response.code());
        }
    }
}
