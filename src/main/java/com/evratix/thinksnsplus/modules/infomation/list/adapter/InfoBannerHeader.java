package com.evratix.thinksnsplus.modules.infomation.list.adapter;

import android.view.View;

/**
 * The advert banner above a list: its view, turning while the page shows, and taps on an advert
 * (its link and title) told to the page.
 */
public class InfoBannerHeader {
    private final View mHeaderView;
    private boolean mTurning;

    public InfoBannerHeader(View headerView) {
        mHeaderView = headerView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void startBanner() {
        mTurning = true;
    }

    public void stopBanner() {
        mTurning = false;
    }

    public interface InfoBannerHeadlerClickEvent {
        void headClick(String link, String title);
    }
}
