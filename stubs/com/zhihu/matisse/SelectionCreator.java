// Stand-in for Matisse's SelectionCreator: the picker's options, then the start of the picker screen.
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

/**
 * Values go unchecked here: Matisse throws IllegalArgumentException for maxSelectable below 1 or a
 * thumbnail scale outside (0, 1], while this stub passes them to the picker as given.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final ArrayList<String> mimeTypes = new ArrayList<>();
    private boolean countable;
    private int maxSelectable = 1;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private float thumbnailScale = 0.5f;
    private int themeId;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        for (MimeType type : types) {
            mimeTypes.add(type.toString());
        }
    }

    /** true: picked items show their order number; false: a tick. */
    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Thumbnail size as a share of a grid cell. */
    public SelectionCreator thumbnailScale(float scale) {
        thumbnailScale = scale;
        return this;
    }

    /** The picker here has no preview page. */
    public SelectionCreator showPreview(boolean showPreview) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        MatisseActivity.imageEngine = imageEngine;
        Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                .putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(MatisseActivity.EXTRA_MAX, maxSelectable)
                .putExtra(MatisseActivity.EXTRA_COUNTABLE, countable)
                .putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation)
                .putExtra(MatisseActivity.EXTRA_SCALE, thumbnailScale)
                .putExtra(MatisseActivity.EXTRA_THEME, themeId);
        if (matisse.fragment != null) {
            matisse.fragment.startActivityForResult(intent, requestCode);
        } else {
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
