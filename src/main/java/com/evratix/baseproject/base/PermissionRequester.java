/*
 * Wraps the fragment's permission callback into one-shot Observables. A request that has to ask
 * the system takes a fresh request code, parks a subject under that code in mPending, and returns
 * the subject limited to one value. onRequestPermissionsResult removes the subject for the code
 * and pushes the answer. Nothing is asked until the Observable is subscribed, because the work
 * sits inside defer.
 */
package com.evratix.baseproject.base;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

/**
 * Asks the user for runtime permissions on behalf of a page and answers with an Observable:
 * true when all of them are granted. The page hands the system's answer back through
 * {@link #onRequestPermissionsResult}.
 */
public class PermissionRequester {
    private static final int FIRST_REQUEST_CODE = 0x4a0;

    private final Fragment mFragment;
    /**
     * Subjects waiting for an answer, keyed by request code; an entry is removed when its answer
     * arrives.
     */
    private final Map<Integer, PublishSubject<Boolean>> mPending = new HashMap<>();
    /**
     * Each request takes the next code: the first gets FIRST_REQUEST_CODE, the second one more,
     * and so on.
     */
    private int mNextRequestCode = FIRST_REQUEST_CODE;

    public PermissionRequester(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Emits once: true when every permission is (or becomes) granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                // Checked at subscription time, so permissions granted in the meantime answer true
                // at once, without a dialog.
                if (isGranted(permissions)) {
                    return Observable.just(true);
                }
                // A fragment that is not attached cannot ask, so the answer is false and no dialog
                // appears.
                if (!mFragment.isAdded()) {
                    return Observable.just(false);
                }
                int requestCode = mNextRequestCode++;
                PublishSubject<Boolean> result = PublishSubject.create();
                mPending.put(requestCode, result);
                mFragment.requestPermissions(permissions, requestCode);
                // take(1) ends the stream after the answer, so subscribers complete.
                return result.take(1);
            }
        });
    }

    public boolean isGranted(String... permissions) {
        // Without a context nothing can be checked, so the answer is false.
        if (mFragment.getContext() == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mFragment.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes on the system's answer; returns false when the request was not made here.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // remove makes each code answer only once; a repeated or unknown code returns false.
        PublishSubject<Boolean> result = mPending.remove(requestCode);
        if (result == null) {
            return false;
        }
        // An empty or null result counts as denied. Otherwise every entry must be granted:
        // [GRANTED, DENIED] gives false.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
        }
        result.onNext(granted);
        result.onCompleted();
        return true;
    }
}
