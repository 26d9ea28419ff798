/*
 * Reports how a circle blacklist request went on the circle detail fragment: a success snackbar
 * with a fixed string, or an error snackbar with the server's message.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

// 添加到黑名单
public class AddBlackListTaskListener extends TSUerPerMissonUtil.TaskListener {
    /**
     * Keeps a strong reference to the fragment until the task listener is dropped.
     */
    public final CircleDetailFragment fragment;

    public AddBlackListTaskListener(CircleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // On success the message is the fixed string resource. On failure the text comes from
        // `message` as given.
        fragment.showSnackSuccessMessage(fragment.getString(R.string.add_black_list_success));
    }

    @Override
    public void onFailure(String message, int code) {
        // The error code is ignored; only the message reaches the user.
        fragment.showSnackErrorMessage(message);
    }
}
