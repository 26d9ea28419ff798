/*
 * Opens the gallery with three image URLs on the test server, starting at index 1. It checks the
 * page indicator, drags the pager one page to the left, and then taps a page, which must close the
 * gallery.
 */
package com.evratix.thinksnsplus.modules.gallery;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gallery opens on the picture tapped and swipes between the pictures handed in; a tap
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void swipesBetweenThePictures() {
        List<ImageBean> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageBean image = new ImageBean();
            // The URLs are files 1, 2 and 3 of the test server.
            image.setUrl(TestServer.get().baseUrl() + "api/v2/files/" + (i + 1));
            images.add(image);
        }
        AppRunner runner = new AppRunner();
        // Starts at index 1 of the three images, so the indicator counts from one and shows "2/3".
        GalleryActivity.startToGallery(ServerAccounts.host(), 1, images, null);
        Activity gallery = runner.settle();
        ViewPager pager = gallery.findViewById(R.id.vp_gallery);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(gallery, R.id.tv_gallery_indicator));

        pager.beginFakeDrag();
        // A negative drag moves the content to the left by 70% of the width, which is more than
        // half a page, so the pager settles on the next page.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // Lets a second of main-thread time pass so the settling scroll can finish and the
        // indicator can update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3/3", text(gallery, R.id.tv_gallery_indicator));

        // Tapping a page finishes the gallery.
        pager.getChildAt(0).performClick();
        assertTrue(gallery.isFinishing());
    }
}
