/*
 * Runs the markdown editor presenter's picture upload without any screen, against the test server.
 * presenter() builds a fresh presenter on a proxy view, and every proxy appends what it is told to
 * the shared mTold list. last then reads back the newest line of a kind. Logging in first, or
 * clearing the account, decides whether the server accepts the upload. The tests check the
 * recorded lines and the files the server stored.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SettingsApi;

/**
 * The markdown editor's picture upload, used as a library part (no screen uses the presenter):
 * a small view gets the progress and the uploaded file's id, or the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkdownUploadTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** What the presenter told the view: "uploading id path progress result", "failed path id", snack texts. */
    private final List<String> mTold = new CopyOnWriteArrayList<>();

    /**
     * The repositories are injected by hand through the generated members injector. Each provider
     * builds a new repository on the app's shared ServiceManager.
     */
    private MarkdownPresenter<MarkdownContract.View> presenter() {
        // The proxy records only onUploading, onFailed and showSnackErrorMessage, as the method
        // name followed by each argument after a space. Every call returns null.
        MarkdownContract.View view = (MarkdownContract.View) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{MarkdownContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onUploading") || method.getName().equals("onFailed")
                            || method.getName().equals("showSnackErrorMessage")) {
                        StringBuilder line = new StringBuilder(method.getName());
                        for (Object arg : args) {
                            line.append(' ').append(arg);
                        }
                        mTold.add(line.toString());
                    }
                    return null;
                });
        MarkdownPresenter<MarkdownContract.View> presenter = new MarkdownPresenter<MarkdownContract.View>(view) {
        };
        ServiceManager serviceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager();
        // The three providers supply the context, the dynamic repository and the upload
        // repository, in the order create takes them.
        MarkdownPresenter_MembersInjector.<MarkdownContract.View>create(() -> RuntimeEnvironment.getApplication(),
                () -> new BaseDynamicRepository(serviceManager), () -> new UpLoadRepository(serviceManager))
                .injectMembers(presenter);
        return presenter;
    }

    private static File picture() throws Exception {
        // Eight bytes in a temp .png file. The same bytes are compared with what the server
        // stored.
        File file = File.createTempFile("markdown", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        return file;
    }

    /**
     * Scans from the newest line back and matches by prefix, so a fuller prefix can pick out one
     * exact progress line. Returns null when nothing matches.
     */
    private String last(String kind) {
        for (int i = mTold.size() - 1; i >= 0; i--) {
            if (mTold.get(i).startsWith(kind)) {
                return mTold.get(i);
            }
        }
        return null;
    }

    @Test
    public void uploadsThePictureAndTellsTheViewItsId() throws Exception {
        // logged in from the launcher: the upload goes right after the log-in
        Activity login = new AppRunner().launch();
        type(login, R.id.et_login_account, "13800000001");
        type(login, R.id.et_login_password, "123456");
        tap(login, R.id.bt_login);
        // The login screen finishing means the app now holds 13800000001's account, which the
        // upload needs.
        waitFor("the log-in to end", login::isFinishing);
        // a picture that isn't there fails without sending anything, so the real one after it is kept
        presenter().uploadPic("/sdcard/没有这张图.png", 6);
        waitFor("the missing picture's failure", () -> last("onFailed") != null);
        // The failure line carries the path and the id 6 passed to uploadPic.
        assertEquals("onFailed /sdcard/没有这张图.png 6", last("onFailed"));
        File picture = picture();
        // Each presenter() call makes a new presenter and view, but all of them append to the same
        // mTold.
        presenter().uploadPic(picture.getPath(), 7);
        waitFor("the upload's end", () -> last("onUploading 7 " + picture.getPath() + " 100") != null);

        SettingsApi.Data files = TestServer.get().store().settings;
        String done = last("onUploading");
        // The uploaded file's id is the last space-separated token of the newest onUploading line.
        // For example, "onUploading 7 /tmp/markdown1.png 100 42" gives 42.
        long id = Long.parseLong(done.substring(done.lastIndexOf(' ') + 1));
        // The stored file belongs to user 1, the account logged in above, and holds exactly the
        // picture's bytes.
        assertEquals(1L, files.files.get(id).userId);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), files.files.get(id).bytes);
        // The newest failure is still the one for id 6, so uploading picture 7 told the view of no
        // failure.
        assertEquals("onFailed /sdcard/没有这张图.png 6", last("onFailed"));
    }

    @Test
    public void aRefusedUploadIsToldToTheView() throws Exception {
        // With the account cleared, the server refuses the upload.
        new AuthRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).clearAuthBean();
        // The server's file count is taken now, so the end can show nothing was stored.
        int before = TestServer.get().store().settings.files.size();
        File picture = picture();
        presenter().uploadPic(picture.getPath(), 8);
        waitFor("the failure", () -> last("onFailed") != null);

        assertEquals("onFailed " + picture.getPath() + " 8", last("onFailed"));
        assertEquals("showSnackErrorMessage 图片上传失败", last("showSnackErrorMessage"));
        // No line ever reported progress 100 for id 8.
        assertEquals(null, last("onUploading 8 " + picture.getPath() + " 100"));
        assertEquals(before, TestServer.get().store().settings.files.size());
    }
}
