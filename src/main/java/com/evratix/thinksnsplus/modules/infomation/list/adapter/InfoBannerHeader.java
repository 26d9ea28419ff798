/*
 * Holds the header view placed above a list, which is either a view handed in or an advert banner
 * built from a list of adverts. Taps on the banner are forwarded to a callback with that advert's
 * link and title. startBanner and stopBanner set a turning flag.
 */
package com.evratix.thinksnsplus.modules.infomation.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.utils.BannerImageLoaderUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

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

    /** A banner of the adverts' pictures; a tap tells the advert's link and title. */
    public InfoBannerHeader(Context context, List<RealAdvertListBean> adverts, InfoBannerHeadlerClickEvent clickEvent) {
        Banner banner = new Banner(context, null);
        // The banner is full width, and its height comes from the info_banner_height dimension.
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.info_banner_height)));
        // images and titles are filled in advert order, so the tap position handed to the listener
        // indexes the same advert in adverts. An empty adverts list gives a banner with no images.
        List<Object> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (RealAdvertListBean advert : adverts) {
            images.add(advert.getAdvertFormat().getImage().getImage());
            titles.add(advert.getTitle());
        }
        banner.setImageLoader(new BannerImageLoaderUtil())
                .setImages(images)
                .setBannerTitles(titles)
                .setOnBannerListener(position -> clickEvent.headClick(
                        adverts.get(position).getAdvertFormat().getImage().getLink(), adverts.get(position).getTitle()))
                .start();
        mHeaderView = banner;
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
