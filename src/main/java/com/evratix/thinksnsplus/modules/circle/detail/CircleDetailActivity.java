/*
 * Hosts CircleDetailFragment for one circle. The static starters pack the circle id, and
 * optionally a source id or a create flag, into intent extras, which getFragment hands unchanged
 * to the fragment. componentInject builds the detail component with the app component, a share
 * module for this activity and the fragment as the contract view. Activity results go to the share
 * policy and then to the fragment, and back presses go to the fragment first.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zhiqi.liuhaitools.LiuhaiScreenTools;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.base.AppApplication;

public class CircleDetailActivity extends TSActivity<CircleDetailPresenter, CircleDetailFragment> {

    /**
     * Sets topic_is_create to true alongside topic_to. putLong unboxes topic, so a null id throws
     * NullPointerException, and the same holds in the other starters.
     */
    public static void startCreateTopic(Context context, Long topic) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and here
        // only an Application context gets it.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("topic_to", topic);
        bundle.putBoolean("topic_is_create", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Delegates to startTopic unchanged.
     */
    public static void startCircleDetailActivity(Context context, Long topic) {
        startTopic(context, topic);
    }

    public static void startTopic(Context context, Long topic) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("topic_to", topic);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Adds topicFrom under topic_from besides topic_to.
     */
    public static void startTopicFrom(Context context, Long topicFrom, Long topicTo) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("topic_from", topicFrom);
        bundle.putLong("topic_to", topicTo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        // Whatever mContanierFragment holds at this call becomes the contract view that the
        // presenter module provides.
        DaggerCircleDetailComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .circleDetailPresenterModule(new CircleDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share policy sees the result before the fragment does.
        super.onActivityResult(requestCode, resultCode, data);

        // 从友盟回调过来 ，需要这么一个回调方法
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this);
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // If backPressed returns true, the activity stays open; only false falls through to the
        // default handling.
        if (!mContanierFragment.backPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public CircleDetailFragment getFragment() {
        // Passes the starter's extras on, so topic_to and the optional keys reach the fragment.
        return CircleDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The LiuhaiScreenTools call runs only on API level 21 and above, after the normal
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LiuhaiScreenTools.b().c(getWindow(), this);
        }
    }
}
