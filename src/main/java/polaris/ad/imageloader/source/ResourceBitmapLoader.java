/*
 * Loads an image through ResourceImageReader, treating the url as a resource reference resolved
 * with the stored Context.
 */
package polaris.ad.imageloader.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import polaris.ad.imageloader.ImageTask;
import polaris.ad.imageloader.ResourceImageReader;

public class ResourceBitmapLoader extends ImageTask {
	private Context context;
	public ResourceBitmapLoader(Handler handler, String url, Context context) {
		super(handler, url);
		this.context = context;
	}

	@Override
	protected Bitmap loadBitmap(String url) {
		return ResourceImageReader.readBitmap(this.context, url);
	}
}
