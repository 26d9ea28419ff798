/*
 * Runs owner and admin actions on items against the shared test server. loginAs waits until the
 * server-given admin permission matches what the test expects. detail() opens an item and waits
 * for its title, and menu() taps an entry of the detail's more popup. Each test then checks the
 * outcome in the store through data() and through the tip text the screen shows.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.KnowledgeApi;
import stubserver.SettingsApi;

/**
 * The owner edits her item; an admin pins an item in its category; an admin adds a
 * category on the create form. (Publishing a draft is in PersonalCenterTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeEditTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static KnowledgeApi.Data data() {
        return TestServer.get().store().knowledge;
    }

    /** Logs in and waits for the knowledge permissions the server gives ({@code admin} or not). */
    private static void loginAs(String phone, String password, boolean admin) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(phone, password));
        TSUerPerMissonUtil.getInstance().update();
        waitFor("the permissions", () -> TSUerPerMissonUtil.getInstance().hasKownMAdmin() == admin);
    }

    /** Opens the item's detail once it shows {@code title}. */
    private Activity detail(long id, String title) throws Exception {
        KownledgeBean bean = new KownledgeBean();
        bean.id = id;
        mRunner.start(new Intent(ServerAccounts.host(), KownledgeDetailActivity.class)
                .putExtra("bundle_data_kownledge", (Parcelable) bean));
        Activity detail = mRunner.settle();
        waitFor("the item", () -> AppRunner.visibleTexts(detail).contains(title));
        return detail;
    }

    /**
     * Depth-first: clicks the first shown TextView whose text matches exactly and stops. Returns
     * false when nothing matches.
     */
    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the detail's 更多 menu and taps its row {@code text}. */
    private static void menu(Activity detail, String text) {
        tap(detail, R.id.iv_more);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(text, tapText(popup.getContentView(), text));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOwnerEditsHerItem() throws Exception {
        loginAs("13800000002", "654321", false);
        Activity detail = detail(1, "Java 入门");
        // The edit row opens the create form, where the title is then retyped.
        menu(detail, "编辑");
        Activity form = mRunner.settle();
        assertEquals(CreateKownledgeActivity.class, form.getClass());
        type(form, R.id.et_kownledge_title, "Java 进阶");
        tap(form, R.id.tv_publish);
        // The edit is checked on the server's item 1 first, then the success tip is looked for on
        // the form.
        waitFor("the edit on the server", () -> "Java 进阶".equals(data().items.get(1L).title));
        waitFor("the tip", () -> AppRunner.visibleTexts(form).contains("发布成功"));
    }

    @Test
    public void anAdminPinsAnItemInItsCategory() throws Exception {
        KnowledgeApi.Item item = data().items.get(3L);
        // A global pin time is set first so the test can tell that the category pin leaves it
        // untouched.
        item.toppedAt = "2026-12-01 10:00:00";
        loginAs("13800000001", "123456", true);
        Activity detail = detail(3, "手机摄影");
        menu(detail, "分类置顶");
        // Pinning in the category fills categoryToppedAt, while toppedAt must still hold the value
        // set above.
        waitFor("pinned in the category", () -> item.categoryToppedAt != null);
        assertEquals("2026-12-01 10:00:00", item.toppedAt);
        waitFor("the tip", () -> AppRunner.visibleTexts(detail).contains("操作成功"));
    }

    @Test
    public void anAdminAddsACategoryOnTheCreateForm() throws Exception {
        // A certification with status 1 is on record under key 1 when the form opens.
        SettingsApi.Certification passed = new SettingsApi.Certification();
        passed.status = 1;
        TestServer.get().store().settings.certifications.put(1L, passed);
        loginAs("13800000001", "123456", true);
        Activity form = mRunner.start(new Intent(ServerAccounts.host(), CreateKownledgeActivity.class));
        RecyclerView categories = form.findViewById(R.id.rv_kind_list);
        // Three categories come from the server before any is added.
        waitFor("the categories", () -> categories.getAdapter().getItemCount() == 3);
        type(form, R.id.et_category_name, "设计");
        type(form, R.id.et_category_price, "5");
        tap(form, R.id.tv_add_category);
        // The store's categories map holds names as values, so the new name is looked up among
        // them.
        waitFor("the category on the server", () -> data().categories.containsValue("设计"));
        waitFor("the category on the form", () -> categories.getAdapter().getItemCount() == 4);
        // An explicit measure and a wide layout give the new fourth row (adapter position 3) a
        // bound view holder. Without a layout pass, findViewHolderForAdapterPosition returns null
        // for rows that were never laid out.
        categories.measure(0, 0);
        categories.layout(0, 0, 2000, 100);
        assertNotNull(categories.findViewHolderForAdapterPosition(3));
        // The new row shows the category's name.
        assertEquals("设计", ((TextView) categories.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_category)).getText().toString());
    }
}
