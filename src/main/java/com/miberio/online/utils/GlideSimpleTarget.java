/*
 * A CustomTarget that forwards Glide's start, success and failure events for a bitmap to one
 * ImageWatcher.LoadCallback, passing the placeholder, decoded bitmap or error drawable unchanged.
 * The implicit no-argument super constructor asks Glide for the image at its original size.
 */
package com.miberio.online.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Hands a Glide bitmap load to the image viewer's callback.
 */
public class GlideSimpleTarget extends CustomTarget<Bitmap> {
    private final ImageWatcher.LoadCallback mLoadCallback;

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        mLoadCallback.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        mLoadCallback.onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        mLoadCallback.onLoadFailed(errorDrawable);
    }

    /**
     * Nothing is forwarded when Glide clears the request; the callback gets no signal for it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
