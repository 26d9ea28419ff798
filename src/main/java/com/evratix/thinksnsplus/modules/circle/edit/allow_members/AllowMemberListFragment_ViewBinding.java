/*
 * Binds the member-list fragment's view fields from the inflated root. It also routes the back and
 * cancel views to onViewClicked through debouncing listeners, and unbind reverses all of this. The
 * two clickable views are kept so that unbind can detach their listeners. Binding runs on the UI
 * thread, and any id missing from the layout makes the required-view lookup throw, naming the
 * field in the message.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;

public class AllowMemberListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null value marks the bindings as already released.
   */
  public AllowMemberListFragment target;

  public View viewFragmentSearchBack;

  public View viewFragmentSearchCancle;

  @UiThread
  public AllowMemberListFragment_ViewBinding(final AllowMemberListFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.fragment_search_back, "field 'mFragmentSearchBack' and method 'onViewClicked'");
    target.mFragmentSearchBack = Utils.castView(view, R.id.fragment_search_back, "field 'mFragmentSearchBack'", ImageView.class);
    viewFragmentSearchBack = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the clicked view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id comes from com.evratix.thinksnsplus.R, and it must exist in the inflated layout.
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_cancle, "field 'mFragmentSearchCancle' and method 'onViewClicked'");
    target.mFragmentSearchCancle = Utils.castView(view, R.id.fragment_search_cancle, "field 'mFragmentSearchCancle'", TextView.class);
    viewFragmentSearchCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Typed lookups throw at bind time if the view exists but is not the expected class.
    target.mRvSelectNew = Utils.findRequiredViewAsType(source, R.id.rv_select_new, "field 'mRvSelectNew'", RecyclerView.class);
    target.mRvSelectOld = Utils.findRequiredViewAsType(source, R.id.rv_select_old, "field 'mRvSelectOld'", RecyclerView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.txt_sure, "field 'mTvSure'", TextView.class);
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'mTvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllowMemberListFragment target = this.target;
    // A second unbind call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeat call always reaches the
    // check above.
    this.target = null;

    target.mFragmentSearchBack = null;
    target.mFragmentInfoSearchEdittext = null;
    target.mFragmentSearchCancle = null;
    target.mRvSelectNew = null;
    target.mRvSelectOld = null;
    target.mTvSure = null;
    target.mTvDel = null;

    // Listeners are removed so the retained views no longer point back at the fragment.
    viewFragmentSearchBack.setOnClickListener(null);
    viewFragmentSearchBack = null;
    viewFragmentSearchCancle.setOnClickListener(null);
    viewFragmentSearchCancle = null;
  }
}
