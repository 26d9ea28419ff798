/*
 * Hosts the publish-chapter screen. start packs a course id and a chapter into the launching
 * Intent, and getFragment hands those extras to PublishChapterFragment. componentInject builds the
 * Dagger component with the fragment as the contract view. Back presses and activity results are
 * forwarded to the fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;

/**
 * @Describe 发布章节页面
 */
public class PublishChapterActivity extends TSActivity<PublishChapterPresenter,
        PublishChapterFragment> {


    /**
     * @param kownledgeId 课程 Id
     * @param chapterBean 章节
     */
    public static void start(Context context, Long kownledgeId, ChapterBean chapterBean) {
        Intent intent = new Intent(context, PublishChapterActivity.class);
        Bundle bundle = new Bundle();
        // putLong takes a primitive long, so a null kownledgeId throws a NullPointerException on
        // unboxing before the activity starts.
        bundle.putLong("bundle_kownledge_id",kownledgeId);
        bundle.putParcelable("bundle_chapter", chapterBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen on back press depends on the fragment's
        // onBackPressed.
        mContanierFragment.onBackPressed();
    }

    @Override
    public void componentInject() {
        // The module is built from mContanierFragment, so that fragment becomes the view the
        // presenter receives, and inject then sets the activity's presenter.
        DaggerPublishChapterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .publishChapterPresenterModule(new PublishChapterPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public PublishChapterFragment getFragment() {
        Intent intent = getIntent();
        // The extras are the Bundle filled in start, so the fragment reads the bundle_kownledge_id
        // and bundle_chapter keys from its arguments.
        return PublishChapterFragment.newInstance(intent.getExtras());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes through the activity's normal handling first and is then passed on to
        // the fragment.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }
}
