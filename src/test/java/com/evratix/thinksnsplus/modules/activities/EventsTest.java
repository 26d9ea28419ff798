/*
 * Robolectric tests that drive the app's events screens against a stub server shared by every test
 * in the class. Each test logs in, opens the events screen from the find tab, then taps views,
 * types text and waits for text to appear, checking the outcome both on screen and in the server's
 * store. Tests that add events remove them again, so the seeded lists other tests expect stay the
 * same. The helpers look only at the pager page now shown. A click climbs to a clickable ancestor
 * and then runs the main looper until idle.
 */
package com.evratix.thinksnsplus.modules.activities;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.EventsApi;

/**
 * Events from the find tab: recommended and by category, searched, the detail with its
 * collection, ("want to join" would open the chat, which is not in the build.) An event
 * published on the day and at the place the user picks; the owner's edit.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own runner.
     */
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, so its store is shared and keeps changes between
        // tests.
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private Activity openEvents() throws Exception {
        // Logs in with this account, goes to the find page and taps the events entry; the class
        // check makes a wrong landing screen fail here instead of later.
        Activity screen = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_activities);
        assertEquals(ActivitiesActivity.class, screen.getClass());
        return screen;
    }

    /** The view showing {@code text} on the page now shown, or null (also before the pages exist). */
    static TextView find(View view, String text) {
        // page() gives null before the pager has an adapter, or before the fragment has a view, so
        // waitFor can keep polling without a NullPointerException.
        if (view == null) {
            return null;
        }
        // The text must match exactly and the view must be shown, so off-screen pager pages and
        // hidden views are skipped; the search is depth-first and the first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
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

    private static View page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.vp_fragment);
        if (pager.getAdapter() == null) {
            return null;
        }
        // The current item's fragment supplies the root that find searches.
        return ((TSViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static TextView waitForText(Activity screen, String text) throws InterruptedException {
        // The condition's result is not kept, so the view is looked up again once the text is
        // there.
        waitFor(text, () -> find(page(screen), text) != null);
        return find(page(screen), text);
    }

    /** The first view of {@code type} in {@code view}, or null. */
    static <T extends View> T first(View view, Class<T> type) {
        // The view itself is tested before its children, giving a depth-first pre-order match, as
        // used to reach the DatePicker inside the dialog.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap on {@code view}: it reaches the nearest clickable view holding it. */
    private static void click(View view) {
        // Stops at the first clickable ancestor or at the root, whose parent is not a View; if
        // nothing is clickable, performClick on the root returns false and the assert fails.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        // Runs the work the click posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browsesRecommendedAndByCategory() throws Exception {
        Activity screen = openEvents();
        waitForText(screen, "读书分享会");
        waitForText(screen, "周末爬山");

        // The category tab is outside the pager page, so it is searched for in the whole window.
        click(find(screen.getWindow().getDecorView(), "户外"));
        waitForText(screen, "周末爬山");
        // Once the outdoor list has loaded, the reading event must be missing from it.
        assertNull(find(page(screen), "读书分享会"));
    }

    @Test
    public void opensTheDetailAndCollectsIt() throws Exception {
        Activity screen = openEvents();
        click(waitForText(screen, "周末爬山"));
        Activity detail = mRunner.settle();
        assertEquals(ActivitiesDetailActivity.class, detail.getClass());
        waitFor("the content", () -> text(detail, R.id.tv_activities_detail_content).contains("一起去爬香山"));
        assertEquals("小红", text(detail, R.id.tv_activities_detail_user));
        // the event as the server has it, before it changes
        AppRunner.quiet();

        tap(detail, R.id.tv_activities_detail_collect);
        waitFor("collected", () -> "已收藏".equals(text(detail, R.id.tv_activities_detail_collect)));
        // The collect must reach the server: user id 1 is in event 1's collectors, not just the
        // label.
        assertTrue(TestServer.get().store().events.events.get(1L).collectors.contains(1L));

        tap(detail, R.id.tv_activities_detail_join);
        Activity chat = mRunner.settle();
        assertEquals(ChatActivity.class, chat.getClass());
    }

    @Test
    public void publishesAnEventOnTheDayAndAtThePlacePicked() throws Exception {
        Activity events = openEvents();
        click(events.findViewById(R.id.tv_tab_right));
        Activity form = mRunner.settle();
        assertEquals(CreateActivitiesActivity.class, form.getClass());
        tap(form, R.id.iv_activities_cover);
        // The cover is picked through the popup's album choice.
        tapPopup("从相册选择");
        type(form, R.id.et_activities_title, "王府井夜游");
        // Categories load asynchronously, so the test waits for the chip before clicking it.
        waitFor("the categories", () -> find(form.findViewById(R.id.rv_activities_category), "户外") != null);
        click(find(form.findViewById(R.id.rv_activities_category), "户外"));

        tap(form, R.id.bt_activities_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March, and the form shows 2027-03-15.
        first(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2027, 2, 15);
        click(picker.findViewById(R.id.btnSubmit));
        assertEquals("2027-03-15", ((CombinationButton) form.findViewById(R.id.bt_activities_time)).getRightText());

        tap(form, R.id.bt_activities_address);
        Activity address = mRunner.settle();
        assertEquals(ChooseActivitiesAddressActivity.class, address.getClass());
        type(address, R.id.et_address_search, "王府井");
        tap(address, R.id.tv_address_search);
        ListView places = address.findViewById(R.id.lv_address_places);
        // The search is asynchronous; exactly one place must come back before the first row is
        // picked.
        waitFor("the place found", () -> places.getCount() == 1);
        places.performItemClick(null, 0, 0);
        // Robolectric does not pass results between activities, so the form's pending request is
        // answered with the address screen's result code and intent.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(asked.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The button joins the area and the street; the server stores them in separate fields (see
        // the asserts at the end).
        assertEquals("北京市 北京市 东城区 王府井步行街", ((CombinationButton) form.findViewById(R.id.bt_activities_address)).getRightText());

        tap(form, R.id.iv_activities_content);
        asked = shadowOf(form).getNextStartedActivityForResult();
        // The rich-text content is saved through TSRichTextEditor instead of driving the editor
        // screen, and an OK result with an empty intent is handed back.
        TSRichTextEditor.Companion.saveChapterData(form, "<p>夜里逛王府井</p>");
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        tap(form, R.id.tv_toolbar_right);

        waitFor("the event on the server", () -> {
            // The store is read under its monitor while the server may be writing to it.
            synchronized (TestServer.get().store()) {
                return TestServer.get().store().events.events.values().stream()
                        .anyMatch(e -> "王府井夜游".equals(e.title));
            }
        });
        stubserver.EventsApi.Event event = TestServer.get().store().events.events.values().stream()
                .filter(e -> "王府井夜游".equals(e.title)).findFirst().get();
        // Removed before the asserts, so a failing assert still leaves the seeded lists as they
        // were.
        TestServer.get().store().events.events.remove(event.id); // the lists of the other tests stay as seeded
        // The picked day is stored with a midnight time.
        assertEquals("2027-03-15 00:00:00", event.date);
        assertEquals("北京市 北京市 东城区", event.area);
        assertEquals("王府井步行街", event.address);
    }

    @Test
    public void searchesEvents() throws Exception {
        Activity screen = openEvents();
        tap(screen, R.id.tv_activities_search);
        Activity search = mRunner.settle();
        assertEquals(SearchContainerActivity.class, search.getClass());
        AppRunner.quiet();
        EditText input = search.findViewById(R.id.et_search_content);
        input.setText("爬山");
        // Sends the keyboard's search action, which starts the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the event found", () -> AppRunner.visibleTexts(search).contains("周末爬山"));
        assertTrue(!AppRunner.visibleTexts(search).contains("读书分享会"));
        input.setText("潜水");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term with no match must clear the earlier result.
        waitFor("no event", () -> !AppRunner.visibleTexts(search).contains("周末爬山"));
    }

    @Test
    public void theOwnerEditsHerEvent() throws Exception {
        // 小明's event at a place with no area
        EventsApi.Event event = new EventsApi.Event();
        // The event belongs to user 1 and has no area, which checks that an edit keeps the area
        // null.
        event.id = 50;
        event.userId = 1;
        event.categoryId = 2;
        event.title = "诗歌朗读";
        event.date = "2027-02-06 00:00:00";
        event.address = "王府井步行街";
        event.latitude = 39.91;
        event.longitude = 116.41;
        event.content = "<p>读自己的诗</p>";
        // Put straight into the shared store; the finally block below removes it even if the edit
        // fails.
        TestServer.get().store().events.events.put(event.id, event);
        try {
            editsIt(event);
        } finally {
            // the other tests see the seeded events alone
            TestServer.get().store().events.events.remove(event.id);
        }
    }

    private void editsIt(EventsApi.Event event) throws Exception {
        Activity screen = openEvents();
        click(waitForText(screen, "诗歌朗读"));
        Activity detail = mRunner.settle();
        waitFor("the content", () -> text(detail, R.id.tv_activities_detail_content).contains("读自己的诗"));
        tap(detail, R.id.tv_activities_detail_edit);
        Activity form = mRunner.settle();
        assertEquals(CreateActivitiesActivity.class, form.getClass());
        // The address shows in the form even though the area is null.
        assertTrue(AppRunner.visibleTexts(form).contains("王府井步行街"));
        ((TextView) form.findViewById(R.id.et_activities_title)).setText("诗歌之夜");
        ((TextView) form.findViewById(R.id.et_goods_price)).setText("30");
        // back asks before the changes are dropped
        form.onBackPressed();
        // Back with unsaved changes asks first; continuing to edit must keep the form open.
        assertTrue(popupTexts().contains("放弃对活动的修改？"));
        tapPopup("继续编辑");
        assertFalse(form.isFinishing());
        tap(form, R.id.tv_toolbar_right);
        // This is the same object placed in the store, so the server's edit shows on it and can be
        // polled.
        waitFor("the edit on the server", () -> "诗歌之夜".equals(event.title));
        // The price is entered in whole units and stored in hundredths: 30 × 100 = 3000.
        assertEquals(3000, event.expense);
        // The fields the edit did not touch keep their values: date, address, no area, coordinates
        // and category.
        assertEquals("2027-02-06 00:00:00", event.date);
        assertEquals("王府井步行街", event.address);
        assertNull(event.area);
        assertEquals(39.91, event.latitude, 0);
        assertEquals(2, event.categoryId);
        // The success tip appears on the form after the save.
        waitFor("the tip", () -> AppRunner.visibleTexts(form).contains("修改成功"));
    }
}
