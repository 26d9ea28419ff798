/*
 * Drives the news screens against the stub server. Each test opens a screen through
 * PeopleScreens.open by logging in, choosing a home page and tapping an entry view. News items are
 * found by their shown title with find, and the banner and its image with findType. The tests read
 * the server's news store directly, so commenting, collecting and uncollecting are each checked
 * both on the server and on screen.
 */
package com.evratix.thinksnsplus.modules.infomation;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.source.repository.AdvertRepository;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;
import com.evratix.thinksnsplus.modules.infomation.container.InfoActivity;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity;
import com.evratix.thinksnsplus.modules.login.AccountScreens;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * News: the find tab's news, by category, with the news adverts' banner, an item and its
 * comments, a comment sent, the item collected and uncollected; the mine tab's collections show
 * the collected news.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The shown text view with this text, or null. */
    private static TextView find(View view, String text) {
        // A text view matches only when its whole text equals the given text and it is shown, so
        // hidden views with the same text are skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        // The search is depth-first with children in order, and the first match in that order is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void readsANewsItemAndCommentsOnIt() throws Exception {
        AppRunner runner = new AppRunner();
        Activity news = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_info);
        assertEquals(InfoActivity.class, news.getClass());
        View root = news.getWindow().getDecorView();
        waitFor("the category tabs", () -> AppRunner.visibleTexts(news).contains("生活"));
        waitFor("the news", () -> find(root, "新款手机发布") != null);
        ((View) find(root, "新款手机发布").getParent()).performClick();
        Activity detail = runner.settle();
        assertEquals(InfoDetailActivity.class, detail.getClass());
        waitFor("the text", () -> AppRunner.visibleTexts(detail).contains("新款手机今天发布，重量更轻，速度更快。"));
        // The seeded item has no comments yet, so the count reads 0.
        waitFor("no comments yet", () -> AppRunner.visibleTexts(detail).contains("评论 0"));
        // The comment list is waited for before typing.
        AccountScreens.waitForList(detail, R.id.fl_info_comments);
        type(detail, R.id.et_info_comment, "期待上市");
        tap(detail, R.id.tv_info_comment_send);
        // The server's news store must hold exactly one comment, so no other test may have sent a
        // comment first.
        waitFor("the comment on the server", () -> TestServer.get().store().news.comments.size() == 1);
        waitFor("the comment shown", () -> AppRunner.visibleTexts(detail).contains("期待上市"));
        // After the comment is sent, the count goes from 0 to 1 and the empty placeholder text is
        // gone.
        assertTrue(AppRunner.visibleTexts(detail).contains("评论 1"));
        assertFalse(AppRunner.visibleTexts(detail).contains("暂无内容"));
    }

    /** The first view of this type under view, or null. */
    private static <T extends View> T findType(View view, Class<T> type) {
        // The view itself is checked before its children, so the outermost match on the first
        // branch wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theNewsListShowsTheNewsAdvertsAndOpensOne() throws Exception {
        // the app keeps the server's advert spaces when it starts
        waitFor("the adverts", () -> RuntimeEnvironment.getApplication().getSharedPreferences(AdvertRepository.SHAREPREFERENCE_NAME,
                Context.MODE_PRIVATE).contains(AdvertRepository.INFO_BANNER_ADVERT_KEY));
        AppRunner runner = new AppRunner();
        Activity news = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_info);
        View root = news.getWindow().getDecorView();
        waitFor("the news", () -> find(root, "新款手机发布") != null);
        Banner banner = findType(root, Banner.class);
        // The banner gets an exact 1000 by 300 size and a layout, so its children have bounds
        // before its first image view is clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1000, 300);
        findType(banner, android.widget.ImageView.class).performClick();
        Activity web = runner.settle();
        assertEquals(CustomWEBActivity.class, web.getClass());
        // The advert's link and title reach the web screen as intent extras.
        assertEquals("http://127.0.0.1/reading", web.getIntent().getStringExtra(CustomWEBActivity.KEY_URL));
        assertEquals("读书月", web.getIntent().getStringExtra(CustomWEBActivity.KEY_TITLE));
    }

    @Test
    public void collectsAndUncollectsANewsItemOnItsPage() throws Exception {
        AppRunner runner = new AppRunner();
        Activity news = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_info);
        View root = news.getWindow().getDecorView();
        waitFor("the news", () -> find(root, "冬季养生小贴士") != null);
        ((View) find(root, "冬季养生小贴士").getParent()).performClick();
        Activity detail = runner.settle();
        waitFor("the item", () -> AppRunner.visibleTexts(detail).contains("冬季天气寒冷，注意保暖，多喝热水。"));
        // Item 3 starts uncollected for user 1.
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.tv_info_detail_collect)).getText().toString());
        tap(detail, R.id.tv_info_detail_collect);
        // The server records the collection by putting user 1 in item 3's collectedBy set. Tapping
        // again removes the user from it.
        waitFor("the collection on the server", () -> TestServer.get().store().news.news.get(3L).collectedBy.contains(1L));
        waitFor("collected", () -> AppRunner.visibleTexts(detail).contains("已收藏"));
        tap(detail, R.id.tv_info_detail_collect);
        waitFor("the collection gone", () -> !TestServer.get().store().news.news.get(3L).collectedBy.contains(1L));
        waitFor("not collected", () -> AppRunner.visibleTexts(detail).contains("收藏"));
    }

    @Test
    public void theMineTabShowsTheCollectedNews() throws Exception {
        AppRunner runner = new AppRunner();
        Activity collect = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_MINE, R.id.tv_mine_collect);
        assertEquals(MineCircleContainerActivity.class, collect.getClass());
        waitFor("the news tab", () -> AppRunner.visibleTexts(collect).contains("资讯"));
        ((androidx.viewpager.widget.ViewPager) collect.findViewById(R.id.vp_fragment)).setCurrentItem(2);
        waitFor("the collected news", () -> find(collect.getWindow().getDecorView(), "新款手机发布") != null);
        // An item that user 1 has not collected must not appear, so the page lists only that
        // user's collections.
        assertTrue(find(collect.getWindow().getDecorView(), "城市开通无人公交") == null);
    }
}
