/*
 * Opens the coins-obtain-rule screen. start() packs the task list into the intent's extras,
 * getFragment() hands those extras to CoinsObtainRuleFragment, and componentInject() builds a
 * Dagger component whose module wraps mContanierFragment, then injects this activity.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;

import java.util.ArrayList;
import java.util.List;

public class CoinsObtainRuleActivity extends TSActivity<CoinsObtainRulePresenter, CoinsObtainRuleFragment> {
    /**
     * Opens the rule page, passing the task list in the extras.
     */
    public static void start(Context context, List<CydatraTaskBean> taskList) {
        Intent intent = new Intent(context, CoinsObtainRuleActivity.class);
        Bundle bundle = new Bundle();
        // taskList must be an ArrayList because it is cast to one; it travels under the key
        // task_list.
        bundle.putParcelableArrayList("task_list", (ArrayList) taskList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        // The module receives mContanierFragment as it stands when this runs.
        DaggerCoinsObtainRuleComponent.builder().component(AppApplication.AppComponentHolder.getAppComponent())
                .module(new CoinsObtainRulePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public CoinsObtainRuleFragment getFragment() {
        // Forwards the whole extras bundle, so the fragment reads task_list itself; getExtras is
        // null if the intent has no extras.
        return CoinsObtainRuleFragment.newInstance(getIntent().getExtras());
    }
}
