/*
 * Stand-in for the youth banner library (a fork built on the old support library, not served):
 * what a tap on a banner page tells.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
