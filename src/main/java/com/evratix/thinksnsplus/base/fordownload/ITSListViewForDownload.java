package com.evratix.thinksnsplus.base.fordownload;

import com.cydatra.rxdownload3.core.Status;
import com.evratix.baseproject.base.ITSListView;

/**
 * A list page whose items can be downloaded: it is told how each download goes.
 */
public interface ITSListViewForDownload<T, P> extends ITSListView<T, P> {
    /**
     * A new status of the download of {@code url}: its progress, Succeed or Failed.
     */
    void updateDownloadStatus(Status status, String url);
}
