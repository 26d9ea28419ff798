/*
 * Hosts CreateActivitiesFragment and builds its presenter with the fragment as the view. start
 * puts the event to edit, or null for a new one, under ACTIVITIES_ARG_KEY. getFragment then hands
 * those extras to the fragment.
 */
package com.evratix.thinksnsplus.modules.activities.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

/**
 * 发布活动，或编辑传入的活动
 */
class CreateActivitiesActivity : TSActivity<CreateActivitiesPresenter, CreateActivitiesFragment>() {

    override fun componentInject() {
        // The fragment, not this activity, is given to the module as the view.
        DaggerCreateActivitiesComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setCreateActivitiesPresenterModule(CreateActivitiesPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): CreateActivitiesFragment = CreateActivitiesFragment.newInstance(intent.extras)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 编辑器、地址选择由 Activity 启动，结果交给页面
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back goes only to the fragment, and super is not called, so the screen closes only if
        // the fragment closes it.
        mContanierFragment.onBackPressed()
    }

    companion object {
        fun start(context: Context, data: ActivitiesBean?) {
            val bundle = Bundle()
            bundle.putParcelable(CreateActivitiesFragment.ACTIVITIES_ARG_KEY, data)
            context.startActivity(Intent(context, CreateActivitiesActivity::class.java).putExtras(bundle))
        }
    }
}
