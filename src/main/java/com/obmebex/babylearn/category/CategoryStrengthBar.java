/*
 * Draws a category's memory strength as one of four bar images and measures itself at two thirds
 * of the usual size.
 */
package com.obmebex.babylearn.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.xue.kogx.learn.R;

public class CategoryStrengthBar extends ImageView {

	private int strength;
	
	public CategoryStrengthBar(Context context) {
        this(context, null);
    }
	
	public CategoryStrengthBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	public void setStrength(int strength) {
		// Values outside 0–3 are ignored, so the bar keeps its previous strength and image.
		if (strength < 0 || strength > 3) return;
		
		this.strength = strength;
		updateImage();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int widthSize = this.getMeasuredWidth();
		int heightSize = this.getMeasuredHeight();

		// Shrink to two thirds of the measured size
		widthSize = widthSize / 3 * 2;
		// The division runs before the multiplication, so remainders are dropped. For example, 100
		// becomes 33*2=66.
		heightSize = heightSize / 3 * 2;

		setMeasuredDimension(widthSize, heightSize);
	}

	private void updateImage() {
		// Strengths 0–3 select bar images 1–4. The default case covers 3, since setStrength
		// rejects any larger value.
		switch (strength) {
		case 0:
			this.setImageResource(R.drawable.ic_strength_bar_1);
			break;
		
		case 1:
			this.setImageResource(R.drawable.ic_strength_bar_2);
			break;
			
		case 2:
			this.setImageResource(R.drawable.ic_strength_bar_3);
			break;
			
		default:
			this.setImageResource(R.drawable.ic_strength_bar_4);
		}
	}
}
