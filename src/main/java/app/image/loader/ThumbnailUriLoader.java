/*
 * A Glide model loader that serves small image thumbnails from the media store's thumbnail
 * fetcher. It accepts URIs that LocaleHelper.isMediaContentUri accepts and whose path has no
 * segment equal to video. The factory keeps the context it was given and builds a new loader on
 * each build call. Requests that are too large or not explicitly sized return null, which leaves
 * them to other registered loaders.
 */
package app.image.loader;

import android.content.Context;
import android.net.Uri;

import app.locale.LocaleHelper;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.signature.ObjectKey;

public final class ThumbnailUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;
    public static final class ThumbnailUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;
        public ThumbnailUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override // model.ModelLoaderFactory
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ThumbnailUriLoader(this.context);
        }

        @Override // model.ModelLoaderFactory
        public void teardown() {
        }
    }

    public ThumbnailUriLoader(Context context) {
        // Only the application context is kept, so a loader never holds on to an activity context
        // passed in.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
    }

    @Override // model.ModelLoader
    public boolean handles(Uri model) {
        // A path segment exactly equal to video routes the URI to the video loader instead; a
        // segment such as videos does not match.
        return LocaleHelper.isMediaContentUri(model) && !model.getPathSegments().contains("video");
    }

    @Override // model.ModelLoader
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Integer.MIN_VALUE is Glide's original-size marker, so original-size requests are
        // declined. For example, 512x384 qualifies, while 513x100 does not.
        boolean z = false;
        // Only small, explicitly sized requests are served from thumbnails.
        if ((width != Integer.MIN_VALUE) && (height != Integer.MIN_VALUE) && width <= 512 && height <= 384) {
            z = true;
        }
        if (!z) {
            return null;
        }
        Context context = this.context;
        // The URI alone is the cache key, so the same URI requested at different qualifying sizes
        // shares one key.
        return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildImageFetcher(context, model));
    }
}
