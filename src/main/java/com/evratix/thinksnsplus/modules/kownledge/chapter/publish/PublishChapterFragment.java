/*
 * Runs the screen for writing a new chapter or editing an existing one: a title field plus a free
 * and a paid content area, each holding its rich-text body in the view's tag and showing a preview
 * image as its background. Tapping a content area opens the rich text editor for a result, and
 * onActivityResult reads the editor's cached body and preview back onto the matching view. The
 * toolbar's right button publishes and the button to its left saves a draft; both hand the title
 * and the two tags to the presenter's sendChapter. A passed-in ChapterBean switches on edit mode,
 * which prefills the fields. A success snackbar finishing its timeout closes the activity.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding.view.RxView;
import com.trycatch.mysnackbar.Prompt;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Subscription;

public class PublishChapterFragment extends TSFragment<PublishChapterContract.Presenter>
        implements PublishChapterContract.View {
    /**
     * Request codes for the rich text editor
     */
    public static final int REQUEST_FREE_CONTENT = 105;

    /**
     * These request codes choose which content area receives the editor result; the EDIT variants
     * are sent whenever a chapter was passed in, and onActivityResult handles them exactly like
     * the create codes.
     */
    public static final int REQUEST_PAY_CONTENT = 106;
    public static final int REQUEST_EDIT_FREE_CONTENT = 107;
    public static final int REQUEST_EDIT_PAY_CONTENT = 108;

    /**
     * BUNDLE_CHAPTER and BUNDLE_KOWNLEDGE_ID are read from the arguments, while the two bitmap
     * keys are used as keys into SharePreferenceUtils storage in onCreate.
     */
    public static final String BUNDLE_CHAPTER = "bundle_chapter";
    public static final String BUNDLE_KOWNLEDGE_ID = "bundle_kownledge_id";
    public static final String BUNDLE_FREE_BITMAP = "bundle_free_bitmap";
    public static final String BUNDLE_PAY_BITMAP = "bundle_pay_bitmap";

    /**
     * Passed to sendChapter as the publish flag and compared with equals against
     * ChapterBean.getPublished(); DRAFT also selects the "saving" wording in the presenter.
     */
    public static final Boolean PUBLISHED = true;
    public static final Boolean DRAFT = false;
    @BindView(R.id.et_pay_content)
    public TextView mEtPayContent;
    @BindView(R.id.et_free_content)
    public TextView mEtFreeContent;
    @BindView(R.id.et_chapter_title)
    public TextInputEditText mEtChapterTitle;

    /**
     * Non-null means edit mode (see isEdit); the presenter reads it through getChapterBean to
     * choose update over add and to take the chapter id.
     */
    public ChapterBean chapterBean;
    public Long kownledgeId;
    /**
     * Stored preview image bytes for the free and paid areas; when null, fillChapter leaves that
     * area's layout untouched.
     */
    public byte[] freeBitmapBytes;
    public byte[] payBitmapBytes;
    /**
     * Unsubscribed in onDestroyView when set and still active.
     */
    public Subscription subscription;

    /**
     * Both popups are built on first show and reused afterwards; onDestroyView dismisses them.
     */
    public ActionPopupWindow instructionsPopWindow;
    public ActionPopupWindow cancelPopWindow;

    public static PublishChapterFragment newInstance(Bundle bundle) {

        PublishChapterFragment fragment = new PublishChapterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null. With arguments but no knowledge id key,
        // getLong yields 0, which is boxed into kownledgeId.
        if (getArguments() != null) {
            chapterBean = getArguments().getParcelable(BUNDLE_CHAPTER);
            kownledgeId = getArguments().getLong(BUNDLE_KOWNLEDGE_ID);
            // The preview bytes come from shared preferences rather than the bundle, and are
            // loaded only when arguments exist.
            freeBitmapBytes = (byte[]) SharePreferenceUtils.getObject(getContext(), BUNDLE_FREE_BITMAP);
            payBitmapBytes = (byte[]) SharePreferenceUtils.getObject(getContext(), BUNDLE_PAY_BITMAP);
        }

    }

    private void setupToolbarRight(ChapterBean bean) {
        // The draft button shows for a new chapter or an existing draft; editing a published
        // chapter offers only the publish button.
        if (bean == null || bean.getPublished().equals(DRAFT)) {
            mToolbarRightLeft.setVisibility(View.VISIBLE);
        } else {
            mToolbarRightLeft.setVisibility(View.GONE);
        }
        mToolbarRight.setTextColor(ContextCompat.getColor(getContext(), R.color.colorW1));
        mToolbarRight.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_button_corner_circle_press_solid_small));
        mToolbarRight.setTextSize(12);
        // The publish button gets a fixed 60x25 dp box, aligned to the parent's right and centred
        // vertically, with 25 dp left and 15 dp right margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(getContext(), 60),
                ConvertUtils.dp2px(getContext(), 25));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(ConvertUtils.dp2px(getContext(), 25), 0, ConvertUtils.dp2px(getContext(), 15), 0);
        mToolbarRight.setLayoutParams(params);

    }

    private boolean isEdit(){
        return chapterBean !=null;
    }

    private void bindToolbarClicks() {
        // throttleFirst keeps the first tap in each one-second window, so rapid taps send one
        // request. Bodies are taken from the tags, not the text, because setEditorContent blanks
        // the text; a missing tag becomes "".
        RxView.clicks(mToolbarRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> mPresenter.sendChapter(mEtChapterTitle.getText().toString().trim(),
                        mEtFreeContent.getTag() != null ? mEtFreeContent.getTag().toString().trim() : "",
                        mEtPayContent.getTag() != null ? mEtPayContent.getTag().toString().trim() : "",
                        PUBLISHED));
        // Same as the publish button, but sends DRAFT.
        RxView.clicks(mToolbarRightLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> mPresenter.sendChapter(mEtChapterTitle.getText().toString().trim(),
                        mEtFreeContent.getTag() != null ? mEtFreeContent.getTag().toString().trim() : "",
                        mEtPayContent.getTag() != null ? mEtPayContent.getTag().toString().trim() : "",
                        DRAFT));
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_create_chapter;
    }

    @Override
    public ChapterBean getChapterBean() {
        return chapterBean;
    }

    @Override
    public Long getKownledgeId() {
        return kownledgeId;
    }

    @Override
    public boolean showToolBarDivider() {
        return true;
    }

    @Override
    public void initData() {
        // Does nothing unless a chapter was passed in.
        fillChapter(chapterBean);
    }

    @Override
    public void initView(View rootView) {
        // The toolbar is styled and bound here in initView; field values are filled later by
        // initData.
        setupToolbarRight(chapterBean);
        bindToolbarClicks();
        // The current tag is passed to the editor as existing content, so reopening an area shows
        // its previous body; on the first open it is null.
        RxView.clicks(mEtFreeContent).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> TSEditorActivity.Companion.startForResult(mActivity, isEdit()? REQUEST_EDIT_FREE_CONTENT:REQUEST_FREE_CONTENT,
                        mEtFreeContent.getTag() == null ? null : mEtFreeContent.getTag().toString(), getString(R.string.free_content)));
        RxView.clicks(mEtPayContent).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> TSEditorActivity.Companion.startForResult(mActivity, isEdit()? REQUEST_EDIT_PAY_CONTENT:REQUEST_PAY_CONTENT,
                        mEtPayContent.getTag() == null ? null : mEtPayContent.getTag().toString(), getString(R.string.pay_content)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored even when the result code is OK.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // The body and preview are read from the editor's cache through the context, not from
            // the intent. The bitmap is decoded only for non-empty content, so an empty body gives
            // null and setEditorContent restores the hint state.
            String content = TSRichTextEditor.Companion.getChapterData(getContext());
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(content)) {
                byte[] bytes = TSRichTextEditor.Companion.getChapterBitmap(getContext());
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            // Free codes update the free area and pay codes the paid area. The tag is overwritten
            // even with an empty body, which clears that area's content. Unknown codes are
            // ignored.
            switch (requestCode) {
                case REQUEST_FREE_CONTENT:
                    setEditorContent(mEtFreeContent, bitmap, true);
                    mEtFreeContent.setTag(content);
                    break;
                case REQUEST_PAY_CONTENT:
                    setEditorContent(mEtPayContent, bitmap, false);
                    mEtPayContent.setTag(content);
                    break;
                case REQUEST_EDIT_FREE_CONTENT:
                    setEditorContent(mEtFreeContent, bitmap, true);
                    mEtFreeContent.setTag(content);
                    break;
                case REQUEST_EDIT_PAY_CONTENT:
                    setEditorContent(mEtPayContent, bitmap, false);
                    mEtPayContent.setTag(content);
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The bodies live in the content views' tags (setEditorContent clears their text).
        boolean inputContent = !TextUtils.isEmpty(mEtChapterTitle.getText().toString().trim())
                || (mEtFreeContent.getTag() != null && !TextUtils.isEmpty(mEtFreeContent.getTag().toString().trim()))
                || (mEtPayContent.getTag() != null && !TextUtils.isEmpty(mEtPayContent.getTag().toString().trim()));
        //编辑时直接结束退出
        if (isEdit() || !inputContent) {
            mActivity.finish();
        } else {
            // Only a new chapter with a non-blank title or body reaches the confirmation popup.
            showCancelPop();
        }
    }

    @Override
    public void onDestroyView() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Clears the editor's chapter cache, which onActivityResult reads from.
        TSRichTextEditor.Companion.clearChapterCache(getContext());
        dismissPop(cancelPopWindow);
        dismissPop(instructionsPopWindow);
        // The title view is nulled before super.onDestroyView runs.
        mEtChapterTitle = null;
        super.onDestroyView();
    }

    public void showCancelPop() {
        // Hides the keyboard for whichever view holds focus before the popup appears.
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus());
        if (cancelPopWindow != null) {
            cancelPopWindow.show();
            return;
        }

        (cancelPopWindow = ActionPopupWindow.builder()
                .desStr(getString(R.string.create_chapter_cancle_tip))
                .item2Str(getString(R.string.create_circle_cancle))
                .item3Str(getString(R.string.create_circle_go_on))
                .item2ClickListener(() -> {
                    // "Leave" finishes the activity, "go on" only dismisses, and tapping the
                    // bottom item hides the popup for reuse.
                    mActivity.finish();
                    cancelPopWindow.dismiss();
                })
                .item3ClickListener(() -> cancelPopWindow.dismiss())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .bottomClickListener(() -> cancelPopWindow.hide())
                .build())
                .show();
    }

    @Override
    public void sendChapterSuccess(Boolean published, ChapterBean bean) {

        // A published chapter notifies the chapter detail screen and a draft notifies the
        // knowledge detail screen; both then refresh the chapter list. The events carry an empty
        // string and are told apart only by their tag.
        if (published) {
            EventBus.getDefault().post("", "event_update_chapter_detail");
        } else {
            EventBus.getDefault().post("", "event_update_kownledge_detail");
        }
        EventBus.getDefault().post("", "event_update_chapter_list");
    }


    @Override
    public String setRightLeftTitle() {
        return getString(R.string.save);
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.publish);
    }

    @Override
    public void showWithdrawalsInstructionsPop() {
        // Reuses the popup after the first build.
        if (instructionsPopWindow != null) {
            instructionsPopWindow.show();
            return;
        }

        (instructionsPopWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.input_instructions))
                .desStr(getString(R.string.input_instructions_detail))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .bottomClickListener(() -> instructionsPopWindow.hide())
                .build())
                .show();
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt, String s) {
        super.snackViewDismissWhenTimeOut(prompt, s);
        // The activity finishes only after a SUCCESS snackbar times out, so the message stays
        // visible before the screen closes; warnings and errors keep the screen open.
        if (mActivity != null && prompt == Prompt.SUCCESS ) {
            mActivity.finish();
        }
    }

    private void fillChapter(ChapterBean data) {

        if (!isEdit()){
            return;
        }

        // The tags take the saved bodies even when no preview is stored, so publishing without
        // reopening the editor resends the existing text.
        mEtFreeContent.setTag(data.getFree_content());
        mEtPayContent.setTag(data.getPaid_content());

        mEtChapterTitle.setText(data.getTitle());
        // Puts the cursor after the last character of the prefilled title.
        mEtChapterTitle.setSelection(data.getTitle().length());
        if (this.freeBitmapBytes != null) {
            setEditorContent(mEtFreeContent, BitmapFactory.decodeByteArray(freeBitmapBytes, 0, freeBitmapBytes.length), true);
        }

        if (this.payBitmapBytes != null) {
            setEditorContent(mEtPayContent, BitmapFactory.decodeByteArray(payBitmapBytes, 0, payBitmapBytes.length), false);
        }
    }

    private void setEditorContent(TextView textView, Bitmap bitmap, Boolean isFreeContent) {
        // Text is always cleared, because the body lives in the tag. With a bitmap, padding and
        // hint are removed and the image becomes the background. With null, 15 dp padding goes on
        // the left, top and right (0 at the bottom), the free or paid hint is restored, and the
        // background is removed.
        textView.setText("");
        if (bitmap != null) {
            textView.setPadding(0, 0, 0, 0);
            textView.setHint("");
            textView.setBackground(new BitmapDrawable(getResources(), bitmap));
        } else {
            textView.setPadding(ConvertUtils.dp2px(getContext(), 15), ConvertUtils.dp2px(getContext(), 15),
                    ConvertUtils.dp2px(getContext(), 15), 0);
            textView.setHint(getString(isFreeContent ? R.string.add_free_content : R.string.add_pay_content));
            textView.setBackground(null);
        }
    }
}
