/*
 * Lets a list view start and stop downloads of its items' files through the presenter, by URL.
 */
package com.evratix.thinksnsplus.base.fordownload;

/**
 * What a list page's presenter offers for downloading its items.
 */
public interface IPresenterForDownload {
    /** Downloads {@code url}, asking first before it uses mobile data. */
    void downloadFile(String url);

    void cancelDownload(String url);
}
