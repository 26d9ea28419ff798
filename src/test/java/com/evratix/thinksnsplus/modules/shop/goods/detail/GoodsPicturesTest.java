/*
 * Checks that the detail page of seeded goods 1 draws the seeded picture in its banner. The test
 * opens the page the way the app does, by starting GoodsDetailActivity from a host screen, and
 * then builds the recorded intent into a real screen. It polls until the banner holds a decoded
 * bitmap and then reads one pixel. NATIVE graphics mode is set on the class so bitmaps hold real
 * pixel data and getPixel returns the decoded colour.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** A seeded goods' picture shows in its detail page's banner (the seed's own picture). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsPicturesTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The banner's first picture, once drawn. */
    private static Bitmap picture(Activity detail) {
        // The banner's first child is taken as the pager, and its children are read as ImageViews.
        // The first child whose drawable is a BitmapDrawable wins, so views still holding another
        // drawable type are skipped until the image arrives.
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.item_banner)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ImageView) pager.getChildAt(i)).getDrawable() instanceof BitmapDrawable) {
                return ((BitmapDrawable) ((ImageView) pager.getChildAt(i)).getDrawable()).getBitmap();
            }
        }
        // null means no picture is drawn yet, and waitFor keeps polling until this returns a
        // bitmap.
        return null;
    }

    @Test
    public void theSeededGoodsPictureShows() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        GoodsBean goods = new GoodsBean();
        // Only the id is set on the bean, so the picture the page shows comes from what the server
        // holds for goods 1.
        goods.id = 1L;
        Activity host = ServerAccounts.host();
        GoodsDetailActivity.start(host, goods);
        // In Robolectric, start() on the host only records the intent. getNextStartedActivity
        // takes that intent, and AppRunner turns it into a running screen.
        Activity detail = new AppRunner().start(Shadows.shadowOf(host).getNextStartedActivity());
        waitFor("the goods' picture", () -> picture(detail) != null);
        // goods-1.png is one green
        assertEquals(0xff2ea06b, picture(detail).getPixel(0, 0));
    }
}
