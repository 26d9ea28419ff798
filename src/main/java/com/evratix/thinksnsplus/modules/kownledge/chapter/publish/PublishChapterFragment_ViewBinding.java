/*
 * Connects PublishChapterFragment's three content fields to their views by id in the constructor
 * and sets them back to null in unbind. Because unbind nulls target first, a second call throws
 * IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evratix.thinksnsplus.R;

public class PublishChapterFragment_ViewBinding implements Unbinder {
  public PublishChapterFragment target;

  @UiThread
  public PublishChapterFragment_ViewBinding(PublishChapterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // naming the field in the message.
    target.mEtPayContent = Utils.findRequiredViewAsType(source, R.id.et_pay_content, "field 'mEtPayContent'", TextView.class);
    target.mEtFreeContent = Utils.findRequiredViewAsType(source, R.id.et_free_content, "field 'mEtFreeContent'", TextView.class);
    target.mEtChapterTitle = Utils.findRequiredViewAsType(source, R.id.et_chapter_title, "field 'mEtChapterTitle'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPayContent = null;
    target.mEtFreeContent = null;
    target.mEtChapterTitle = null;
  }
}
