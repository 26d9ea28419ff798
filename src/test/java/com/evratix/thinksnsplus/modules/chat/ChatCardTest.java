/*
 * Checks that opening a chat from a goods detail or an event detail puts a card for that item in
 * the chat with a send button. Sending the card must post a message from id 1 to id 2 whose
 * ts_features attribute holds the card as JSON. The sent card must then open the item's detail
 * again. Rows are found by building every row through the list adapter. The server's message list
 * is counted before each send, so only a newer message can match. The server runs once for the
 * class, so messages from one test stay in the store for the other.
 */
package com.evratix.thinksnsplus.modules.chat;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.ChatApi;

/**
 * The goods detail's and the event's chat open with the card offered to be sent; the
 * card sent reaches the other user as a message with the "ts_features" attribute.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCardTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static int messageCount() {
        // The count taken just before a send marks where the new messages start.
        return TestServer.get().store().chat.messages.size();
    }

    /** The last message on the server after the first {@code before}, sent by 小明 to 小红, and its card. */
    private static JsonObject sentCard(int before) {
        List<ChatApi.Message> messages = TestServer.get().store().chat.messages;
        // Only a message added after the first before ones counts. If none was added, the result
        // is null and waitFor keeps polling.
        ChatApi.Message last = messages.size() <= before ? null : messages.get(messages.size() - 1);
        // The last message must go from id 1 to id 2 and carry the card attribute; anything else
        // gives null as well.
        if (last == null || !"1".equals(last.from) || !"2".equals(last.to) || !last.ext.has("ts_features")) {
            return null;
        }
        // The attribute's value is a JSON string, not a nested object, so it is parsed a second
        // time to reach the card.
        return JsonParser.parseString(last.ext.get("ts_features").getAsString()).getAsJsonObject();
    }

    /** The chat's rows whose send view {@code sendId} is shown ({@code offered}) or not. */
    private static View cardRow(Activity chat, int sendId, boolean offered) {
        // the rows as the list makes them (not all fit on the screen)
        ListView list = chat.findViewById(R.id.lv_chat_messages);
        // Each row is built anew from the adapter with no view to reuse, so rows that don't fit on
        // screen are checked too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            View send = row.findViewById(sendId);
            // Rows without the send view are other message kinds and are skipped. Of the rest, the
            // first whose visibility matches offered wins: true finds a card still waiting to be
            // sent, false finds one already sent.
            if (send != null && (send.getVisibility() == View.VISIBLE) == offered) {
                return row;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        // Depth-first search: the view itself is tested before its children, and only a view
        // actually shown counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        // The loop runs only for view groups; any other view ends it at once and gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sendsTheGoodsCardToTheSeller() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        GoodsBean goods = new GoodsBean();
        // Only the id is set. The detail screen loads the goods from the server, which is why the
        // title is awaited below.
        goods.id = 3L;
        GoodsDetailActivity.start(home, goods);
        Activity detail = runner.settle();
        waitFor("the goods", () -> AppRunner.visibleTexts(detail).contains("积分U盘"));
        tap(detail, R.id.bt_chat);
        Activity chat = runner.settle();
        assertEquals(ChatActivity.class, chat.getClass());
        waitFor("the card offered", () -> cardRow(chat, R.id.tv_goods_msg_send, true) != null);
        // The offered card already shows the goods' title before anything is sent.
        assertEquals("积分U盘", ((TextView) cardRow(chat, R.id.tv_goods_msg_send, true).findViewById(R.id.tv_goods_title)).getText().toString());

        // The snapshot is taken before the tap, so sentCard ignores any earlier card between the
        // same users, such as one left by the other test.
        int before = messageCount();
        cardRow(chat, R.id.tv_goods_msg_send, true).findViewById(R.id.tv_goods_msg_send).performClick();
        waitFor("the card on the server", () -> sentCard(before) != null);
        JsonObject card = sentCard(before);
        assertEquals(3, card.get("id").getAsLong());
        assertEquals("积分U盘", card.getAsJsonObject("data").get("title").getAsString());
        assertEquals(300, card.getAsJsonObject("data").get("points").getAsLong());
        // The sent card carries the goods' id, title and points but no send key, so the offered
        // state isn't part of the message.
        assertFalse(card.getAsJsonObject("data").has("send"));

        waitFor("the card sent in the chat", () -> cardRow(chat, R.id.tv_goods_msg_send, false) != null);
        // Tapping the sent card's bubble must open the goods detail for the same goods.
        cardRow(chat, R.id.tv_goods_msg_send, false).findViewById(R.id.bubble).performClick();
        Activity opened = runner.settle();
        assertEquals(GoodsDetailActivity.class, opened.getClass());
        waitFor("the goods again", () -> AppRunner.visibleTexts(opened).contains("积分U盘"));
    }

    @Test
    public void sendsTheEventCardFromWantToJoin() throws Exception {
        AppRunner runner = new AppRunner();
        Activity events = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_activities);
        waitFor("the event", () -> find(events.getWindow().getDecorView(), "周末爬山") != null);
        View row = find(events.getWindow().getDecorView(), "周末爬山");
        // The title text itself isn't clickable. Its nearest clickable ancestor is the list row
        // that opens the event.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Runs the main looper's pending tasks, so the start of the detail screen caused by the
        // click is done before the runner settles.
        shadowOf(Looper.getMainLooper()).idle();
        Activity detail = runner.settle();
        assertEquals(ActivitiesDetailActivity.class, detail.getClass());
        tap(detail, R.id.tv_activities_detail_join);
        Activity chat = runner.settle();
        assertEquals(ChatActivity.class, chat.getClass());
        waitFor("the card offered", () -> cardRow(chat, R.id.tv_activities_msg_send, true) != null);
        View offered = cardRow(chat, R.id.tv_activities_msg_send, true);
        assertEquals("周末爬山", ((TextView) offered.findViewById(R.id.tv_activities_title)).getText().toString());
        // The event card shows its description while it is offered.
        assertEquals(View.VISIBLE, offered.findViewById(R.id.tv_activities_des).getVisibility());

        int before = messageCount();
        offered.findViewById(R.id.tv_activities_msg_send).performClick();
        waitFor("the card on the server", () -> sentCard(before) != null);
        JsonObject card = sentCard(before);
        // The event card keeps its id at the top level and its details under activity, where the
        // goods card uses data.
        assertEquals(1, card.get("id").getAsLong());
        assertEquals("周末爬山", card.getAsJsonObject("activity").get("title").getAsString());
        assertFalse(card.getAsJsonObject("activity").has("send"));

        waitFor("the card sent in the chat", () -> cardRow(chat, R.id.tv_activities_msg_send, false) != null);
        View sent = cardRow(chat, R.id.tv_activities_msg_send, false);
        // The sent card shows the event's time as a plain day.
        assertEquals("2027-01-09", ((TextView) sent.findViewById(R.id.tv_activities_time)).getText().toString());
        sent.findViewById(R.id.bubble).performClick();
        assertNotNull(runner.settle());
        // Opening the sent event card leads back to an event detail screen, checked on the
        // runner's current activity.
        assertEquals(ActivitiesDetailActivity.class, runner.current().getClass());
    }
}
