/*
 * Creates a circle in one chain. Tourists are stopped and an empty name is rejected. The logo, if
 * any, is uploaded to get its id, and then the circle is created with the trimmed name. On
 * success, a circle that needs no review is written to the local circle cache before the view is
 * told. Server failures show their message, and other errors go to handleException.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Uploads the logo, then creates the circle; a circle that needs no review joins the user's
 * cached circles at once.
 */
public class CreateCirclePresenter extends AppBasePresenter<CreateCircleContract.View>
        implements CreateCircleContract.Presenter {
    @Inject
    public UpLoadRepository mUpLoadRepository;
    @Inject
    public CircleListBeanGreenDaoImpl mCircleListBeanGreenDao;
    @Inject
    public BaseCircleRepository mBaseCircleRepository;

    @Inject
    public CreateCirclePresenter(CreateCircleContract.View rootView) {
        super(rootView);
    }

    @Override
    public void createCircle(String name, String summary, String logoPath) {
        // If handleTouristControl returns true, the call ends and nothing is sent.
        if (handleTouristControl()) {
            return;
        }
        // Trimming before the check makes a name of only spaces count as empty; a null name would
        // throw NullPointerException here.
        if (TextUtils.isEmpty(name.trim())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.circle_name_empty));
            return;
        }
        // With no logo, the chain starts from a single null id, so createCircle receives null as
        // the logo; otherwise the upload's id feeds the next step.
        Observable<Long> logo = logoPath == null ? Observable.just(null) : mUpLoadRepository.upLoadSingleFile(logoPath);
        // flatMap waits for the upload, so the circle is created only after the logo id exists; a
        // failed upload means no create request is sent.
        addSubscription(logo.flatMap(logoId -> mBaseCircleRepository.createCircle(name.trim(), summary, logoId))
                .subscribe(new BaseSubscribeForV2<CreateCircleResultBean>() {
                    @Override
                    protected void onSuccess(CreateCircleResultBean data) {
                        // Only circles that skip review are cached. The entry is built from the
                        // returned id and the form's values, and it records the creator as
                        // following the circle.
                        if (!data.isNeed_review()) {
                            CircleListBean circle = new CircleListBean();
                            circle.setId((long) data.getId());
                            circle.setName(name.trim());
                            circle.setDesc(summary);
                            circle.setHas_followed(true);
                            circle.setStatus("passed");
                            // insertOrReplace overwrites any cached circle that has the same id.
                            mCircleListBeanGreenDao.insertOrReplace(circle);
                        }
                        mRootView.createCircleSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Errors that are not server failures go to the base handler rather than
                        // to a message shown here.
                        handleException(throwable);
                    }
                }));
    }
}
