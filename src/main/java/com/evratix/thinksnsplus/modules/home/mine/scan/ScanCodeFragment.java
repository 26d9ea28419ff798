/*
 * A tap on the pick button starts the scanner for a result. onActivityResult turns that result
 * into text, and onScanResult shows the text, opening it in a browser when it is a web address.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * The scan screen's page. The camera's scanner hands over the text of the QR code it read: a web
 * address (an invitation's download address) opens in the browser, any other text is shown.
 */
public class ScanCodeFragment extends TSFragment<ScanCodeContract.Presenter> implements ScanCodeContract.View {
    /**
     * Request code that picks out the scanner's result from any other results this fragment
     * receives.
     */
    private static final int REQUEST_SCAN = 1;

    private TextView mTvResult;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_scan_code;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.scan_code_title);
    }

    @Override
    public void initView(View rootView) {
        mTvResult = rootView.findViewById(R.id.tv_scan_result);
        rootView.findViewById(R.id.tv_scan_pick).setOnClickListener(v ->
                startActivityForResult(ScanCameraStandIn.scanIntent(), REQUEST_SCAN));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled scan and a missing Intent all stop here with nothing
        // changed.
        if (requestCode != REQUEST_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String result = ScanCameraStandIn.read(mActivity, data);
        // When no code is found, the old result is cleared so it cannot be mistaken for this scan.
        if (result == null) {
            mTvResult.setText(null);
            showSnackErrorMessage(getString(R.string.scan_code_not_found));
        } else {
            onScanResult(result);
        }
    }

    private void onScanResult(String result) {
        mTvResult.setText(result);
        // The text is trimmed before parsing so leading spaces cannot hide the scheme. Text with
        // no scheme gives null, which matches neither test, and a scheme written as HTTPS still
        // matches because the check ignores case.
        Uri uri = Uri.parse(result.trim());
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
