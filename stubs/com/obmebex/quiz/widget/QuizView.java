/* Small working replacement of the quiz widget library: a question view above a grid of
   answer views. */
package com.obmebex.quiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public abstract class QuizView<Q, A> extends LinearLayout {

	private OnChoiceSelectListener<A> listener;
	private View answerView;

	public QuizView(Context context) {
		this(context, null);
	}

	public QuizView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public abstract View createQuestionView(Q question);

	public abstract View createAnswerView(A answer);

	public abstract int getNumRows();

	public abstract int getNumColumns();

	public void setQuestion(QuizQuestion<Q, A> question) {
		removeAllViews();
		addView(createQuestionView(question.getPrompt()));
		List<A> choices = question.getChoices();
		int index = 0;
		for (int row = 0; row < getNumRows(); row++) {
			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setOrientation(HORIZONTAL);
			for (int column = 0; column < getNumColumns(); column++) {
				final A answer = choices.get(index++);
				final boolean correct = answer.equals(question.getAnswer());
				View view = createAnswerView(answer);
				if (correct) {
					answerView = view;
				}
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onChoiceSelect(v, answer, correct);
						}
					}
				});
				rowLayout.addView(view);
			}
			addView(rowLayout);
		}
	}

	public void setOnChoiceSelectListener(OnChoiceSelectListener<A> listener) {
		this.listener = listener;
	}

	public View getAnswerView() {
		return answerView;
	}
}
