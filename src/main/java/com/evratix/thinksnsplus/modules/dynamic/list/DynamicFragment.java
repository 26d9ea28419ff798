/*
 * Shows a list of feeds for a host page, all in one row layout, and passes its actions to
 * DynamicPresenter. onCreate builds the presenter by hand from the app component and sets its
 * application, base repository, news repository and Q&A repository before any load. The presenter
 * reads the type and source id from the fragment's arguments. Rows read the overridable flags
 * canAdoptAnswer and isNotQaAnswerList. A tap on a comment count goes to the host's listener,
 * whose count callback redraws that row, and an adoption reloads the first page.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The feed list. So far it shows what its hosts use: the feeds of one type ("dynamic_type") tied
 * to a source ("bundle_application_source_id", e.g. the question of an answer list), each with its
 * author, text and comment count; a tap on the count asks the host to show the feed's comments,
 * and an answer that {@link #canAdoptAnswer} allows can be adopted.
 */
public class DynamicFragment extends TSListFragment<DynamicContract.Presenter, DynamicDetailBean>
        implements DynamicContract.View {
    /**
     * Argument keys. The type decides which source the presenter loads from, and the source id
     * ties the list to what it belongs to.
     */
    public static final String BUNDLE_DYNAMIC_TYPE = "dynamic_type";
    public static final String BUNDLE_SOURCE_ID = "bundle_application_source_id";

    /** The host of a feed list: it shows a feed's comments in its bottom sheet. */
    public interface OnCommentClickListener {
        void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener);
    }

    /**
     * Set by the host. While it is null, a tap on a row's comment count does nothing.
     */
    private OnCommentClickListener mOnCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is put together here rather than through a component, so every repository
        // it uses must be set before its first request.
        AppComponent component = AppApplication.AppComponentHolder.getAppComponent();
        DynamicPresenter presenter = new DynamicPresenter(this);
        BasePresenter_MembersInjector.injectApplication(presenter, component::Application);
        BasePresenter_MembersInjector.injectMethods(presenter);
        // The provider builds a new repository from the same service manager each time it is
        // asked.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, () -> new BaseDynamicRepository(component.serviceManager()));
        presenter.mInfoRepository = new com.evratix.thinksnsplus.data.source.repository.InfoRepository(component.serviceManager());
        // The Q&A repository gets its client through the generated members injector, from the app
        // component's qaclient.
        presenter.mQARepository = QARepository_Factory.create(QARepository_MembersInjector.create(component::qaclient)).get();
    }

    /** The list is always embedded in another page, under that page's own title bar. */
    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public String getDynamicType() {
        // Null when there are no arguments or no type. The presenter then loads from the feed list
        // rather than from the Q&A.
        return getArguments() == null ? null : getArguments().getString(BUNDLE_DYNAMIC_TYPE);
    }

    /**
     * Reads the source id argument and, when it is absent, falls back to bundle_info_id. For
     * example, a bundle holding only bundle_info_id 42 gives 42, and with no arguments at all the
     * result is 0.
     */
    @Override
    public long getSourceId() {
        // a news item's comments are tied to it by "bundle_info_id"
        return getArguments() == null ? 0 : getArguments().getLong(BUNDLE_SOURCE_ID, getArguments().getLong("bundle_info_id"));
    }

    /** Where the feeds are shown (for what a tap opens). */
    public String getFromType() {
        // Empty here. Subclasses can override it to say where the list is shown.
        return "";
    }

    @Override
    public String getFromSource() {
        // Empty here, so the presenter's news-comment branch runs only when a subclass returns
        // from_info_detial.
        return "";
    }

    /** This feed was deleted from the list. */
    public void onDynamicDeleted(DynamicDetailBean dynamic, int position) {
        // Redraws the whole list rather than only the given position.
        refreshData();
    }

    /** The first page was shown. */
    public void onFirstDataLoaded() {
    }

    /**
     * These defaults all answer true, and initHeader does nothing. Subclasses override them to
     * change the list.
     */
    public boolean needsHeader() {
        return true;
    }

    public boolean needsExtraView() {
        return true;
    }

    public boolean isShowHeader() {
        return true;
    }

    public boolean isShowCommodity() {
        return true;
    }

    public boolean isShowTopic() {
        return true;
    }

    public void initHeader() {
    }

    /** Whether the answer can be adopted here. */
    public boolean canAdoptAnswer(DynamicDetailBean dynamicDetailBean) {
        // Always false here, so the adopt button stays hidden in every row unless a subclass
        // allows it.
        return false;
    }

    /** Whether this list is not the answer list of one question. */
    public boolean isNotQaAnswerList() {
        // True here, so each row shows its question's title whenever the feed has a question.
        return true;
    }

    /** A feed was put at this position of the list (sent, or forwarded when isForward). */
    public void showNewDynamic(int position, boolean isForward) {
        // Redraws the list and hides the empty view, since the list now holds at least the new
        // feed.
        refreshData();
        setEmptyViewVisiable(false);
    }

    /** The feed at this position changed. */
    public void onDynamicItemChanged(DynamicDetailBean dynamicDetailBean, int position) {
        refreshData();
    }

    @Override
    public void onAnswerAdopted(int position) {
        // Redraws the list at once, then reloads the first page from the server as a refresh
        // rather than a load-more, so the rows show the adoption as the server holds it.
        onDynamicItemChanged(mListDatas.get(position), position);
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    public void onRefresh() {
        // Takes the same path as a pull to refresh.
        startRefresh();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Every row uses the answer layout, whatever the feed type.
        return new CommonAdapter<DynamicDetailBean>(getContext(), R.layout.item_dynamic_list_answer, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DynamicDetailBean dynamic, int position) {
                // A feed without user info shows an empty name.
                holder.setText(R.id.tv_dynamic_user, dynamic.getUserInfoBean() == null ? "" : dynamic.getUserInfoBean().getName());
                holder.setText(R.id.tv_dynamic_content, dynamic.getFriendlyContent());
                // The question's title appears only outside a single question's answer list, where
                // it would repeat, and only when the feed has a question.
                holder.setText(R.id.tv_dynamic_from, isNotQaAnswerList() && dynamic.getQaBean() != null ? dynamic.getQaBean().getTitle() : "");
                // The adopted mark follows the feed's adoption flag. The adopt button follows
                // canAdoptAnswer.
                holder.setVisible(R.id.tv_dynamic_adopted, dynamic.getAdoption() ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.tv_dynamic_adopt, canAdoptAnswer(dynamic) ? View.VISIBLE : View.GONE);
                holder.setText(R.id.tv_dynamic_comment, getString(R.string.dynamic_list_comment_count, dynamic.getFeed_comment_count()));
                // Listeners are set on every bind and replace the previous ones. The list index is
                // the adapter position minus the wrapper's header count: with one header, adapter
                // position 3 is mListDatas index 2.
                holder.getView(R.id.tv_dynamic_adopt).setOnClickListener(v -> mPresenter.adoptAnswer(holder.getAdapterPosition() - mHeaderAndFooterWrapper.getHeadersCount()));
                holder.getView(R.id.tv_dynamic_comment).setOnClickListener(v -> {
                    // Without a host listener, the tap is ignored.
                    if (mOnCommentClickListener != null) {
                        // The index is taken at tap time, so it matches the row even if the row
                        // moved after it was bound.
                        int index = holder.getAdapterPosition() - mHeaderAndFooterWrapper.getHeadersCount();
                        // When the comment count changes, only this row is redrawn.
                        mOnCommentClickListener.showCommentView(mListDatas.get(index), index, bean -> refreshData(index));
                    }
                });
            }
        };
    }
}
