/*
 * Lets the user pick one picture per slot for a certification and send it. Each visible picture
 * view starts a picker with its slot index as request code. onActivityResult copies the result
 * into the cache, shows it, and enables send once every slot is filled. Send puts the pictures on
 * the bean for the presenter, whose progress comes back through updateSendState.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendCertificationBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.trycatch.mysnackbar.Prompt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The pictures of the papers: both sides of the id card for a person, the licence for an
 * organisation. Each is picked from the device's pictures; "send" works once all are there. The
 * screen closes when the success message goes.
 */
public class SendCertificationFragment extends TSFragment<SendCertificationContract.Presenter>
        implements SendCertificationContract.View {
    /**
     * Picture views by slot; the slot index is also the request code of that slot's picker.
     */
    private static final int[] PIC_IDS = {R.id.iv_certification_pic_1, R.id.iv_certification_pic_2};

    private SendCertificationBean mBean;
    private ImageBean[] mPics;
    private Button mBtSend;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_send_certification;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.certification);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mBean = (SendCertificationBean) getArguments().getSerializable(SendCertificationActivity.BUNDLE_SEND_CERTIFICATION);
        // An ORG bean gets one slot and any other type gets two; e.g. ORG gives length 1, so only
        // the first view below stays visible.
        mPics = new ImageBean[SendCertificationBean.ORG.equals(mBean.getType()) ? 1 : 2];
        mBtSend = rootView.findViewById(R.id.bt_certification_send);
        for (int i = 0; i < PIC_IDS.length; i++) {
            final int index = i;
            View pic = rootView.findViewById(PIC_IDS[i]);
            pic.setVisibility(i < mPics.length ? View.VISIBLE : View.GONE);
            // index is copied into a final local so each listener starts the picker with its own
            // request code, 0 or 1.
            pic.setOnClickListener(v -> startActivityForResult(
                    new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), index));
        }
        ((TextView) rootView.findViewById(R.id.tv_certification_pic_tip)).setText(
                mPics.length == 1 ? R.string.certification_pic_tip_org : R.string.certification_pic_tip_user);
        mBtSend.setEnabled(false);
        mBtSend.setOnClickListener(v -> {
            ArrayList<ImageBean> picList = new ArrayList<>();
            for (ImageBean pic : mPics) {
                picList.add(pic);
            }
            mBean.setPicList(picList);
            mPresenter.sendCertification(mBean);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and request codes outside the slots (such as 1 for an
        // organisation) are ignored, and the slot keeps what it had.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || requestCode < 0 || requestCode >= mPics.length) {
            return;
        }
        // There is one cache file per slot, so picking again for the same slot overwrites its
        // earlier copy.
        File file = new File(mActivity.getCacheDir(), "certification_" + requestCode);
        try {
            copy(data.getData(), file);
        } catch (IOException e) {
            showSnackErrorMessage(getString(R.string.certification_pic_failed));
            return;
        }
        ImageBean image = new ImageBean();
        image.setImgUrl(file.getAbsolutePath());
        mPics[requestCode] = image;
        ImageUtils.loadImageDefault((ImageView) mRootView.findViewById(PIC_IDS[requestCode]), file.getAbsolutePath());
        // all ends true only if no slot is null; e.g. slot 0 filled and slot 1 empty keeps send
        // off.
        boolean all = true;
        for (ImageBean pic : mPics) {
            all = all && pic != null;
        }
        mBtSend.setEnabled(all);
    }

    /** Keeps a copy of the picked picture, to be uploaded from. */
    private void copy(Uri uri, File file) throws IOException {
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1; try-with-resources closes both streams,
            // even when the copy fails.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void updateSendState(boolean isSending, boolean isSuccess, String message) {
        if (isSending) {
            // Send is disabled while sending, so the same bean can't be sent twice at once.
            mBtSend.setEnabled(false);
            showSnackLoadingMessage(message);
        } else if (isSuccess) {
            // Send stays off after success; the screen closes when this success message times out.
            showSnackSuccessMessage(message);
        } else {
            // On failure send is enabled again, so the user can retry with the same pictures.
            mBtSend.setEnabled(true);
            showSnackErrorMessage(message);
        }
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
        if (prompt == Prompt.SUCCESS && mActivity != null) {
            mActivity.finish();
        }
    }
}
