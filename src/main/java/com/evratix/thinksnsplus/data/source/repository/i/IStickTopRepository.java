package com.evratix.thinksnsplus.data.source.repository.i;

import com.evratix.common.base.BaseJsonV2;

import rx.Observable;

/**
 * Paid pinning: {@code top} is what it costs (fen), {@code topType} for how many days; the answer
 * carries the wallet balance left.
 */
public interface IStickTopRepository {
    /** Pins the {@code type} item {@code typeId}. */
    Observable<BaseJsonV2<Integer>> stickTop(String type, long typeId, double top, int topType, String topTitle);

    /** Pins the comment {@code typeId} under the {@code type} item {@code parentTypeId}. */
    Observable<BaseJsonV2<Integer>> stickTop(String type, long parentTypeId, long typeId, double top, int topType, String topTitle);
}
