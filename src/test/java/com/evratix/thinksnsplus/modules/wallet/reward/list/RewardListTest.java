/*
 * Seeds tip records straight into the server's store, then opens RewardListActivity for each
 * RewardType and id and waits for the tipper's name and the kind of item to appear in the list.
 * The seeded types show how the kinds line up: USER reads users, DYNAMIC reads feeds and QA_ANSWER
 * reads answers. INFO 5 has no record and shows the empty text.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.WalletApi;

/**
 * Who tipped an item, for each kind of item the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardListTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static void tipped(String type, long id, long fromUser) {
        WalletApi.Record tip = new WalletApi.Record();
        // Ids follow the size of the tip list, giving 1, 2 and 3 here, so they stay unique as long
        // as nothing is removed. Every tip is 100.
        tip.id = TestServer.get().store().wallet.tips.size() + 1;
        tip.type = type;
        tip.targetId = id;
        tip.userId = fromUser;
        tip.amount = 100;
        tip.createdAt = "2026-12-01 08:00:00";
        TestServer.get().store().wallet.tips.add(tip);
    }

    private static Activity list(RewardType type, long id) {
        RewardListActivity.startRewardActivity(ServerAccounts.host(), type, id);
        // A fresh runner settles on the screen just started, which has to be the list.
        Activity screen = new AppRunner().settle();
        assertEquals(RewardListActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void listsTheTippersOfEachKindOfItem() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        tipped("users", 1, 2);
        tipped("feeds", 7, 3);
        tipped("answers", 4, 2);

        waitForText(list(RewardType.USER, 1), "小红 打赏了用户");
        waitForText(list(RewardType.DYNAMIC, 7), "新用户 打赏了动态");
        waitForText(list(RewardType.QA_ANSWER, 4), "小红 打赏了回答");
        waitForText(list(RewardType.INFO, 5), "还没有人打赏");
    }
}
