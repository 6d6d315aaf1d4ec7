/*
 * A horizontal row of exactly five star images, with the first rating stars shown as selected.
 */
package polaris.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import polaris.ad.AdResources;

public class StarLevelLayoutView extends LinearLayout{
	public StarLevelLayoutView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	@SuppressLint("NewApi")
	public StarLevelLayoutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A rating of 0 is shown as five selected stars. For example, a rating of 3 gives three
	 * selected stars followed by two unselected ones. A rating above 5 selects all five stars, and
	 * a negative rating selects none.
	 */
	public void setRating(int rating) {
		if(rating == 0){
			rating = 5;
		}
		// Old stars are removed first so that repeated calls do not add more than five.
		removeAllViews();
		for(int index = 0; index< 5; index++){
			ImageView v = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			v.setImageResource(index < rating ? AdResources.drawable.star_sel : AdResources.drawable.star_nor);
			addView(v, params);
		}
	}
}
