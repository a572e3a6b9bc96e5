/*
 * Eager singleton. Editors read the loader each time a block is added, so a loader set later does
 * not load pictures already shown, and a null loader means nothing is loaded.
 */
package com.miberio.online.view.hypertext.manager;

import com.miberio.online.view.hypertext.inter.ImageLoader;

/**
 * Holds the one ImageLoader that every note editor uses.
 */
public class HyperManager {

    private static final HyperManager INSTANCE = new HyperManager();

    private ImageLoader imageLoader;

    private HyperManager() {
    }

    public static HyperManager getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
