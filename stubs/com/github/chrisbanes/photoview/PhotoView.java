/* Stand-in for com.github.chrisbanes:PhotoView (not on Maven Central): an ImageView that keeps the zoomable flag. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private boolean zoomable = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public boolean isZoomable() {
        return zoomable;
    }

    /**
     * Only stored: no pinch zoom, unlike PhotoView.
     */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }
}
