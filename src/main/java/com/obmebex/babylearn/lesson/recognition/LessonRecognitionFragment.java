/*
 * Runs a recognition lesson: a Question built from the bound card and category is shown in a
 * LessonRecognitionView, and a sound starts as it appears. bind may come before the views exist;
 * it then stores a PendingBindRunnable, which onCreateView posts to the root view. A correct
 * choice circles the answer tile and posts ChoiceCorrectRunnable 1500 ms later.
 */
package com.obmebex.babylearn.lesson.recognition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.lesson.LessonFragment;

public class LessonRecognitionFragment extends LessonFragment {
	View rootView;
	private LessonRecognitionView recognitionView;
	
	Question question;

	/**
	 * Set only when bind runs before onCreateView; a posted runnable runs once the root view is
	 * attached.
	 */
	private Runnable pendingBind;
	
	boolean ready = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_lesson_recognition, container, false);

		setupViews();

		// if bind() was called before we created our views, actually bind to the UI now
		if (pendingBind != null) {
			rootView.post(pendingBind);
		}
		
		return rootView;
	}

	@Override
	public void bind(final Card card, final Category category) {
		// A new Question is created on every bind, whether or not the views exist yet.
		question = new Question(card, category);
		if (rootView != null) {
			startLesson();
		} else {
			pendingBind = new PendingBindRunnable(this);
		}
	}
	
	private void setupViews() {
		recognitionView = (LessonRecognitionView) rootView.findViewById(R.id.view_recognition);
		recognitionView.setOnChoiceSelectListener(new ChoiceSelectListener(this));
	}
	
	/**
	 * The answer view must be a LessonChoiceView, which createAnswerView always returns.
	 */
	public void onChoiceCorrect() {
		((LessonChoiceView) recognitionView.getAnswerView()).showCircleMark();
		
		rootView.postDelayed(new ChoiceCorrectRunnable(this), 1500);
	}

	public void playSuccessSound() {
		Analytics
			.sound(8)
			.play(4, null);
	}
	
	final void startLesson() {
		// display question
		recognitionView.setQuestion(question);

		// The completion listener is attached before the same sound is started, so it is
		// registered before playback begins.
		Analytics
			.sound(7)
			.setCompletionListener(new StartLessonCallback(this));
		Analytics
			.sound(7)
			.play(2, null);
		
	}
}
