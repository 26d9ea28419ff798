/*
 * Shows one switch per message kind. KINDS and SWITCH_IDS run in parallel. The switches stay
 * disabled until the first map arrives from the server. A user flip is sent at once. Redraws from
 * the server are tagged, so they do not send anything back.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.view.View;
import android.widget.CompoundButton;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

import java.util.Map;

/**
 * One switch per kind of message; a switch the user turns is saved on the server at once.
 */
public class NewMsgTipSettingFragment extends TSFragment<NewMsgTipSettingContract.Presenter>
        implements NewMsgTipSettingContract.View {
    /** The kinds of message, in the order of {@link #SWITCH_IDS}. */
    private static final String[] KINDS = {"comment", "like", "follow", "system"};
    /**
     * Must keep the same length and order as KINDS. Index i ties a kind to its switch.
     */
    private static final int[] SWITCH_IDS = {R.id.sw_new_msg_comment, R.id.sw_new_msg_like,
            R.id.sw_new_msg_follow, R.id.sw_new_msg_system};

    /**
     * Sized from KINDS, so a kind added there needs an id in SWITCH_IDS as well.
     */
    private final CompoundButton[] mSwitches = new CompoundButton[KINDS.length];

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_new_msg_tip_setting;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.new_msg_tip_setting);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        for (int i = 0; i < KINDS.length; i++) {
            final String kind = KINDS[i];
            mSwitches[i] = rootView.findViewById(SWITCH_IDS[i]);
            // Off until updateNotificationSettings runs, so no flip can be sent before the real
            // state is known.
            mSwitches[i].setEnabled(false);
            mSwitches[i].setOnCheckedChangeListener((button, isChecked) -> {
                // A null tag marks a change the user made. The listener captures kind from this
                // pass of the loop.
                if (button.getTag() == null) {
                    mPresenter.changeNotificationSetting(kind, isChecked);
                }
            });
        }
    }

    @Override
    public void initData() {
        mPresenter.getNotificationSettings();
    }

    @Override
    public void updateNotificationSettings(Map<String, Boolean> settings) {
        for (int i = 0; i < KINDS.length; i++) {
            // A kind missing from the map, or mapped to null, shows as on. For example, {"like":
            // false} turns off only the like switch.
            Boolean open = settings.get(KINDS[i]);
            // A change made here is the server's, not the user's: it is not sent back.
            mSwitches[i].setTag(Boolean.TRUE);
            mSwitches[i].setChecked(open == null || open);
            mSwitches[i].setTag(null);
            // Enabled on every update. If the first load fails, the switches stay disabled.
            mSwitches[i].setEnabled(true);
        }
    }
}
