/*
 * Builds a minimal list fragment and presenter around AppListPresenterForDownload, injects the
 * presenter by hand and hosts the fragment in a bare AppCompatActivity. It then drives two
 * downloads of files stored on the test server. The fragment records every Status it is given,
 * which is how the test learns that a download ended. The first download runs on mobile data with
 * no saved choice and must stop at a popup; tapping continue saves the choice, and the second
 * download starts with no popup.
 */
package com.evratix.thinksnsplus.base.fordownload;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.rxdownload3.core.Status;
import com.cydatra.rxdownload3.core.Succeed;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A list page's download. No page of the app extends the download presenter yet, so the test
 * has its own. Off Wi-Fi the user is asked first; going on is kept, and the file comes from the
 * server into the app's files.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Its adapter has no items and builds no holders, so the list stays empty; only
     * updateDownloadStatus matters to the test.
     */
    public static class DownloadPage extends TSListFragment<DownloadPresenter, String>
            implements ITSListViewForDownload<String, DownloadPresenter> {
        /**
         * Filled in call order, so the last entry is the newest status.
         */
        final List<Status> statuses = new ArrayList<>();

        @Override
        public RecyclerView.Adapter getAdapter() {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return null;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return 0;
                }
            };
        }

        @Override
        public void updateDownloadStatus(Status status, String url) {
            statuses.add(status);
        }
    }

    public static class DownloadPresenter extends AppListPresenterForDownload<DownloadPage> implements ITSListPresenter<String> {
        DownloadPresenter(DownloadPage page) {
            super(page);
        }

        /**
         * Both loads answer at once with an empty list, so the page's list setup finishes without
         * a request to the server.
         */
        @Override
        public void requestNetData(Long maxId, boolean isLoadMore) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
        }

        @Override
        public void requestCacheData(Long maxId, boolean isLoadMore) {
            mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
        }

        @Override
        public boolean insertOrUpdateData(List<String> data, boolean isLoadMore) {
            return true;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Registers the bytes as a file of user 1 in the server's store and returns the URL the app
     * downloads it from, which ends in the new file id.
     */
    private static String serverFile(String name, String content) {
        long id = TestServer.get().store().settings.addFile(1, name, content.getBytes(StandardCharsets.UTF_8));
        return TestServer.get().baseUrl() + "api/v2/files/" + id;
    }

    /**
     * Where the download is expected to land: a download folder under the app's files directory,
     * named after the last URL segment, which here is the file id.
     */
    private static File downloaded(String url) {
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "download"), url.substring(url.lastIndexOf('/') + 1));
    }

    @Test
    public void asksBeforeMobileDataAndKeepsTheChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An active, connected mobile network, so the presenter sees no Wi-Fi and must ask before
        // downloading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                        true, NetworkInfo.State.CONNECTED));
        DownloadPage page = new DownloadPage();
        DownloadPresenter presenter = new DownloadPresenter(page);
        // The presenter is built outside any component, so its application and repository are
        // supplied through the generated injector before any download.
        AppListPresenterForDownload_MembersInjector.<DownloadPage>create(() -> app,
                () -> new BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()))
                .injectMembers(presenter);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the page synchronously, so the fragment is created and attached
        // before the first download starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        String first = serverFile("guide.txt", "使用指南");
        presenter.downloadFile(first);
        assertTrue(presenter.popupWindow.isShowing());
        // Nothing may be fetched while the question is still open.
        assertFalse(downloaded(first).exists());
        ViewGroup rows = (ViewGroup) presenter.popupWindow.getContentView();
        // The popup's rows are scanned for the continue text; clicking it must both save the
        // choice and start the download.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("继续".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertTrue(SharePreferenceUtils.getBoolean(app, "ALLOW_GPRS"));
        // The newest status must be Succeed; any earlier status does not show that the file is
        // complete.
        waitFor("the first download", () -> !page.statuses.isEmpty() && page.statuses.get(page.statuses.size() - 1) instanceof Succeed);
        assertArrayEquals("使用指南".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(downloaded(first).toPath()));

        String second = serverFile("notes.txt", "笔记");
        presenter.downloadFile(second);
        // With the choice saved, the popup must stay hidden and the second file downloads straight
        // away.
        assertFalse(presenter.popupWindow.isShowing());
        waitFor("the second download", () -> downloaded(second).exists());
        assertArrayEquals("笔记".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(downloaded(second).toPath()));
    }
}
