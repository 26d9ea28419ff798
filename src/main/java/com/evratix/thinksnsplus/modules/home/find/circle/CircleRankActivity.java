/*
 * Hosts the circle ranking screen: it supplies a new CircleRankViewPagerFragment as its fragment
 * and does no component injection.
 */
package com.evratix.thinksnsplus.modules.home.find.circle;

import com.evratix.baseproject.base.TSActivity;

public class CircleRankActivity extends TSActivity {
    @Override
    public void componentInject() {
    }

    @Override
    public CircleRankViewPagerFragment getFragment() {
        return CircleRankViewPagerFragment.newInstance();
    }

}
