/*
 * Shows one event from the bean it was started with, then replaces it with a fresh copy fetched by
 * id; every later update, from the fetch, a collect toggle or a refetch after editing, goes
 * through updateActivity. Buttons read mActivitiesBean at click time, so they act on the latest
 * copy. The owner sees an edit button and cannot start a chat with themselves.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evratix.common.base.BaseActivity
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesFragment
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils

/**
 * 活动详情：封面、标题、分类、时间、地点、费用、发起人、内容；收藏，想参加（与发起人聊天，自己的活动不可）
 */
class ActivitiesDetailActivity : BaseActivity<ActivitiesDetailPresenter>(), ActivitiesDetailContract.View {

    /**
     * Always the last bean shown; set from the intent, then by each updateActivity.
     */
    private lateinit var mActivitiesBean: ActivitiesBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activities_detail)
        DaggerActivitiesDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(ActivitiesDetailPresenterModule(this))
                .build()
                .inject(this)
        // Start only through startActivitiesDetailActivity, which puts this extra; without it the
        // !! throws.
        mActivitiesBean = intent.getParcelableExtra(BUNDLE_ACTIVITIES)!!
        findViewById<TextView>(R.id.tv_activities_detail_back).setOnClickListener { finish() }
        // 编辑：发起人自己的活动，保存后重新取活动
        findViewById<TextView>(R.id.tv_activities_detail_edit).setOnClickListener {
            // Passes the current bean for editing; a RESULT_OK under REQUEST_EDIT makes
            // onActivityResult refetch it.
            startActivityForResult(Intent(this, CreateActivitiesActivity::class.java)
                    .putExtra(CreateActivitiesFragment.ACTIVITIES_ARG_KEY, mActivitiesBean as Parcelable), REQUEST_EDIT)
        }
        // The presenter flips the current collect state and calls updateActivity once the server
        // agrees.
        findViewById<TextView>(R.id.tv_activities_detail_collect).setOnClickListener { mPresenter.collect(mActivitiesBean) }
        findViewById<TextView>(R.id.tv_activities_detail_join).setOnClickListener {
            val bean = mActivitiesBean
            // Tapping join on one's own event does nothing.
            if (bean.user_id == AppApplication.getMyUserId()) {
                return@setOnClickListener
            }
            // 想参加：与发起人聊天
            ChatActivity.startChatActivity(this, bean.user_id.toString(), 1, bean)
        }
        // The passed bean fills the screen at once; the fetch below overwrites it when it returns.
        updateActivity(mActivitiesBean)
        mPresenter.getActivity(mActivitiesBean.id)
    }

    override fun updateActivity(data: ActivitiesBean) {
        mActivitiesBean = data
        ImageUtils.loadImageDefault(findViewById<ImageView>(R.id.iv_activities_detail_cover), data.avatar?.url)
        findViewById<TextView>(R.id.tv_activities_detail_title).text = data.title
        findViewById<TextView>(R.id.tv_activities_detail_category).text = data.category?.name
        // A time part of 00:00:00 is cut and the rest trimmed, so "D 00:00:00" shows as "D"; any
        // other time stays, and a null date shows nothing.
        findViewById<TextView>(R.id.tv_activities_detail_time).text = data.date?.replace("00:00:00", "")?.trim()
        // A missing area or address is dropped rather than shown as text.
        findViewById<TextView>(R.id.tv_activities_detail_address).text = listOfNotNull(data.area, data.address).joinToString(" ")
        // Only a positive expense is shown as a price with the yuan suffix; zero or less shows as
        // free.
        findViewById<TextView>(R.id.tv_activities_detail_cost).text = if (data.expense > 0)
            ShopUtils.convertPriceToStr(this, data.expense) + getString(R.string.yuan) else getString(R.string.free)
        findViewById<TextView>(R.id.tv_activities_detail_user).text = data.user?.name
        // Content is HTML; a null body renders empty.
        findViewById<TextView>(R.id.tv_activities_detail_content).text = Html.fromHtml(data.content ?: "")
        findViewById<TextView>(R.id.tv_activities_detail_collect).setText(if (data.isCollected) R.string.activities_collected else R.string.activities_collect)
        val mySelf = data.user_id == AppApplication.getMyUserId()
        findViewById<TextView>(R.id.tv_activities_detail_edit).visibility = if (mySelf) View.VISIBLE else View.GONE
        // The owner always sees the want-join label, whatever isWantJoin says.
        findViewById<TextView>(R.id.tv_activities_detail_join).setText(if (data.isWantJoin && !mySelf) R.string.has_joined else R.string.want_join)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit leaves the screen as it is.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            mPresenter.getActivity(mActivitiesBean.id)
        }
    }

    override fun setPresenter(presenter: ActivitiesDetailContract.Presenter) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackSuccessMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackErrorMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackWarningMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackLoadingMessage(message: String) = ToastUtils.showToast(this, message)

    override fun dismissSnackBar() {}

    companion object {
        const val BUNDLE_ACTIVITIES = "bundle_activities"
        /**
         * The only request code this screen checks in onActivityResult.
         */
        const val REQUEST_EDIT = 1061

        fun startActivitiesDetailActivity(context: Context, data: ActivitiesBean) {
            // The cast picks putExtra's Parcelable overload, matching getParcelableExtra in
            // onCreate.
            context.startActivity(Intent(context, ActivitiesDetailActivity::class.java).putExtra(BUNDLE_ACTIVITIES, data as Parcelable))
        }
    }
}
