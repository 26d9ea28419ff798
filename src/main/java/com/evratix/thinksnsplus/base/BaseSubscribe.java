package com.evratix.thinksnsplus.base;

/**
 * The subscriber of the older calls (the markdown editor's uploads): their replies are read as
 * {@link BaseSubscribeForV2} reads them, ending in onSuccess, onFailure or onException.
 */
public abstract class BaseSubscribe<T> extends BaseSubscribeForV2<T> {
}
