/*
 * Checks that a goods item whose buy conditions require sharing circles links to the list of
 * circles the user joined. The server starts once, and goods item 3 gets a buy_conditions object
 * with share_topics set to 1 before any screen loads it. The shop list therefore shows a condition
 * button for that item.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListActivity;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A goods item bought by sharing circles: its condition button opens the circles the user joined.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCircleListTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        JsonObject conditions = new JsonObject();
        conditions.addProperty("share_topics", 1);
        TestServer.get().store().shop.goods.get(3L).add("buy_conditions", conditions);
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void theShareCirclesConditionListsMyCircles() throws Exception {
        // The runner is local to the test; settle after the click returns the activity that the
        // button opened.
        AppRunner runner = new AppRunner();
        Activity zone = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_score_goods);
        waitForText(zone, "积分U盘");
        RecyclerView list = zone.findViewById(R.id.rv_list);
        // Adapter position 1 is expected to hold the item with the condition.
        // findViewHolderForAdapterPosition returns null if that row is not laid out.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_do_condition).performClick();
        Activity circles = runner.settle();
        assertEquals(MineCircleListActivity.class, circles.getClass());
        // The user is expected to belong to both seeded circles.
        waitForText(circles, "摄影爱好者");
        waitForText(circles, "美食分享");
    }
}
