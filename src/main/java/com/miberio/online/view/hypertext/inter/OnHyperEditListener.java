package com.miberio.online.view.hypertext.inter;

import android.view.View;

/**
 * Taps in the note editor.
 */
public interface OnHyperEditListener {

    /**
     * An image, or a video's play button, was tapped; url is the block's path.
     */
    void onImageClick(View view, String url);

    /**
     * The close button of an image block was tapped; the block is already removed.
     */
    void onImageCloseClick(View view);

    /**
     * The image with this path left the note.
     */
    void onRtImageDelete(String id);
}
