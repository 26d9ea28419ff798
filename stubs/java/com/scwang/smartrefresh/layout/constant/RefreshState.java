// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * What a refresh layout is doing: idle, being pulled, or running a refresh or a load.
 */
public enum RefreshState {
    /**
     * These are fewer states than the library's enum, which also has finish states such as
     * RefreshFinish and LoadFinish.
     */
    None(false, false),
    PullDownToRefresh(true, false),
    ReleaseToRefresh(true, false),
    Refreshing(true, true),
    PullUpToLoad(false, false),
    ReleaseToLoad(false, false),
    Loading(false, true);

    /** True while a pull from the top or a refresh is under way. */
    public final boolean isHeader;
    /** True while the refresh or the load has started and not yet been finished. */
    public final boolean isOpening;

    RefreshState(boolean isHeader, boolean isOpening) {
        this.isHeader = isHeader;
        this.isOpening = isOpening;
    }
}
