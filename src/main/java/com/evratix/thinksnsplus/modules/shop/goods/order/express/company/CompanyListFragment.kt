/*
 * Shows a searchable list of express companies and hands the chosen one back over EventBus.
 * initView injects the presenter, then binds the cancel button and the search box. An empty box
 * shows the recommended list that the presenter saved through setHotCompanyList. Typed text starts
 * a fresh server search, and paging is allowed only while there is text. Tapping a row posts that
 * company under the tag "event_get_choose_company" and finishes the hosting activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.simple.eventbus.EventBus

import rx.functions.Action1

class CompanyListFragment : TSListFragment<CompanyListContract.Presenter, ExpressCompany>(), CompanyListContract.View, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Set by the Dagger component built in initView.
     */
    @Inject
    lateinit var presenter: CompanyListPresenter
    /**
     * Holds the last recommended list fetched while the keyword was empty, so clearing the box can
     * restore it without a network call. It stays null until the first recommended fetch succeeds,
     * and clearing the box before then leaves the list as it is.
     */
    private var hotCompanyList: List<ExpressCompany>? = null

    override fun setEmptView(): Int {
        return R.mipmap.img_default_search
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_search_company
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun showToolbar(): Boolean {
        return false
    }

    /**
     * Recommended results never page, so load more is on only while the box holds text. This needs
     * the fragment's view to exist.
     */
    override fun isLoadingMoreEnable(): Boolean {
        return !TextUtils.isEmpty(getView()!!.findViewById<DeleteEditText>(R.id.fragment_info_search_edittext).getText())
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun getAdapter(): CommonAdapter<ExpressCompany> {
        // Binds over mListDatas, the same list that onItemClick indexes, and shows each company's
        // name.
        val adapter: CommonAdapter<ExpressCompany> = object : CommonAdapter<ExpressCompany>(getContext(), R.layout.item_company, mListDatas) {
            protected override fun convert(holder: ViewHolder, data: ExpressCompany, position: Int) {
                holder.getView<TextView>(R.id.tv_company).setText(data.getName())
            }
        }
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun initView(rootView: View) {
        // The component gets the app component plus a module that provides this fragment as the
        // View, so the presenter is built around this screen.
        DaggerCompanyListPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(CompanyListPresenterModule(this))
                .build()
                .inject(this)

        super.initView(rootView)
        // Listeners are bound after the base setup, once the layout's search views are in place.
        bindSearchListeners()
    }

    /**
     * The presenter reads this keyword to choose between recommended and search mode and to work
     * out paging offsets.
     */
    override fun getSearchKeyWords(): String {
        return getView()!!.findViewById<DeleteEditText>(R.id.fragment_info_search_edittext).getText().toString()
    }

    /**
     * 绑定输入框点击监听
     */
    private fun bindSearchListeners() {
        // throttleFirst keeps only the first tap in each second. bindToLifecycle ends the
        // subscription along with the fragment.
        RxView.clicks(getView()!!.findViewById<TextView>(R.id.fragment_info_search_cancle))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle()) //防止快速点击
                .subscribe(object : Action1<Void?> {
                    override fun call(aVoid: Void?) {
                        getActivity()!!.finish()
                    }
                })
        // 监听文本框内容变化
        RxTextView.textChanges(getView()!!.findViewById<DeleteEditText>(R.id.fragment_info_search_edittext))
                .subscribe(object : Action1<CharSequence> {
                    override fun call(charSequence: CharSequence) {
                        // Re-evaluated on every change because the load-more rule depends on the
                        // current text.
                        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable())
                        // When the text is cleared, the saved recommended list is passed back as a
                        // first-page result.
                        if (charSequence.length == 0) {
                            if (hotCompanyList != null) onNetResponseSuccess(hotCompanyList!!, false)
                        }
                        // maxId 0L makes the presenter use offset 0, so each edit starts a new
                        // search. Typing "s" then "sf" sends two requests, and the second one
                        // cancels the first.
                        if (charSequence.length > 0) mPresenter.requestNetData(0L, false)
                    }
                })
    }

    public override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The position indexes mListDatas, so the posted object is the company shown in that row.
        EventBus.getDefault().post(mListDatas.get(position), "event_get_choose_company")
        activity?.finish()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun onNetResponseSuccess(data: List<ExpressCompany>, isLoadMore: Boolean) {

        super.onNetResponseSuccess(data, isLoadMore)
        // Re-applies the refresh toggle after the base class has handled the data.
        mRefreshlayout.setEnableRefresh(isRefreshEnable())
    }

    override fun setHotCompanyList(expressCompanys: List<ExpressCompany>) {
        // The presenter calls this only for recommended fetches, not for search results.
        hotCompanyList = expressCompanys
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Sort order sent to the repository: most-used companies first.
         */
        const val ORDER_BY_USAGE = "usages_count desc"
        const val DEFAULT_PAGE = 1
        /**
         * The bundle is the activity's extras and may be null.
         */
        fun newInstance(bundle: Bundle?): CompanyListFragment {
            val companyListFragment = CompanyListFragment()
            companyListFragment.setArguments(bundle)
            return companyListFragment
        }
    }
}
