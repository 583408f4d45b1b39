/*
 * Shows a puzzle lesson for one card and category: two tappable text labels, a grid of card images
 * and a row of progress icons. bind can come before or after onCreateView, and the card and
 * category are kept in fields. Whichever call comes second builds a new Puzzle, fills the labels,
 * hands the puzzle to the grid and resets the progress count. The grid reports each answer through
 * onAnswerResult, which advances the count only on correct answers and redraws progress against
 * the puzzle's goal.
 */
package com.obmebex.babylearn.lesson.puzzle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.FontProvider;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.lesson.LessonFragment;

public class LessonPuzzleFragment extends LessonFragment {
	
	private View rootView;
	private LessonPuzzleView puzzleView;
	private LessonPuzzleProgressView progressView;

	TextView primaryText;
	TextView secondaryText;

	// copy the card and category we're bound to
	private Card card;
	private Category category;
	
	/**
	 * Package-visible so the text click listeners can read the current answer; it stays null until
	 * bind runs with views present.
	 */
	Puzzle puzzleState;
	/**
	 * Correct taps for the current puzzle; reset to 0 on each bind that fills the views.
	 */
	private int correctCount;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_lesson_puzzle, container, false);
		
		primaryText = (TextView) rootView.findViewById(R.id.content_primary_text);
		primaryText.setTypeface(FontProvider.defaultTypeface);
		primaryText.setOnClickListener(new PrimaryTextClickListener(this));
		
		secondaryText = (TextView) rootView.findViewById(R.id.content_secondary_text);
		secondaryText.setTypeface(FontProvider.defaultTypeface);
		secondaryText.setOnClickListener(new SecondaryTextClickListener(this));
		
		puzzleView = (LessonPuzzleView) rootView.findViewById(R.id.puzzle);
		
		progressView = (LessonPuzzleProgressView) rootView.findViewById(R.id.progress);

		// Replays a bind that arrived before the views existed, when bind could only store the
		// card and category.
		if (card != null && category != null) {
			this.bind(card, category);
		}
		
		return rootView;
	}

	@Override
	public void bind(Card card, Category category) {
		this.card = card;
		this.category = category;
		
		// Without views there is nothing to fill yet, so the puzzle is built later, when
		// onCreateView calls back here.
		if (rootView != null) {
			puzzleState = new Puzzle(card, category);
			
			primaryText.setText(card.getPrimaryText() + " ");
			secondaryText.setText(card.getSecondaryText() + " ");
			
			puzzleView.setPuzzle(puzzleState);
			
			correctCount = 0;
			progressView.setProgress(0, puzzleState.getGoal());
			
			// The completion listener is attached before the same sound is started, so it is
			// registered before playback begins.
			Analytics
					.sound(6)
					.setCompletionListener(new SoundReadyCallback(this));
			Analytics
					.sound(6)
					.play(2, null);
				
		}
	}
	
	public void onAnswerResult(final boolean correct) {
		// Wrong answers leave both the count and the shown progress unchanged.
		if (correct) {
			correctCount++;
			progressView.setProgress(correctCount, puzzleState.getGoal());
		}
	}
	
}
