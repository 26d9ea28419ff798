/*
 * Checks another user's page and the user's own page, opened from lists of the logged-in user 小明.
 * feed and the class setup seed the test server with known feeds and a circle. openHerPage opens
 * 小红's page from his fans. tabList, feedTexts, joinButton and textView read the resulting views
 * without relying on positions in the layout. Each test logs in again with the same AppRunner
 * field.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.FeedApi;
import stubserver.KnowledgeApi;

/**
 * Another user's page, from a row of the logged-in user's fans: the header, the user's own
 * feeds and the follow button.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private final AppRunner mRunner = new AppRunner();

    /** A feed by {@code userId}, posted {@code hoursAgo} hours ago. */
    public static void feed(long userId, String content, int hoursAgo) {
        // Times are written in UTC in the given pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        FeedApi.Feed feed = new FeedApi.Feed();
        // Ids follow the feed count. After the clear in setup, the three feeds get 8000, 8001 and
        // 8002.
        feed.id = 8000 + TestServer.get().store().feeds.feeds.size();
        feed.userId = userId;
        feed.content = content;
        // hoursAgo times 3600_000L is computed in long, so it cannot overflow int. For 5, that is
        // 18,000,000 ms before now.
        feed.createdAt = format.format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L));
        TestServer.get().store().feeds.feeds.put(feed.id, feed);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        // Clearing leaves only the three feeds below, two of them by user 2.
        TestServer.get().store().feeds.feeds.clear();
        // Her feeds are 5 and 1 hours old, so newest first puts 第二条 before 第一条.
        feed(2, "小红的第一条动态", 5);
        feed(1, "小明的动态", 4);
        feed(2, "小红的第二条动态", 1);
        // Circle 3 is created by user 2 with only her as member, so 小明 (user 1) sees a join button
        // on it.
        FeedApi.Circle circle = new FeedApi.Circle();
        circle.id = 3;
        circle.name = "读书会";
        circle.creatorId = 2;
        circle.members.add(2L);
        TestServer.get().store().feeds.circles.put(circle.id, circle);
    }

    /** Logs in as 小明 and opens 小红's page from a row of his fans. */
    private Activity openHerPage() throws Exception {
        Activity fans = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_MINE, R.id.tv_mine_fans);
        PeopleScreens.waitForRow(fans, "小红").performClick();
        Activity screen = mRunner.settle();
        assertEquals(PersonalCenterActivity.class, screen.getClass());
        TextView name = screen.findViewById(R.id.tv_user_name);
        // The header fills in after the page opens, so the name is awaited.
        waitFor("the header", () -> "小红".equals(name.getText().toString()));
        return screen;
    }

    /** The join button of the circle {@code name} on the page, or null when the row has none. */
    private static View joinButton(Activity screen, String name) {
        // The name is expected in a row's first child and the button in its second. Null also
        // comes back when no row has that name.
        ViewGroup circles = screen.findViewById(R.id.mine_mcv_view);
        for (int i = 0; i < circles.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) circles.getChildAt(i);
            if (name.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                return row.getChildCount() > 1 ? row.getChildAt(1) : null;
            }
        }
        return null;
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The list of the page's tab of class {@code type}, or null while it has no view. */
    private static RecyclerView tabList(PersonalCenterContainerFragment page, Class<? extends Fragment> type) {
        // When several tabs match, the last one with a view wins. Null is returned until a tab is
        // inflated.
        RecyclerView list = null;
        for (Fragment tab : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab) && tab.getView() != null) {
                list = tab.getView().findViewById(R.id.rv_list);
            }
        }
        return list;
    }

    /**
     * Only rows the RecyclerView has attached are read, and children without tv_dynamic_content
     * are skipped.
     */
    private static List<String> feedTexts(PersonalCenterContainerFragment page) {
        RecyclerView list = tabList(page, PersonalCenterFragment.class);
        if (list == null) {
            return new ArrayList<>();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_dynamic_content);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void showsAFansPageWithHerFeedsAndFollowsHerBack() throws Exception {
        Activity screen = openHerPage();
        PersonalCenterContainerFragment page = ((PersonalCenterActivity) screen).getContanierFragment();
        // 2条动态 matches the two feeds seeded for user 2, and the chat entry shows on another user's
        // page.
        assertEquals("2条动态", ((TextView) screen.findViewById(R.id.tv_dynamic_count)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_chat_container).getVisibility());
        waitFor("her feeds", () -> feedTexts(page).size() == 2);
        assertEquals("小红的第二条动态", feedTexts(page).get(0));
        assertEquals("小红的第一条动态", feedTexts(page).get(1));

        TextView follow = screen.findViewById(R.id.bt_follow);
        // The button reads + 关注 before the click and 相互关注 after it, because she is already his
        // fan.
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        waitFor("mutual follow", () -> "相互关注".equals(follow.getText().toString()));
        assertTrue(TestServer.get().store().people.follows(1, 2));
    }

    /** A circle she joined and he is not in is joined from her page. */
    @Test
    public void joinsACircleFromHerPage() throws Exception {
        Activity screen = openHerPage();
        TextView count = screen.findViewById(R.id.tv_circle_count);
        // 2 counts 读书会 and one more circle, 摄影爱好者. The 摄影爱好者 row has no join button.
        waitFor("her circles", () -> "TA加入了2个圈子".equals(count.getText().toString()));
        assertEquals(null, joinButton(screen, "摄影爱好者"));
        joinButton(screen, "读书会").performClick();
        // A joined row loses its button, and the server lists user 1 as a member of circle 3.
        waitFor("joined", () -> joinButton(screen, "读书会") == null);
        assertTrue(TestServer.get().store().feeds.circles.get(3L).members.contains(1L));
    }

    /**
     * Her page has the 商品 and 知识 tabs, with her goods and knowledge; on a 720 px screen her
     * two goods cards stand where the shop home draws its cards, at x 30–345 and 375–690.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void herPageListsHerGoodsAndKnowledge() throws Exception {
        // deepCopy leaves goods 3 untouched, and the copy gets its own id and title as a second
        // item of hers.
        JsonObject second = TestServer.get().store().shop.goods.get(3L).deepCopy();
        second.addProperty("id", 4);
        second.addProperty("title", "积分鼠标");
        TestServer.get().store().shop.goods.put(4L, second);
        Activity screen = openHerPage();
        waitFor("her goods and knowledge", () -> AppRunner.visibleTexts(screen).containsAll(
                java.util.Arrays.asList("商品", "知识", "积分U盘", "积分鼠标", "理财十讲")));
        // 蓝牙耳机 must not appear on her page.
        assertTrue(!AppRunner.visibleTexts(screen).contains("蓝牙耳机"));
        RecyclerView goods = tabList(((PersonalCenterActivity) screen).getContanierFragment(), GoodsListFragment.class);
        // 360dp at xhdpi is 2 px per dp, which is 720 px. The cards 30–345 and 375–690 are 315 px
        // wide, with 30 px margins and a 30 px gap: 30+315+30+315+30 = 720.
        assertEquals(720, goods.getWidth());
        assertEquals("30-345 375-690", goods.getChildAt(0).getLeft() + "-" + goods.getChildAt(0).getRight() + " "
                + goods.getChildAt(1).getLeft() + "-" + goods.getChildAt(1).getRight());
    }

    /** His own page lists his knowledge draft, which opens from there and is published. */
    @Test
    public void hisOwnPageOpensHisKnowledgeDraftToPublishIt() throws Exception {
        // Draft 90 is by user 1 and has no status set. Publishing sets it to 1.
        KnowledgeApi.Item draft = new KnowledgeApi.Item();
        draft.id = 90;
        draft.authorId = 1;
        draft.categoryId = 1;
        draft.title = "我的知识草稿";
        TestServer.get().store().knowledge.items.put(draft.id, draft);
        // His own page is reached from the find tab's user rank by clicking his own row.
        Activity rank = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_user_rank);
        PeopleScreens.waitForRow(rank, "小明").performClick();
        Activity screen = mRunner.settle();
        assertEquals(PersonalCenterActivity.class, screen.getClass());
        waitFor("his draft in the 知识 tab", () -> AppRunner.visibleTexts(screen).contains("我的知识草稿"));

        View row = textView(screen.getWindow().getDecorView(), "我的知识草稿");
        // Climbs from the title to the view directly under the RecyclerView, so the click lands on
        // the list row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = mRunner.settle();
        assertEquals(KownledgeDetailActivity.class, detail.getClass());
        waitFor("the draft's detail", () -> AppRunner.visibleTexts(detail).contains("我的知识草稿"));
        tap(detail, R.id.iv_more);
        textView(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发布")
                .performClick();
        // The store keeps this same draft object, so its status can be polled directly.
        waitFor("published on the server", () -> draft.status == 1);
    }

    /**
     * A depth-first search that returns the first view whose text matches exactly, or null. The
     * loop condition stops at views that are not ViewGroups.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
