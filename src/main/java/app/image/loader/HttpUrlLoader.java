package app.image.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.ArrayDeque;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide loader that fetches any GlideUrl over HTTP. When a cache is present, equal URLs are
 * collapsed to one instance.
 */
public final class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public final ModelCache<GlideUrl, GlideUrl> modelCache;
    /**
     * Timeout passed to HttpUrlFetcher in milliseconds. It is 2500 when the request sets no value.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public static final class HttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader that factory builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();
        @Override // model.ModelLoaderFactory
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(this.modelCache);
        }

        @Override // model.ModelLoaderFactory
        public void teardown() {
        }
    }

    public HttpUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override // model.ModelLoader
    public boolean handles(GlideUrl model) {
        return true;
    }

    @Override // model.ModelLoader
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        ModelCache<GlideUrl, GlideUrl> modelCache = this.modelCache;
        if (modelCache != null) {
            // Reuse an equal URL that is already cached, otherwise cache this one.
            /*
            ModelCache.Entry entryOf = ModelCache.Entry.of(url);
            */
            GlideUrl cachedUrl = modelCache.get(url, 0, 0);
            /*
            // The lookup key goes back to the shared pool under its lock once the lookup is done.
            // A fresh key is taken for the put.
            ArrayDeque queue = ModelCache.Entry.queue;
            synchronized (queue) {
                queue.offer(entryOf);
            }
            */
            if (cachedUrl == null) {
                modelCache.put(url, 0, 0, url);
            } else {
                url = cachedUrl;
            }
        }
        return new LoadData<>(url, new HttpUrlFetcher(url, options.get(TIMEOUT).intValue()));
    }
}
