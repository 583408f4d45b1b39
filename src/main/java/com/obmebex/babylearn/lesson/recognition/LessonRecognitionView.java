/*
 * Supplies the recognition quiz's views to the generic QuizView. The question card becomes a
 * vertical pair of centred black labels with its primary and secondary text, and each answer card
 * becomes a LessonChoiceView. Both labels carry the card as their tag and share one
 * ChoiceClickListener, which uses that tag to play the card's audio. The grid is fixed at 2 rows
 * by 2 columns.
 */
package com.obmebex.babylearn.lesson.recognition;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.FontProvider;
import com.obmebex.babylearn.image.Card;
import com.obmebex.quiz.widget.QuizView;

public class LessonRecognitionView extends QuizView<Card, Card> {

	/**
	 * One listener instance serves every prompt label this view creates.
	 */
	private View.OnClickListener clickListener = new ChoiceClickListener(this);
	
	public LessonRecognitionView(Context context) {
		this(context, null);
	}

	public LessonRecognitionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public View createQuestionView(Card q) {
		
		LinearLayout promptLayout = new LinearLayout(getContext());
		promptLayout.setOrientation(LinearLayout.VERTICAL);
		promptLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		TextView prompt = new TextView(getContext());
		// The dimension is read in pixels, so the unit must be PX rather than the SP that
		// setTextSize uses by default.
		prompt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelSize(R.dimen.large_text_size));
		prompt.setTextColor(Color.BLACK);
		prompt.setGravity(Gravity.CENTER_HORIZONTAL);
		prompt.setTypeface(FontProvider.defaultTypeface);
		prompt.setText(q.getPrimaryText());
		
		// The tag is what lets ChoiceClickListener find the card whose audio it plays.
		prompt.setTag(q);
		prompt.setOnClickListener(clickListener);
		promptLayout.addView(prompt);
		
		TextView promptSecondary = new TextView(getContext());
		promptSecondary.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelSize(R.dimen.medium_text_size));
		promptSecondary.setTextColor(Color.BLACK);
		promptSecondary.setGravity(Gravity.CENTER_HORIZONTAL);
		promptSecondary.setTypeface(FontProvider.defaultTypeface);
		promptSecondary.setText(q.getSecondaryText());
		
		promptSecondary.setTag(q);
		promptSecondary.setOnClickListener(clickListener);
		promptLayout.addView(promptSecondary);
		
		return promptLayout;
	}

	@Override
	public View createAnswerView(Card answer) {
		LessonChoiceView choice = new LessonChoiceView(getContext());
		choice.setChoice(answer);
		return choice;
	}

	/**
	 * Kept equal to the 2 by 2 cell size that LessonChoiceView requests from GridSizer.
	 */
	@Override
	public int getNumRows() {
		return 2;
	}

	@Override
	public int getNumColumns() {
		return 2;
	}

}
