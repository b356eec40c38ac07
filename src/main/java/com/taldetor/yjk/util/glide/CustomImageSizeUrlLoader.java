/*
 * Connects CustomImageSizeModel to Glide's URL loading. The Factory wraps Glide's
 * GlideUrl-to-stream loader; for each request BaseGlideUrlLoader calls getUrl with the target's
 * size and fetches the URL the model returns for it through that wrapped loader.
 */
package com.taldetor.yjk.util.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * Lets Glide load a {@link CustomImageSizeModel}: the URL fetched is the one the model gives for
 * the size of the target view.
 */
public class CustomImageSizeUrlLoader extends BaseGlideUrlLoader<CustomImageSizeModel> {

    public CustomImageSizeUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(urlLoader);
    }

    /**
     * The model alone decides which URL a given width and height produce.
     */
    @Override
    protected String getUrl(CustomImageSizeModel model, int width, int height) {
        return model.requestCustomSizeUrl(width, height);
    }

    public static class Factory implements ModelLoaderFactory<CustomImageSizeModel, InputStream> {

        @Override
        public ModelLoader<CustomImageSizeModel, InputStream> build(Context context, GenericLoaderFactory factories) {
            // factories supplies the loader Glide already has for GlideUrl, so fetching goes
            // through Glide's own network loading.
            return new CustomImageSizeUrlLoader(factories.buildModelLoader(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing to release, as the factory keeps no state.
         */
        @Override
        public void teardown() {
        }
    }
}
