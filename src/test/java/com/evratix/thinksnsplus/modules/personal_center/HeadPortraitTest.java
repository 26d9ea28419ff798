/*
 * Opens the logged-in user's avatar screen from the mine tab and changes the avatar to an album
 * picture. It then checks the uploaded file on the test server and the app's account.
 * PeopleScreens.open handles the login and navigation, and the shadow application supplies the
 * popup of choices.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The logged-in user's avatar, from the mine tab; a picture from the album is uploaded and
 * becomes the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadPortraitTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own runner.
     */
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void changesTheAvatarToAPictureFromTheAlbum() throws Exception {
        // Logs in as user 1 and taps the avatar on the mine page, which must open
        // HeadPortraitViewActivity.
        Activity screen = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_MINE, R.id.iv_mine_avatar);
        assertEquals(HeadPortraitViewActivity.class, screen.getClass());
        tap(screen, R.id.tv_change_head_portrait);
        // The latest popup is the one the change tap just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) popup.getContentView();
        // Every popup row is cast to TextView. The one reading 从相册选择 is clicked; if none matches,
        // nothing is clicked and the wait below times out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("从相册选择".equals(((TextView) row).getText().toString())) {
                row.performClick();
            }
        }

        waitFor("the new avatar on the server", () -> TestServer.get().store().user(1).avatar.startsWith("api/v2/files/"));
        // The file id follows the prefix. For example, api/v2/files/12 gives 12, and that file
        // must belong to user 1.
        long file = Long.parseLong(TestServer.get().store().user(1).avatar.substring("api/v2/files/".length()));
        assertEquals(1L, TestServer.get().store().settings.files.get(file).userId);
        // The app's account must point at the same file path as the server's record.
        waitFor("the account's new avatar", () -> AppApplication.getmCurrentLoginAuth().getUser().getAvatar().getUrl()
                .endsWith("api/v2/files/" + file));
        assertTrue(AppRunner.visibleTexts(screen).contains("头像已更换"));
    }
}
