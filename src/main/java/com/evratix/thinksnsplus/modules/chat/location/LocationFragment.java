/*
 * Runs the location picker. initData starts a spinner and asks the presenter for the user's place.
 * showCurrentLocation stops the spinner and shows either that place or a no-location note. Each
 * edit of the search box asks for matching places, which showSearchResult lists. Tapping the
 * current place or a result calls choose, which returns coordinates and address as the activity
 * result and closes the screen. mCurrentPlace links the location callback to the click on the
 * current place.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;

import java.util.List;

/**
 * Picks the location to send: where the user is, or a place searched for. The chosen place goes
 * back to the chat (latitude, longitude, address).
 */
public class LocationFragment extends TSFragment<LocationContract.Presenter> implements LocationContract.View {
    /**
     * The result intent carries the chosen coordinates and address under these three keys.
     */
    public static final String BUNDLE_LATITUDE = "latitude";
    public static final String BUNDLE_LONGITUDE = "longitude";
    public static final String BUNDLE_ADDRESS = "address";

    /**
     * These views are package-private and never assigned in this class, yet initView attaches
     * listeners to them, so they must be set before initView runs.
     */
    TextView mTvSearchCancel;
    DeleteEditText mTvSearch;
    TextView mTvNoLocation;
    TextView mTvCurrentLocation;
    ImageView mIvAnimation;
    ImageView mIvLocation;

    private LinearLayout mLlPlaces;
    /**
     * Null until the location callback gives a place, and set back to null when none was found; a
     * click on the current place does nothing while it is null.
     */
    private PoiItem mCurrentPlace;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mLlPlaces = rootView.findViewById(R.id.ll_places);
        // Cancel finishes without setResult, so the activity ends with the default canceled result
        // and no data.
        mTvSearchCancel.setOnClickListener(v -> mActivity.finish());
        mTvCurrentLocation.setOnClickListener(v -> {
            if (mCurrentPlace != null) {
                choose(mCurrentPlace);
            }
        });
        mTvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit with the text trimmed, so an entry of only spaces
                // searches for the empty string. The presenter ignores searches until it knows a
                // position.
                mPresenter.searchPlaces(s.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        mIvAnimation.setVisibility(View.VISIBLE);
        mPresenter.requestLocation();
    }

    @Override
    public void showCurrentLocation(PoiItem place) {
        mCurrentPlace = place;
        mIvAnimation.setVisibility(View.GONE);
        // The two views are exclusive: null shows the no-location note, and a place shows its
        // title instead.
        mTvNoLocation.setVisibility(place == null ? View.VISIBLE : View.GONE);
        mTvCurrentLocation.setVisibility(place == null ? View.GONE : View.VISIBLE);
        if (place != null) {
            mTvCurrentLocation.setText(place.getTitle());
        }
    }

    @Override
    public void showSearchResult(List<PoiItem> places) {
        // Clears the previous results so that each search replaces the list; each place reuses the
        // member-row layout.
        mLlPlaces.removeAllViews();
        for (PoiItem place : places) {
            TextView item = (TextView) mLayoutInflater.inflate(R.layout.item_chat_member, mLlPlaces, false);
            item.setText(place.getTitle());
            // Each lambda captures its own place, so a tap returns that row's place.
            item.setOnClickListener(v -> choose(place));
            mLlPlaces.addView(item);
        }
    }

    private void choose(PoiItem place) {
        Intent data = new Intent();
        data.putExtra(BUNDLE_LATITUDE, place.getLatLonPoint().getLatitude());
        data.putExtra(BUNDLE_LONGITUDE, place.getLatLonPoint().getLongitude());
        // The address is the snippet, one space, then the title: a snippet A and a title B give "A
        // B".
        data.putExtra(BUNDLE_ADDRESS, place.getSnippet() + " " + place.getTitle());
        // The result must be set before finish, or the caller would not receive it.
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }
}
