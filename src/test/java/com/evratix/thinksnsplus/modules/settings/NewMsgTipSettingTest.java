/*
 * Checks that the new-message switches load from the test server and that turning one writes back
 * to it. The store's notice map for user 1 is seeded before the screen opens, so the screen's
 * first request already reads it.
 */
package com.evratix.thinksnsplus.modules.settings;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.settings.new_msg_tip.NewMsgTipSettingActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The new-message switches come from the server, and a switch turned is saved there.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMsgTipSettingTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void turnsANotificationOffOnTheServer() throws Exception {
        // Only system is set, to false. The like and comment switches still come up on, which
        // shows a key missing from the map reads as on. The map must be mutable because saving
        // writes into it.
        TestServer.get().store().settings.notices.put(1L, new HashMap<>(Map.of("system", false)));
        Activity screen = MineEntries.open(new AppRunner(), "13800000001", "123456", R.id.tv_mine_new_msg_tip);
        assertEquals(NewMsgTipSettingActivity.class, screen.getClass());
        CompoundButton like = screen.findViewById(R.id.sw_new_msg_like);
        // The wait treats the switch becoming enabled as the sign that the server's answer has
        // arrived.
        waitFor("the switches from the server", like::isEnabled);
        assertTrue(like.isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.sw_new_msg_system)).isChecked());

        like.performClick();
        // Boolean.FALSE.equals stays false while the key is missing or null, so the wait ends only
        // once the screen has saved like as false.
        waitFor("the switch saved", () -> Boolean.FALSE.equals(TestServer.get().store().settings.notices.get(1L).get("like")));
        assertFalse(like.isChecked());
        assertTrue(((CompoundButton) screen.findViewById(R.id.sw_new_msg_comment)).isChecked());
    }
}
