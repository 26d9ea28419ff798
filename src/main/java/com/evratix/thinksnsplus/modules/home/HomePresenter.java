package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;

import java.util.Map;

import javax.inject.Inject;

/**
 * The home screen's unread counts, from the message repository.
 */
@FragmentScoped
public class HomePresenter extends AppBasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Inject
    public BaseMessageRepository baseMessageRepository;

    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getUnreadCounts() {
        addSubscription(baseMessageRepository.getUnreadCounts()
                .subscribe(new BaseSubscribeForV2<Map<String, Integer>>() {
                    @Override
                    protected void onSuccess(Map<String, Integer> counts) {
                        int total = 0;
                        for (Integer count : counts.values()) {
                            total += count == null ? 0 : count;
                        }
                        mRootView.setMessageTipCount(total);
                    }
                }));
    }
}
