/*
 * Runs the goods search screen against the local test server and checks what a blank key and a
 * real key show. A logged-in account opens SearchGoodsContainerActivity. The search helper fills
 * the search box and fires the keyboard's search action. The shows helper looks for a title as a
 * substring of any visible text. The server starts once for the class and stops after it, so the
 * test reads the server's seeded goods and categories.
 */
package com.evratix.thinksnsplus.modules.shop;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching goods; a blank key is ignored, the pages are the categories (category filter).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static void search(Activity screen, String key) {
        EditText edit = screen.findViewById(R.id.fragment_goods_search_edittext);
        edit.setText(key);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener directly,
        // the same path the soft keyboard's search key takes, with no keyboard needed in
        // Robolectric.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static boolean shows(Activity screen, String title) {
        // A substring match rather than contains() on the list, so a title with leading padding
        // such as blank room before 新华字典 still counts.
        return AppRunner.visibleTexts(screen).stream().anyMatch(text -> text.contains(title));
    }

    @Test
    public void searchesGoodsByKeyInEachCategoryPage() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity screen = runner.start(new Intent(ServerAccounts.host(), SearchGoodsContainerActivity.class));
        search(screen, "   ");
        runner.settle();
        // After the blank key, fragment_container is still visible, so the blank search did not
        // swap in a result page.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fragment_container).getVisibility());

        search(screen, "新华");
        // the card's title starts with the brand tag's blank room
        waitFor("the goods found", () -> shows(screen, "新华字典"));
        // The results hide fragment_container, which is the opposite of the blank-key case above.
        assertEquals(View.GONE, screen.findViewById(R.id.fragment_container).getVisibility());
        // the pages: 全部, 数码, 图书; the 数码 page has no goods with this key
        assertTrue(AppRunner.visibleTexts(screen).contains("数码"));
        // 蓝牙耳机 does not contain the key 新华, so no category page may list it.
        assertFalse(shows(screen, "蓝牙耳机"));
    }

}
