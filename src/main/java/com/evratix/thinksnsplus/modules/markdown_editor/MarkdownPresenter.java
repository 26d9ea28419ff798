/*
 * Compresses a local image and uploads it, reporting progress and the final result to the editor
 * view. uploadPic runs one RxJava chain: on the io scheduler the path is compressed and renamed,
 * then flatMapped into a single-file upload whose progress listener posts percentages to the main
 * thread. The subscriber, observing on the main thread, reports 100 with the server's Integer on
 * success or an error snackbar plus onFailed otherwise. The chain is registered with
 * addSubscription so the base presenter can hold and release it.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import com.evratix.common.net.listener.ProgressRequestBody;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribe;
import com.evratix.thinksnsplus.data.beans.BaseDraftBean;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.service.backgroundtask.ImageCompress;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class MarkdownPresenter<View extends MarkdownContract.View> extends AppBasePresenter<View> implements MarkdownContract.Presenter {
    /**
     * Injected by field rather than constructor, so it is null until the members injector has run;
     * uploadPic must not be called before that.
     */
    @Inject
    public UpLoadRepository uploadRepository;

    public MarkdownPresenter(View view) {
        super(view);
    }

    @Override
    public void uploadPic(final String path, final long id) {

        addSubscription(Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    try {
                        // The threshold is passed as 300 to ImageCompress; the predicate returns
                        // false for names ending in .gif in any letter case, comparing on the
                        // lowercased name.
                        return ImageCompress.with(mContext).setThreshold(300)
                                .filter(filename -> !filename.toLowerCase().endsWith(".gif"))
                                .setRenameListener(filename -> {
                                    try {
                                        // 用加密后的字符串作为文件名
                                        MessageDigest md = MessageDigest.getInstance("MD5");
                                        md.update(filename.getBytes());
                                        String encodeName = new BigInteger(1, md.digest()).toString(32);
                                        return encodeName;
                                    } catch (NoSuchAlgorithmException e) {
                                        e.printStackTrace();
                                    }
                                    return "";
                                })
                                .get(s).getAbsolutePath();
                    } catch (Exception e) {
                        // 转换图片失败
                        throw new IllegalArgumentException(e);
                    }
                }).flatMap(s -> uploadRepository.upLoadSingleFile(s, "", true, 0, 0, new ProgressRequestBody
                        .ProgressRequestListener() {
                    @Override
                    public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                        // Percent is bytes written over total times 100; for example 512 of 2048
                        // bytes gives 25.0 and reports 25. A total of zero or less leaves progress
                        // at 0.
                        float progress = 0;
                        if (contentLength > 0) {
                            progress = (float) (bytesWritten / (double) contentLength) * 100;
                        }
                        // An exact 100 is skipped so the completed state is reported only once, by
                        // onSuccess with the server result.
                        if (progress == 100) {
                            return;
                        }
                        final int percent = (int) progress;
                        // The listener is called on the upload thread, so the view update is
                        // scheduled on a main-thread worker; -1 marks that no result exists yet.
                        AndroidSchedulers.mainThread().createWorker()
                                .schedule(() -> mRootView.onUploading(id, s, percent, -1));
                    }
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // Final report: 100 percent together with the Integer the upload returned.
                        mRootView.onUploading(id, path, 100, integer);
                    }

                    // Server-side failures and thrown exceptions take the same path: the base
                    // handling runs first, then the error snackbar, then onFailed with the
                    // original path and id.
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage("图片上传失败");
                        mRootView.onFailed(path, id);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage("图片上传失败");
                        mRootView.onFailed(path, id);
                    }
                }));

    }

    @Override
    public void saveDraft(BaseDraftBean dynamicDraft) {

    }
}
