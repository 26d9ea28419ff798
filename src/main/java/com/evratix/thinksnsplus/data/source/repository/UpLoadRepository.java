/*
 * Uploads local files through the common client as one multipart part named "file", and turns the
 * reply into what each caller needs: a long id, an int id, or an address plus a "channel:id" node.
 * Two paths can wrap the body in ProgressRequestBody to report the bytes sent. sendCertification
 * uploads every picture first, then posts the form with their ids. None of these Observables set
 * schedulers, so callers choose the threads.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;

import com.evratix.common.net.listener.ProgressRequestBody;
import com.evratix.thinksnsplus.data.beans.SendCertificationBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Uploads files to the server, and what is sent with them.
 */
public class UpLoadRepository {
    private final ServiceManager mServiceManager;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * Uploads a local file; answers the id the server gave it.
     */
    public Observable<Long> upLoadSingleFile(String filePath) {
        File file = new File(filePath);
        // The MIME type is guessed from the file name alone. A name the guess does not recognise,
        // such as one with no extension, gives null and is sent as application/octet-stream.
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file);
        // OkHttp reads the file when it writes the request body, not when the body is created
        // here, so a missing file surfaces as an error of the upload rather than of this method.
        return mServiceManager.getCommonClient()
                .upload(MultipartBody.Part.createFormData("file", file.getName(), body))
                .map(result -> result.get("id").getAsLong());
    }

    /**
     * Uploads a file of the markdown editor, telling the listener (may be null) of the bytes sent;
     * answers the id the server gave it. An empty mime type is guessed from the name; isPic, width
     * and height (0 = unknown) describe a picture, and the server asks for none of them.
     */
    public Observable<Integer> upLoadSingleFile(String filePath, String mimeType, boolean isPic, int width, int height,
                                                ProgressRequestBody.ProgressRequestListener listener) {
        File file = new File(filePath);
        // A type given by the caller is used as is. Null or "" falls back to the name-based guess
        // and then to octet-stream, as in the one-argument upload.
        String mime = mimeType == null || mimeType.isEmpty() ? URLConnection.guessContentTypeFromName(file.getName()) : mimeType;
        RequestBody body = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file);
        // The body is wrapped only when a listener is given. The id is read as an int here, where
        // the other upload reads a long.
        return mServiceManager.getCommonClient()
                .upload(MultipartBody.Part.createFormData("file", file.getName(),
                        listener == null ? body : new ProgressRequestBody(body, listener)))
                .map(result -> result.get("id").getAsInt());
    }

    /**
     * Uploads a picture or video of the editors (pictures are compressed by their callers), telling
     * the listener (may be null) of the bytes sent; answers its address and storage node
     * ("channel:id").
     */
    public Observable<UploadTaskResult> doUpLoadImageTaskWithCompress(Context context, String filePath, String channel,
                                                                      ProgressRequestBody.ProgressRequestListener listener) {
        File file = new File(filePath);
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file);
        if (listener != null) {
            body = new ProgressRequestBody(body, listener);
        }
        return mServiceManager.getCommonClient()
                .upload(MultipartBody.Part.createFormData("file", file.getName(), body))
                .map(result -> {
                    UploadTaskResult task = new UploadTaskResult();
                    task.uri = result.get("url").getAsString();
                    // The node joins the caller's channel and the server's id with a colon; for
                    // example, channel "a" and id 42 give "a:42".
                    task.node = channel + ":" + result.get("id").getAsLong();
                    return task;
                });
    }

    /**
     * Uploads the pictures of the papers one after another, then sends the certification with
     * their ids.
     */
    public Observable<VerifiedBean> sendCertification(SendCertificationBean bean) {
        // concatMap uploads the pictures one at a time in list order, so the ids in files line up
        // with getPicList. toList waits for all of them, and one failed upload ends the chain
        // before the certification is sent. An empty picture list still sends the form, with an
        // empty files list.
        return Observable.from(bean.getPicList())
                .concatMap(image -> upLoadSingleFile(image.getImgUrl()))
                .toList()
                .flatMap(files -> {
                    Map<String, Object> body = new HashMap<>();
                    body.put("type", bean.getType());
                    body.put("name", bean.getName());
                    body.put("phone", bean.getPhone());
                    body.put("number", bean.getNumber());
                    body.put("desc", bean.getDesc());
                    body.put("org_name", bean.getOrg_name());
                    body.put("org_address", bean.getOrg_address());
                    body.put("files", files);
                    // This request starts on whatever thread the last upload finished on, since no
                    // scheduler is set anywhere in the chain.
                    return mServiceManager.getUserInfoClient().sendCertification(body);
                });
    }
}
