/*
 * Loads an image from the local image cache, using the Context given at construction.
 */
package polaris.ad.imageloader.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import polaris.ad.imageloader.ImageCache;
import polaris.ad.imageloader.ImageTask;
import polaris.ad.imageloader.LoadProgressTracker;

public class CacheBitmapLoader extends ImageTask {
	private Context context;
	public CacheBitmapLoader(Handler handler, String url, Context context) {
		super(handler, url);
		this.context = context;
	}

	@Override
	protected Bitmap loadBitmap(String url) {
		// The progress for this url is set to complete before the cache read. This happens even
		// when the read finds nothing.
		LoadProgressTracker.getInstance().setProgress(url, 1.0f);
		return ImageCache.getCachedBitmap(this.context, url);
	}
}
