/*
 * Compresses pictures to JPEG; it is set up by chained setters after with. launch makes each
 * ImageBean given to load point at its compressed copy, subject to the Filter. get handles one
 * path, subject to the CompressionPredicate set by filter, and returns the file to send. Both run
 * on the calling thread and share compress, which skips files at or under the threshold and
 * anything that does not decode as a bitmap.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.fenrerix.luban.OnRenameListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Compresses pictures before they are sent: each picture the filter lets through and larger than
 * the threshold (KB) is written again as a JPEG into the target folder, under the name the rename
 * listener gives, and its ImageBean then points at the new file.
 */
public class ImageCompress {
    private final Context mContext;
    private List<ImageBean> mImages;
    /**
     * Size limit in KB: the default 100 keeps files of up to 102400 bytes as they are.
     */
    private int mThreshold = 100;
    /**
     * When null, the app's cache folder is used.
     */
    private String mTargetDir;
    private Filter mFilter;
    private OnRenameListener mRenameListener;
    private CompressionPredicate mPredicate;

    private ImageCompress(Context context) {
        mContext = context;
    }

    public static ImageCompress with(Context context) {
        return new ImageCompress(context);
    }

    public ImageCompress load(List<ImageBean> images) {
        mImages = images;
        return this;
    }

    public ImageCompress setThreshold(int kb) {
        mThreshold = kb;
        return this;
    }

    public ImageCompress setTargetDir(String dir) {
        mTargetDir = dir;
        return this;
    }

    public ImageCompress setFilter(Filter filter) {
        mFilter = filter;
        return this;
    }

    public ImageCompress setRenameListener(OnRenameListener listener) {
        mRenameListener = listener;
        return this;
    }

    /** Compresses the loaded pictures at once, on the calling thread. */
    public void launch() throws IOException {
        // load must be called first. A picture that is not compressed keeps its address.
        for (ImageBean image : mImages) {
            String path = image.getImgUrl();
            // With no filter every picture is tried; with a filter, both the path and the bean
            // must pass.
            if (mFilter != null && !(mFilter.apply(path) && mFilter.apply(image))) {
                continue;
            }
            File target = compress(path);
            if (target != null) {
                image.setImgUrl(target.getAbsolutePath());
            }
        }
    }

    /** Which single pictures {@link #get} compresses. */
    public ImageCompress filter(CompressionPredicate predicate) {
        mPredicate = predicate;
        return this;
    }

    /** Compresses one picture at once, on the calling thread; answers the file to send. */
    public File get(String path) throws IOException {
        // A missing path or a folder throws FileNotFoundException before any other check.
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        // With no predicate every picture is tried. A picture the predicate refuses, or one too
        // small, comes back as the original file.
        File target = mPredicate == null || mPredicate.apply(path) ? compress(path) : null;
        return target == null ? new File(path) : target;
    }

    /** The compressed copy of the picture, or null when it is small enough or no picture. */
    private File compress(String path) throws IOException {
        File source = new File(path);
        if (source.length() <= mThreshold * 1024L) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // The name always gains ".jpg", so "a.png" is written as "a.png.jpg", and the same name in
        // the same folder overwrites an earlier copy.
        String name = mRenameListener == null ? source.getName() : mRenameListener.rename(path);
        File dir = new File(mTargetDir == null ? mContext.getCacheDir().getPath() : mTargetDir);
        // If the folder can't be made, opening the FileOutputStream below throws
        // FileNotFoundException.
        dir.mkdirs();
        File target = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            // Always written as JPEG at quality 60, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        return target;
    }

    /** Whether a single picture is compressed. */
    public interface CompressionPredicate {
        boolean apply(String path);
    }

    /** Which pictures are compressed: both answers must be true. */
    public abstract static class Filter {
        public abstract boolean apply(String path);

        public abstract boolean apply(ImageBean imageBean);
    }
}
