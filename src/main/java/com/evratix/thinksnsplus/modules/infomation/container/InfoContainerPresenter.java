/*
 * Fetches the news categories from InfoRepository and passes them to the container view, or shows
 * a snack message when the call fails.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.info.InfoTypeCatesBean;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import java.util.List;

import javax.inject.Inject;

/** Loads the news categories. */
public class InfoContainerPresenter extends AppBasePresenter<InfoMainContract.InfoContainerView>
        implements InfoMainContract.Presenter {
    @Inject
    InfoRepository infoRepository;

    @Inject
    public InfoContainerPresenter(InfoMainContract.InfoContainerView rootView) {
        super(rootView);
    }

    @Override
    public void getInfoType() {
        // The call is kept through addSubscription along with the presenter's other calls, and the
        // view gets the list only on success.
        addSubscription(infoRepository.getInfoType().subscribe(new BaseSubscribeForV2<List<InfoTypeCatesBean>>() {
            @Override
            protected void onSuccess(List<InfoTypeCatesBean> data) {
                mRootView.setInfoType(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A server failure shows the server's own message, while onException, such as a
                // lost network, shows a fixed network error instead.
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }
}
