/* Small working replacement of the quiz widget library: a question, its choices and the right one. */
package com.obmebex.quiz.widget;

import java.util.List;

public interface QuizQuestion<Q, A> {

	Q getPrompt();

	List<A> getChoices();

	A getAnswer();
}
