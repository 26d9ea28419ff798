/*
 * Edits the toll of one picture and returns it to the caller as a RESULT_OK intent. The keys in
 * this class are shared with PictureTollActivity.newIntent and
 * SendDynamicFragment.onActivityResult. The incoming index is echoed back unchanged, so the caller
 * knows which picture was priced.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

/**
 * The toll on one picture: what it buys (seeing it, or downloading it) and its price in points.
 */
public class PictureTollFragment extends TSFragment<IBasePresenter> {
    /**
     * Key for the picture's position; it is read in and returned unchanged.
     */
    public static final String BUNDLE_INDEX = "picture_index";
    /**
     * Key for the toll as a long. It is absent on the way in when the picture has no toll.
     */
    public static final String BUNDLE_AMOUNT = "picture_amount";
    public static final String BUNDLE_TYPE = "picture_type";
    /**
     * Values for the type extra. Anything but TYPE_DOWNLOAD opens as "read".
     */
    public static final String TYPE_READ = "read";
    public static final String TYPE_DOWNLOAD = "download";

    public SystemRepository systemRepository;

    public static PictureTollFragment newInstance(Bundle bundle) {
        PictureTollFragment fragment = new PictureTollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before initView builds the views.
        DaggerPictureTollComponent.builder().setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_picture_toll;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.dynamic_picture_toll);
    }

    @Override
    public void initView(View rootView) {
        Bundle arguments = getArguments();
        RadioGroup rgType = rootView.findViewById(R.id.rg_picture_toll_type);
        EditText etAmount = rootView.findViewById(R.id.et_picture_toll_amount);
        TextView btSure = rootView.findViewById(R.id.bt_picture_toll_sure);
        ((TextView) rootView.findViewById(R.id.tv_picture_toll_unit)).setText(SystemRepository.getGoldName(getContext()));
        // A null or unknown type falls back to the read option.
        rgType.check(TYPE_DOWNLOAD.equals(arguments.getString(BUNDLE_TYPE)) ? R.id.rb_picture_toll_download : R.id.rb_picture_toll_read);
        if (arguments.containsKey(BUNDLE_AMOUNT)) {
            etAmount.setText(String.valueOf(arguments.getLong(BUNDLE_AMOUNT)));
        }
        // Confirm is disabled while the box is empty, and the watcher below keeps it in step with
        // each edit.
        btSure.setEnabled(!TextUtils.isEmpty(etAmount.getText()));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btSure.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        btSure.setOnClickListener(v -> {
            // Returns the original index with the typed amount and the checked type. For example,
            // amount "5" with download chosen sends 5 and "download".
            mActivity.setResult(Activity.RESULT_OK, new Intent()
                    .putExtra(BUNDLE_INDEX, arguments.getInt(BUNDLE_INDEX))
                    .putExtra(BUNDLE_AMOUNT, Long.parseLong(etAmount.getText().toString()))
                    .putExtra(BUNDLE_TYPE, rgType.getCheckedRadioButtonId() == R.id.rb_picture_toll_download ? TYPE_DOWNLOAD : TYPE_READ));
            mActivity.finish();
        });
    }
}
