/*
 * Opens the points zone from the mine tab and checks the zone's title, the goods 积分U盘, the
 * category 数码 and the absence of 蓝牙耳机. The test then clicks the row at list position 1 and waits
 * until a goods detail page showing 积分U盘 is in front. waitForText polls until the server's answers
 * are drawn.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home.score;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points zone: from the mine tab, only the goods sold for points, their categories, a goods detail. */
@RunWith(RobolectricTestRunner.class)
public class GoodsScoreHomeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void listsThePointsGoodsAndOpensOne() throws Exception {
        AppRunner runner = new AppRunner();
        // MineEntries.open logs in, opens the mine tab and taps tv_mine_score_goods.
        Activity zone = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_score_goods);
        assertEquals(GoodsScoreHomeActivity.class, zone.getClass());
        waitForText(zone, "积分商城");
        waitForText(zone, "积分U盘");
        waitForText(zone, "数码");
        // 蓝牙耳机 is a seeded title that must not appear in this zone's list.
        assertFalse(AppRunner.visibleTexts(zone).contains("蓝牙耳机"));

        RecyclerView list = zone.findViewById(R.id.rv_list);
        // Position 1 is clicked, and the detail page that opens must show 积分U盘, so that row is the
        // one for this goods.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the goods detail", () -> runner.settle().getClass() == GoodsDetailActivity.class);
        waitForText(runner.current(), "积分U盘");
    }
}
