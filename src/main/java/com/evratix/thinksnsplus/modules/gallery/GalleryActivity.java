/*
 * Shows a list of pictures full screen in a ViewPager. startToGallery packs the pictures and the
 * start index into the intent. onCreate reads them back, makes one ImageView per page on demand,
 * clamps the start index to the list and keeps the page counter text in step with the page shown.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one at a time, starting at the one tapped; a swipe goes to the next,
 * a tap closes the gallery.
 */
public class GalleryActivity extends AppCompatActivity {
    public static final String BUNDLE_IMAGS = "imags";
    public static final String BUNDLE_IMAGS_POSITON = "imags_positon";

    private List<ImageBean> mImages;
    private TextView mTvIndicator;

    /**
     * @param index   the picture shown first
     * @param options the start animation's options, or null
     */
    public static void startToGallery(Context context, int index, List<ImageBean> images, @Nullable Bundle options) {
        Intent intent = new Intent(context, GalleryActivity.class);
        // The list goes into an ArrayList because putParcelableArrayListExtra accepts only that
        // type.
        intent.putParcelableArrayListExtra(BUNDLE_IMAGS, new ArrayList<>(images));
        intent.putExtra(BUNDLE_IMAGS_POSITON, index);
        // A null options bundle gives the default transition.
        context.startActivity(intent, options);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        mImages = getIntent().getParcelableArrayListExtra(BUNDLE_IMAGS);
        mTvIndicator = findViewById(R.id.tv_gallery_indicator);
        ViewPager pager = findViewById(R.id.vp_gallery);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's view itself, so a view matches its key object
                // by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                ImageBean image = mImages.get(position);
                // Uses imgUrl when it is set, and falls back to url when imgUrl is null or empty.
                ImageUtils.loadImageDefault(imageView, TextUtils.isEmpty(image.getImgUrl()) ? image.getUrl() : image.getImgUrl());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view here balances the addView in instantiateItem, so only the
                // pages the pager keeps stay in the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Clamps the start index into 0..size-1: with 5 pictures, 9 becomes 4 and -2 becomes 0;
        // with an empty list, size-1 is -1 and the max gives 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(BUNDLE_IMAGS_POSITON, 0), mImages.size() - 1));
        pager.setCurrentItem(index, false);
        // The direct call sets the counter for the start page, because moving to index 0, which is
        // already current, reports no page change.
        showIndicator(index);
    }

    private void showIndicator(int position) {
        // The counter is one-based: page index 2 of 5 pictures formats gallery_indicator with 3
        // and 5.
        mTvIndicator.setText(getString(R.string.gallery_indicator, position + 1, mImages.size()));
    }
}
