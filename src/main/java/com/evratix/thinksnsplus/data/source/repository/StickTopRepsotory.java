/*
 * Turns stick-to-top requests into calls on the dynamic client, which is taken from ServiceManager
 * at construction. The five-argument stickTop pins an item itself, and the six-argument one pins a
 * comment under parentTypeId. Both map type to a branch index with a hash switch plus equals
 * check, then switch on that index. Accepted requests run on the io scheduler and deliver to the
 * Android main thread. Refused types come back as an error Observable rather than a thrown
 * exception.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.i.IStickTopRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Routes stick-to-top requests by type: "dynamic" (posts and their comments) to the dynamic
 * client; other types are refused.
 */
public class StickTopRepsotory implements IStickTopRepository {

    public DynamicClient dynamicClient;

    @Inject
    public StickTopRepsotory(ServiceManager serviceManager) {
        // The client is fetched once here and reused by every call.
        dynamicClient = serviceManager.getDynamicClient();
    }

    @Override
    public Observable<BaseJsonV2<Integer>> stickTop(String type, long typeId, double top, int topType, String topTitle) {
        // -1 means no match. It also stays -1 when a hash matches but equals fails, so a hash
        // collision is still refused.
        int i=-1;
        // This resolves "dynamic" to branch 0; any other type is refused. A null type throws here.
        switch (type.hashCode()){
            case 2124767295:if(type.equals("dynamic")) {i=0;}break;
            default:break;
        }

        switch (i){
            case 0:
            // top is cast to long before sending, so 3.9 is sent as 3 and any fractional part is
            // dropped.
            return dynamicClient.stickTopDynamic(typeId, (long) top,topType,topTitle).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Refusal is deferred to subscription: a type of "news" reaches onError as
            // IllegalArgumentException with the message "news can not be pinned".
            default:return Observable.error(new IllegalArgumentException(type + " can not be pinned"));
        }
    }

    @Override
    public Observable<BaseJsonV2<Integer>> stickTop(String type, long parentTypeId, long typeId, double top, int topType, String topTitle) {
        int i=-1;
        // Unlike an unknown type, a null type fails immediately with NullPointerException, before
        // any Observable exists.
        switch (type.hashCode()){
            case 2124767295:if(type.equals("dynamic")) {i=0;}break;
            default:break;
        }
        switch (i){
            case 0:
            // parentTypeId goes first and typeId second. top is truncated to long, and the
            // threading matches the item branch.
            return dynamicClient.stickTopDynamicComment(parentTypeId,typeId, (long) top,topType,topTitle).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            default:return Observable.error(new IllegalArgumentException(type + " can not be pinned"));
        }
    }
}
