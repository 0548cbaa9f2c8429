package app.image.loader;

import android.content.Context;
import android.net.Uri;

import app.locale.LocaleHelper;

import load.Options;

import mediastore.ThumbnailFetcher;

import java.io.InputStream;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import bitmap.VideoDecoder;

import signature.UriDataFetcher;

/**
 * Serves small MediaStore video requests from a thumbnail frame instead of decoding the video.
 */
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
    }

    public VideoThumbnailLoader(Context context) {
        // Keeps the application context so the loader does not hold on to an Activity.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
    }

    @Override // model.ModelLoader
    public boolean handles(Uri model) {
        // Accepts exactly the media URIs that ThumbnailUriLoader turns away because they have a
        // "video" segment.
        return LocaleHelper.isMediaContentUri(model) && model.getPathSegments().contains("video");
    }

    @Override // model.ModelLoader
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        boolean z = false;
        // Only small, explicitly sized requests are served from thumbnails.
        if ((width != Integer.MIN_VALUE) && (height != Integer.MIN_VALUE) && width <= 512 && height <= 384) {
            z = true;
        }
        if (!z) {
            return null;
        }
        // A frame position of -1 requests the default frame.
        Long l = options.get(VideoDecoder.FRAME_POSITION_US);
        // An unset option also returns null, as does any specific position such as 1000000. Both
        // cases are left to other loaders.
        if (l == null || l.longValue() != -1) {
            return null;
        }
        Context context = this.context;
        return new LoadData<>(new UriDataFetcher(model), ThumbnailFetcher.create(context, model, new ThumbnailFetcher.VideoFrameOpener(context.getContentResolver())));
    }
}
