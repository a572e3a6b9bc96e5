package com.miberio.online.view.hypertext.inter;

import com.miberio.online.view.hypertext.view.HyperImageView;

/**
 * Loads the pictures of the note editor. height is the height the block asks for: a pixel size,
 * or a LayoutParams constant (below 0) for an image that keeps its own proportions.
 */
public interface ImageLoader {

    void loadImage(String url, HyperImageView imageView, int height);

    /**
     * Shows the cover of the video at url.
     */
    void loadVideo(String url, HyperImageView imageView, int height);
}
