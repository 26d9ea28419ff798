package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.SendCertificationBean;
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
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file);
        return mServiceManager.getCommonClient()
                .upload(MultipartBody.Part.createFormData("file", file.getName(), body))
                .map(result -> result.get("id").getAsLong());
    }

    /**
     * Uploads the pictures of the papers one after another, then sends the certification with
     * their ids.
     */
    public Observable<VerifiedBean> sendCertification(SendCertificationBean bean) {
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
                    return mServiceManager.getUserInfoClient().sendCertification(body);
                });
    }
}
