/*
 * Drives feed screens against the stub server: the two-column video list, a feed's detail and the
 * screens opened from it, plus the comment sorter on its own. Before every test, seeded() empties
 * all feeds and comments and puts back one video feed, id 900, owned by user 2, so tests may
 * change that feed freely. Other parts of the store, such as tips, balances and pins, are not
 * reset; each test sets the ones it reads. Screens are reached either through the home find tab or
 * through the detail activity's own starter called from the logged-in host, with settle picking up
 * the started activity. waitRunning moves the main looper's clock forward for work that is delayed
 * on it.
 */
package com.evratix.thinksnsplus.modules.dynamic;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.TimeStringSortClass;
import com.evratix.thinksnsplus.modules.dynamic.list.video.DynamicVideoListActivity;
import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivity;
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity;
import com.evratix.thinksnsplus.modules.login.AccountScreens;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardActivity;
import com.evratix.thinksnsplus.modules.wallet.reward.list.RewardListActivity;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.FeedApi;
import stubserver.Store;
import stubserver.WalletApi;

/**
 * The two-column video feed from the find tab and its like; a feed's detail opened from
 * it, its like toggle and a comment written in the sheet; its video played and paused; the
 * author's toll on comments; the order of comments; a picture opens the gallery; the feed's
 * tips and their list; pay to pin one's feed and one's comment on it.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {
    /**
     * Fixed id of the seeded feed, which tests compare against store records and intent extras.
     */
    private static final long FEED = 900;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** 小红 has posted a video feed. */
    @Before
    public void seeded() {
        Store store = TestServer.get().store();
        // Clearing both maps before reseeding stops comment counts and list contents from carrying
        // over between tests.
        store.feeds.feeds.clear();
        store.feeds.comments.clear();
        FeedApi.Feed feed = new FeedApi.Feed();
        feed.id = FEED;
        feed.userId = 2;
        feed.content = "海边的视频";
        // The video and cover are registered as stored files owned by user 2, and the feed keeps
        // the ids that addFile returns.
        feed.videoId = store.settings.addFile(2, "sea.mp4", new byte[]{1, 2, 3});
        feed.coverId = store.settings.addFile(2, "sea.png", new byte[]{4});
        feed.videoWidth = 320;
        feed.videoHeight = 240;
        feed.createdAt = "2026-12-01 10:00:00";
        store.feeds.feeds.put(feed.id, feed);
    }

    private static FeedApi.Feed feed() {
        return TestServer.get().store().feeds.feeds.get(FEED);
    }

    /** Lets the main looper and its clock run on (the Lottie like plays before it asks the server). */
    private static void waitRunning(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitFor(what, () -> {
            // Each poll advances the main looper by 100 ms before reading the condition, so
            // delayed posts such as the like animation get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** 小明 opens the video feed from the find tab. */
    private static Activity videoList() throws Exception {
        // The session is kept in the app before launch, so home opens already signed in.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        tap(home, R.id.tv_home_tab_find);
        tap(home, R.id.tv_find_video);
        // The tap starts the video list, and settle returns it as the current activity.
        Activity list = runner.settle();
        assertEquals(DynamicVideoListActivity.class, list.getClass());
        waitFor("the video feed", () -> AppRunner.visibleTexts(list).contains("海边的视频"));
        return list;
    }

    private static View firstItem(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.rv_list);
        // Position 0 is the seeded feed, the only one. findViewByPosition returns null if that
        // item is not laid out.
        return recycler.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void likesAVideoFromTheListThenTakesItBackOnItsDetail() throws Exception {
        Activity list = videoList();
        // waitRunning is needed here because the like animation plays before the request is sent.
        firstItem(list).findViewById(R.id.ll_flex_video_like).performClick();
        waitRunning("the like on the server", () -> feed().likes.contains(1L));

        firstItem(list).performClick();
        Activity detail = new AppRunner().settle();
        assertEquals(DynamicDetailActivity.class, detail.getClass());
        waitFor("the feed's text", () -> AppRunner.visibleTexts(detail).contains("海边的视频"));
        tap(detail, R.id.ll_dynamic_detail_like);
        // The detail's toggle removes the like made from the list, leaving the feed with no likes.
        waitRunning("the like taken back", () -> feed().likes.isEmpty());
    }

    @Test
    public void playsTheVideoOnItsDetailAndPausesIt() throws Exception {
        Activity list = videoList();
        firstItem(list).performClick();
        Activity detail = new AppRunner().settle();
        waitFor("the feed's text", () -> AppRunner.visibleTexts(detail).contains("海边的视频"));
        JzvdStd video = detail.findViewById(R.id.jz_dynamic_detail_video);
        video.startButton.performClick();
        // Playback reaches PLAYING only as the looper clock advances. The second tap is expected
        // to pause at once, so that check needs no wait.
        waitRunning("the video playing", () -> video.currentState == Jzvd.CURRENT_STATE_PLAYING);
        video.startButton.performClick();
        assertEquals(Jzvd.CURRENT_STATE_PAUSE, video.currentState);
        // The paused label is matched by its prefix, and a failure message lists all visible
        // texts.
        assertTrue(AppRunner.visibleTexts(detail).toString(), AppRunner.visibleTexts(detail).stream().anyMatch(t -> t.startsWith("已暂停")));
    }

    @Test
    public void commentsInTheSheetAndTheNewestShowsFirst() throws Exception {
        Activity list = videoList();
        firstItem(list).performClick();
        Activity detail = new AppRunner().settle();
        waitFor("the feed's text", () -> AppRunner.visibleTexts(detail).contains("海边的视频"));

        // Tapping the comment bar opens the input sheet; the same input then takes the second
        // comment.
        tap(detail, R.id.tv_comment);
        type(detail, R.id.et_comment_input, "第一条");
        tap(detail, R.id.tv_comment_send);
        // Each send is confirmed on the server before the next, so the store holds the comments in
        // send order and index 1 is the second.
        waitFor("the comment on the server", () -> TestServer.get().store().feeds.commentCount(FEED) == 1);
        type(detail, R.id.et_comment_input, "第二条");
        tap(detail, R.id.tv_comment_send);
        waitFor("the second comment", () -> TestServer.get().store().feeds.commentCount(FEED) == 2);
        assertEquals("第二条", TestServer.get().store().feeds.comments.get(1).content);
        assertEquals(1L, TestServer.get().store().feeds.comments.get(1).userId);
        waitFor("both comments on the detail", () -> {
            List<String> texts = AppRunner.visibleTexts(detail);
            // The newer comment must appear above the older one in visible order.
            return texts.contains("第一条") && texts.contains("第二条")
                    && texts.indexOf("第二条") < texts.indexOf("第一条");
        });
    }

    @Test
    public void theAuthorChargesForCommentsFromTheDetailMenu() throws Exception {
        // Logs in as the feed's owner, user 2, whose detail menu offers the comment toll.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        DynamicDetailActivity.startDynamicDetailActivity(ServerAccounts.host(), FEED);
        AppRunner runner = new AppRunner();
        Activity detail = runner.settle();
        waitFor("the feed's text", () -> AppRunner.visibleTexts(detail).contains("海边的视频"));
        tap(detail, R.id.tv_toolbar_right);
        tapPopup("评论收费");
        Activity toll = runner.settle();
        assertEquals(DynamicCommentTollActivity.class, toll.getClass());
        type(toll, R.id.et_comment_toll, "5");
        tap(toll, R.id.bt_comment_toll_sure);
        // The 5 typed into the form is stored unchanged as the feed's commentToll.
        waitFor("the toll on the server", () -> feed().commentToll == 5);
    }

    @Test
    public void opensTheFeedsCircleFromItsDetail() throws Exception {
        // Attaching circle 1 makes the detail show that circle's tag. seeded() rebuilds the feed
        // before the next test, so the change does not last.
        feed().circles.add(1L);
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        DynamicDetailActivity.startDynamicDetailActivity(ServerAccounts.host(), FEED);
        AppRunner runner = new AppRunner();
        Activity detail = runner.settle();
        waitFor("the feed's circle", () -> AppRunner.visibleTexts(detail).contains("摄影爱好者"));
        tap(detail, R.id.iv_tag_head);
        Activity circle = runner.settle();
        assertEquals(CircleDetailActivity.class, circle.getClass());
        // The tag opens the circle detail with the circle id in the topic_to extra; 0 is the
        // default if that extra is missing.
        assertEquals(1L, circle.getIntent().getLongExtra("topic_to", 0));
    }

    /** 小明 opens the feed's detail with its own starter, as the feed lists do. */
    private static Activity detail(AppRunner runner) throws Exception {
        // Returns only once the feed's text shows, so the detail has loaded from the server.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        DynamicDetailActivity.startDynamicDetailActivity(ServerAccounts.host(), FEED);
        Activity detail = runner.settle();
        waitFor("the feed's text", () -> AppRunner.visibleTexts(detail).contains("海边的视频"));
        return detail;
    }

    @Test
    public void aPictureOpensTheGalleryAtIt() throws Exception {
        // Adds two images and taps the second, so the gallery must open at index 1.
        for (int i = 0; i < 2; i++) {
            FeedApi.Image image = new FeedApi.Image();
            image.fileId = TestServer.get().store().settings.addFile(2, "sea" + i + ".png", new byte[]{5});
            feed().images.add(image);
        }
        AppRunner runner = new AppRunner();
        Activity detail = detail(runner);
        ViewGroup images = detail.findViewById(R.id.ll_dynamic_detail_images);
        waitFor("the pictures", () -> images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        Activity gallery = runner.settle();
        assertEquals(GalleryActivity.class, gallery.getClass());
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.vp_gallery)).getCurrentItem());
        // The indicator is one-based: index 1 of 2 pictures reads 2/2.
        assertEquals("2/2", AccountScreens.text(gallery, R.id.tv_gallery_indicator));
    }

    @Test
    public void showsTheTipsAndOpensTheirList() throws Exception {
        // A 100-unit tip by user 3 on the feed. seeded() does not clear tips, so this record stays
        // in the store for later tests.
        WalletApi.Record tip = new WalletApi.Record();
        tip.type = "feeds";
        tip.targetId = FEED;
        tip.userId = 3;
        tip.amount = 100;
        tip.createdAt = "2026-12-01 11:00:00";
        TestServer.get().store().wallet.tips.add(tip);
        AppRunner runner = new AppRunner();
        Activity detail = detail(runner);
        waitFor("the tips", () -> AppRunner.visibleTexts(detail).contains("新用户 打赏了这条动态"));
        tap(detail, R.id.tv_dynamic_detail_reward);
        Activity list = runner.settle();
        assertEquals(RewardListActivity.class, list.getClass());
        // The tip list is opened for this feed, whose id is passed under BUNDLE_SOURCE_ID.
        assertEquals(FEED, list.getIntent().getLongExtra(RewardActivity.BUNDLE_SOURCE_ID, 0));
        waitFor("the tip list", () -> AppRunner.visibleTexts(list).contains("新用户 打赏了动态"));
    }

    @Test
    public void pinsOnesOwnFeedAndOnesCommentOnIt() throws Exception {
        // Makes user 1 the feed's owner, so the detail menu offers them the pin row.
        feed().userId = 1;
        FeedApi.Comment comment = new FeedApi.Comment();
        comment.id = 77;
        comment.feedId = FEED;
        comment.userId = 1;
        comment.content = "置顶这条";
        comment.createdAt = "2026-12-01 11:00:00";
        TestServer.get().store().feeds.comments.add(comment);
        // Starts from a balance of 10000 and no earlier pins; the expected pins and balance below
        // are counted from these.
        TestServer.get().store().wallet.balances.put(1L, 10000L);
        TestServer.get().store().wallet.pins.clear();
        AppRunner runner = new AppRunner();
        Activity detail = detail(runner);
        tap(detail, R.id.tv_toolbar_right);
        tapPopup("置顶");
        Activity pinFeed = runner.settle();
        assertEquals(StickTopActivity.class, pinFeed.getClass());
        // The typed amount 10 is stored as 1000, a factor of 100 regardless of the 2 days. With
        // the comment pin's 5 stored as 500, the balance falls from 10000 to 8500.
        type(pinFeed, R.id.et_top_day, "2");
        type(pinFeed, R.id.et_top_amount, "10");
        tap(pinFeed, R.id.bt_top_sure);
        waitFor("the feed's pin", () -> TestServer.get().store().wallet.pins.size() == 1);

        waitFor("the comment", () -> AppRunner.visibleTexts(detail).contains("置顶这条"));
        ViewGroup comments = detail.findViewById(R.id.ll_dynamic_detail_comments);
        // The comment is the first child of the comments container, and tapping it opens its
        // popup.
        comments.getChildAt(0).performClick();
        tapPopup("置顶");
        Activity pinComment = runner.settle();
        type(pinComment, R.id.et_top_day, "1");
        type(pinComment, R.id.et_top_amount, "5");
        tap(pinComment, R.id.bt_top_sure);
        waitFor("the comment's pin", () -> TestServer.get().store().wallet.pins.size() == 2);
        // Pins are stored in request order, so index 0 is the feed's pin and index 1 the
        // comment's.
        WalletApi.Record feedPin = TestServer.get().store().wallet.pins.get(0);
        WalletApi.Record commentPin = TestServer.get().store().wallet.pins.get(1);
        assertTrue("feed".equals(feedPin.type) && feedPin.targetId == FEED && feedPin.amount == 1000);
        assertTrue("comment".equals(commentPin.type) && commentPin.targetId == 77 && commentPin.amount == 500);
        assertEquals(8500L, TestServer.get().store().wallet.balance(1));
    }

    @Test
    public void commentsSortByTheirTime() {
        // Needs no screens: the sorter compares the beans by their created_at strings.
        DynamicCommentBean old = comment("2026-12-01 08:00:00");
        DynamicCommentBean mid = comment("2026-12-01 09:30:00");
        DynamicCommentBean last = comment("2026-12-02 07:00:00");
        List<DynamicCommentBean> comments = new ArrayList<>(Arrays.asList(mid, last, old));
        // true sorts newest first and false oldest first. An hour on the later day ranks above
        // both times on the earlier day, so the order follows the full date and time.
        Collections.sort(comments, new TimeStringSortClass(true));
        assertEquals(Arrays.asList(last, mid, old), comments);
        Collections.sort(comments, new TimeStringSortClass(false));
        assertEquals(Arrays.asList(old, mid, last), comments);
    }

    /**
     * Builds a bean with only its creation time set, which is all this sort test gives the sorter.
     */
    private static DynamicCommentBean comment(String createdAt) {
        DynamicCommentBean comment = new DynamicCommentBean();
        comment.setCreated_at(createdAt);
        return comment;
    }
}
