// Stand-in for ImageWatcher: shows the tapped image (and its siblings, by swiping) full screen over the page; a tap or back closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager2 pager;
    private final List<Uri> uris = new ArrayList<>();
    private Loader loader;
    private OnPictureLongPressListener longPressListener;
    private int errorImageRes;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Keeps the images clear of a see-through status bar of this height. */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int resId) {
        errorImageRes = resId;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    /**
     * Opens at once on a plain pager, with no zoom from the thumbnail; unlike the library, its
     * pages can't be pinch-zoomed or dragged down to close.
     */
    public void show(List<Uri> urlList, int initPos) {
        uris.clear();
        uris.addAll(urlList);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(initPos, false);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Opens at the tapped image, whose place among the group's image views picks the page. */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        int index = imageGroupList.indexOfValue(clicked);
        show(urlList, index >= 0 ? imageGroupList.keyAt(index) : 0);
    }

    /** Closes the viewer when it is open; false when there was nothing to close. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        // Hides at once; the library animates the image back to its thumbnail before closing.
        setVisibility(GONE);
        return true;
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ImageView image = (ImageView) holder.itemView;
            final Uri uri = uris.get(position);
            image.setImageDrawable(null);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longPressListener != null) {
                        longPressListener.onPictureLongPress(image, uri, holder.getBindingAdapterPosition());
                    }
                    return true;
                }
            });
            if (loader != null) {
                loader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        image.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) {
                            image.setImageDrawable(errorDrawable);
                        } else if (errorImageRes != 0) {
                            image.setImageResource(errorImageRes);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return uris.size();
        }
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }
}
