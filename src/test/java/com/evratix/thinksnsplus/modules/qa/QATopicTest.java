/*
 * Checks the Q&A topics on the home screen's first tab, the advert header built from the cached
 * advert spaces, and a topic's page. home logs in, launches the app and asserts that the home
 * activity is in front. The tests then wait for topic names to appear, because the list fills from
 * the stub server after the screen settles. The second test also waits for the advert key in
 * shared preferences, so the list is built with the adverts present.
 */
package com.evratix.thinksnsplus.modules.qa;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.source.repository.AdvertRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Q&A topics on the home screen's first tab, the header adverts from the advert cache,
 * and a topic's page.
 */
@RunWith(RobolectricTestRunner.class)
public class QATopicTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Every test logs in as the same account. The class check makes a failure clear when some
     * other screen comes up first instead of home.
     */
    private static Activity home(AppRunner runner) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        runner.launch();
        Activity home = runner.settle();
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    @Test
    public void opensATopicFromTheHomeTab() throws Exception {
        AppRunner runner = new AppRunner();
        Activity home = home(runner);
        // The list is only read once a topic name is visible, meaning the server's answer has
        // reached the adapter.
        waitFor("the topics", () -> AppRunner.visibleTexts(home).contains("数码科技"));
        RecyclerView list = home.findViewById(R.id.rv_list);
        // The list is measured and laid out by hand because a RecyclerView with no layout creates
        // no view holders, and findViewHolderForAdapterPosition would return null. measure(0, 0)
        // passes UNSPECIFIED specs, and the 1000 by 2000 layout gives room for the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // row 0 is the advert header
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity topic = runner.settle();
        assertEquals(QATopicDetailActivity.class, topic.getClass());
        // These are checked at once, without waiting, so the topic page takes its name and
        // description from the clicked row and doesn't wait on a request.
        assertTrue(AppRunner.visibleTexts(topic).contains("数码科技"));
        assertTrue(AppRunner.visibleTexts(topic).contains("手机、电脑和各种新设备"));
    }

    @Test
    public void theHeaderAdvertsLeaveTheirTopicOutOfTheList() throws Exception {
        // the app keeps the server's advert spaces when it starts; the Q&A one links to topic 3
        waitFor("the adverts", () -> RuntimeEnvironment.getApplication().getSharedPreferences(AdvertRepository.SHAREPREFERENCE_NAME,
                Context.MODE_PRIVATE).contains(AdvertRepository.QA_TOPIC_ADVERT_KEY));
        Activity home = home(new AppRunner());
        waitFor("the topics", () -> AppRunner.visibleTexts(home).contains("生活问答"));
        assertTrue(AppRunner.visibleTexts(home).contains("数码科技"));
        // The topic the advert links to is expected missing from the list, while the other topics
        // stay.
        assertFalse(AppRunner.visibleTexts(home).contains("读书分享"));
        // iv_head only exists once the advert header has been inflated into the list.
        assertTrue(home.findViewById(R.id.iv_head) != null);
    }
}
