/*
 * Builds one answer tile for the recognition quiz: a card image plus overlay marks inflated from a
 * layout. The image is sized once, in the constructor, to one cell of a 2 by 2 grid. Overlays are
 * positioned from the image's layout parameters each time they are shown. The circle covers the
 * whole image, while the check and cross fill its lower-right quarter and start their frame
 * animations.
 */
package com.obmebex.babylearn.lesson.recognition;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.GridSizer;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.ImageLoader;

public class LessonChoiceView extends RelativeLayout {

	/**
	 * The card this tile shows; null until setChoice is called.
	 */
	private Card choice;
	private ImageView image;
	
	public LessonChoiceView(Context context) {
		this(context, null);
	}
	
	public LessonChoiceView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LessonChoiceView(Context context, AttributeSet attrs,
			int defStyleAttrs) {
		super(context, attrs, defStyleAttrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
			      Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this layout makes the inflated children reachable through findViewById
		// below.
		inflater.inflate(R.layout.component_lesson_choice, this, true);
		
		image = (ImageView) findViewById(R.id.content_image);
		
		// The cell size matches the 2 by 2 grid of LessonRecognitionView. The casts below need the
		// image's parent in the layout to be a FrameLayout.
		Point size = GridSizer.getInstance().computeCellSize(2, 2);
		((FrameLayout.LayoutParams) image.getLayoutParams()).width = size.x;
		((FrameLayout.LayoutParams) image.getLayoutParams()).height = size.y;
	}
	
	public Card getChoice() {
		return choice;
	}
	
	public void setChoice(Card c) {
		choice = c;
		image.setImageBitmap(ImageLoader.loadBitmap(c, 2));
	}
	
	public void showCircleMark() {
		ImageView circleMark = (ImageView) findViewById(R.id.circle_mark);
		
		// Copying the image's margins and size makes the circle cover the image exactly, and
		// requestLayout applies the changed parameters.
		int width = ((FrameLayout.LayoutParams) image.getLayoutParams()).width;
		int height = ((FrameLayout.LayoutParams) image.getLayoutParams()).height;
		((FrameLayout.LayoutParams) circleMark.getLayoutParams()).leftMargin = ((FrameLayout.LayoutParams) image.getLayoutParams()).leftMargin;
		((FrameLayout.LayoutParams) circleMark.getLayoutParams()).topMargin = ((FrameLayout.LayoutParams) image.getLayoutParams()).topMargin;
		((FrameLayout.LayoutParams) circleMark.getLayoutParams()).width = width;
		((FrameLayout.LayoutParams) circleMark.getLayoutParams()).height = height;
		circleMark.requestLayout();
		
		circleMark.setVisibility(View.VISIBLE);
	}
	
	public void showCheckMark() {
		ImageView checkMark = (ImageView) findViewById(R.id.check_mark);
		
		// Draw the check mark in the lower-right quadrant
		int width = ((FrameLayout.LayoutParams) image.getLayoutParams()).width / 2;
		int height = ((FrameLayout.LayoutParams) image.getLayoutParams()).height / 2;
		((FrameLayout.LayoutParams) checkMark.getLayoutParams()).leftMargin = ((FrameLayout.LayoutParams) image.getLayoutParams()).leftMargin + width;
		((FrameLayout.LayoutParams) checkMark.getLayoutParams()).topMargin = ((FrameLayout.LayoutParams) image.getLayoutParams()).topMargin + height;
		((FrameLayout.LayoutParams) checkMark.getLayoutParams()).width = width;
		((FrameLayout.LayoutParams) checkMark.getLayoutParams()).height = height;
		checkMark.requestLayout();
		
		checkMark.setVisibility(View.VISIBLE);
		((AnimationDrawable) checkMark.getDrawable()).start();
	}
	
	public void showCrossMark() {
		ImageView crossMark = (ImageView) findViewById(R.id.cross_mark);
		
		// Draw the cross mark in the lower-right quadrant
		int width = ((FrameLayout.LayoutParams) image.getLayoutParams()).width / 2;
		int height = ((FrameLayout.LayoutParams) image.getLayoutParams()).height / 2;
		((FrameLayout.LayoutParams) crossMark.getLayoutParams()).leftMargin = ((FrameLayout.LayoutParams) image.getLayoutParams()).leftMargin + width;
		((FrameLayout.LayoutParams) crossMark.getLayoutParams()).topMargin = ((FrameLayout.LayoutParams) image.getLayoutParams()).topMargin + height;
		((FrameLayout.LayoutParams) crossMark.getLayoutParams()).width = width;
		((FrameLayout.LayoutParams) crossMark.getLayoutParams()).height = height;
		crossMark.requestLayout();
		
		crossMark.setVisibility(View.VISIBLE);
		((AnimationDrawable) crossMark.getDrawable()).start();
	}
	
}
