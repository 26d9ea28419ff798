/*
 * Loads a chat group for the info screen in two stages. First, a name from the local cache is
 * shown at once. Then the server's copy of the group replaces that name, and each of its member
 * ids is resolved to a user before the whole list is shown. The request chain is handed to
 * addSubscription.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads a group's name and its members (each member's user from the server).
 */
@FragmentScoped
public class ChatInfoPresenter extends AppBasePresenter<ChatInfoContract.View> implements ChatInfoContract.Presenter {
    @Inject
    public ChatInfoRepository chatInfoRepository;
    @Inject
    public ChatGroupBeanGreenDaoImpl chatGroupBeanGreenDao;

    @Inject
    public ChatInfoPresenter(ChatInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getGroupInfo() {
        // A cache hit only gives an early name; a miss (null) goes straight on to the server
        // request.
        ChatGroupBean cached = chatGroupBeanGreenDao.getSingleDataFromCache(mRootView.getGroupId());
        if (cached != null) {
            mRootView.showGroupName(cached.getName());
        }
        addSubscription(chatInfoRepository.getGroupFromServer(mRootView.getGroupId())
                .flatMap(group -> {
                    // Runs inside the stream before any member lookup starts, so the server's name
                    // is shown even if a later lookup fails.
                    mRootView.showGroupName(group.getGroupName());
                    // concatMap resolves members one at a time in list order, so the shown list
                    // keeps the server's order. toList emits once, after the last user. A failing
                    // lookup, or a member id that Long.parseLong cannot read
                    // (NumberFormatException), ends the whole chain with an error instead of
                    // giving a partial list.
                    return Observable.from(group.getMembers())
                            .concatMap(member -> getUserInfoRepository().getSpecifiedUserInfo(Long.parseLong(member)))
                            .toList();
                })
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.showMembers(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Only the message reaches the screen; the code is not used.
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }
}
