/* Small working replacement of the quiz widget library: told when an answer is tapped. */
package com.obmebex.quiz.widget;

import android.view.View;

public interface OnChoiceSelectListener<A> {

	void onChoiceSelect(View view, A answer, boolean correct);
}
