/*
 * A Glide model loader that serves small video thumbnails from the media store's thumbnail
 * fetcher. It accepts URIs that LocaleHelper.isMediaContentUri accepts and whose path has a
 * segment equal to video. A request is served only when it is explicitly sized within 512x384 and
 * asks for the default frame. Every other request returns null and is left to other registered
 * loaders. The factory builds a new loader on each build call, and the loader keeps only the
 * application context.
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

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.signature.ObjectKey;

public final class VideoThumbnailLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;
    public static final class VideoThumbnailLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public VideoThumbnailLoaderFactory(Context context) {
            this.context = context;
        }

        @Override // model.ModelLoaderFactory
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoThumbnailLoader(this.context);
        }

        @Override // model.ModelLoaderFactory
        public void teardown() {
        }
    }

    public VideoThumbnailLoader(Context context) {
        // Keeping the application context avoids retaining an activity context passed in.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
    }

    @Override // model.ModelLoader
    public boolean handles(Uri model) {
        // Mirrors the image thumbnail loader's test with the video segment required, so a given
        // URI matches at most one of the two loaders.
        return LocaleHelper.isMediaContentUri(model) && model.getPathSegments().contains("video");
    }

    @Override // model.ModelLoader
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // The size test is the same as for image thumbnails: Integer.MIN_VALUE, meaning original
        // size, or anything above 512x384 is declined.
        boolean z = false;
        // Only small, explicitly sized requests are served from thumbnails.
        if ((width != Integer.MIN_VALUE) && (height != Integer.MIN_VALUE) && width <= 512 && height <= 384) {
            z = true;
        }
        if (!z) {
            return null;
        }
        // A frame position of -1 requests the default frame.
        Long l = options.get(VideoDecoder.TARGET_FRAME);
        // An unset option gives the default -1 and is served; a specific position such as 1000000
        // is left to other loaders.
        if (l == null || l.longValue() != -1) {
            return null;
        }
        Context context = this.context;
        // The key is the URI alone, since only requests for the default frame reach this point.
        return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(context, model));
    }
}
