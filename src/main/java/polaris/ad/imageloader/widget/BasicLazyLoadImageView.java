/*
 * An image view that records each requested url in LoadingRegistry, loads it through the base
 * class, and shows a result only if it matches the url still awaited. A result can be changed by
 * an optional BitmapProcessor before it is shown. With no url, the view shows a default resource,
 * or a transparent color when none is set. Drawing is clipped to a rectangle with 12-pixel rounded
 * corners, using the size captured in onLayout.
 */
package polaris.ad.imageloader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import polaris.ad.imageloader.LoadingRegistry;

public class BasicLazyLoadImageView extends BaseLazyLoadImageView {

	private BitmapProcessor bitmapProcessor;
	int defaultResource = 0;
	public BasicLazyLoadImageView(Context context) {
		super(context);
	}
	public BasicLazyLoadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A true flag adds the url to the registry set and a false flag removes it. In this class,
	 * loadImage is the only caller and always passes false.
	 */
	private final void updateLoadingState(String loadingUrl, boolean isComplete){
		if(isComplete){
			LoadingRegistry.getInstance().getUrlSet().add(loadingUrl);
		}else{
			LoadingRegistry.getInstance().getUrlSet().remove(loadingUrl);
		}
		// An empty or null url skips loading and shows the default image instead.
		if(TextUtils.isEmpty(loadingUrl)){
			showDefaultImage();
		}else{
			super.loadImage(loadingUrl);
		}
	}

	@Override
	public void showDefaultImage() {
		// A defaultResource of 0 means none was set. A ColorDrawable(0) is fully transparent, so
		// the view appears blank.
		if (defaultResource == 0) {
			showDrawable(new ColorDrawable(0),null);
		}else{
			setImageResource(defaultResource);
		}
	}

	@Override
	public final void loadImage(String loadingUrl) {
		updateLoadingState(loadingUrl, false);
	}

	@Override
	public final boolean onImageLoaded(Bitmap complteBitmap,String loadedUrl) {
		// Only show the bitmap if it still belongs to the url this view is waiting for
		if(loadedUrl.equals(imageUrl)){
			// Without a processor, the loaded bitmap is shown unchanged.
			showBitmap(bitmapProcessor !=null?bitmapProcessor.process(complteBitmap):complteBitmap,loadedUrl);
			return true;
		}else{
			return false;
		}
	}

	float width;
	float height;
	@Override
	protected void onDraw(Canvas canvas) {
		// Clip the view to a rectangle with rounded corners
		if (width >= 12 && height > 12) {
			// The corners have a 12-pixel radius, with the corner point itself as the control
			// point of each curve. For a 100 by 50 view, the top edge runs from x=12 to x=88 and
			// the side edges from y=12 to y=38. A view smaller than this threshold is drawn
			// without clipping.
			Path path = new Path();
			path.moveTo(12,0);
			path.lineTo(width - 12, 0);
			path.quadTo(width, 0, width, 12);
			path.lineTo(width, height - 12);
			path.quadTo(width, height, width - 12, height);
			path.lineTo(12, height);
			path.quadTo(0,height,0,height - 12);
			path.lineTo(0, 12);
			path.quadTo(0, 0, 12, 0);
			canvas.clipPath(path);
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The size is stored here so onDraw can build the path. Before the first layout, both
		// values are 0, so no clip is applied.
		width = getWidth();
		height = getHeight();
	}

	public void setDefaultResource(int defaultResource) {
		this.defaultResource = defaultResource;
	}

	public interface BitmapProcessor{
		public Bitmap process(Bitmap origin);
	}
	public void setIProcessBitmap(BitmapProcessor processor){
		this.bitmapProcessor = processor;
	}
}
