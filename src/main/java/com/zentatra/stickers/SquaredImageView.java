package com.zentatra.stickers;

import android.content.Context;
import android.widget.ImageView;

// an ImageView as high as it is wide, so the grid's tiles are square
public class SquaredImageView extends ImageView {

	public SquaredImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
