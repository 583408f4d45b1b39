/*
 * Builds a four-choice recognition question. The constructor draws three random other cards from
 * the category, mixes them with the asked card, and uses that same card as both the prompt and the
 * answer.
 */
package com.obmebex.babylearn.lesson.recognition;

import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.quiz.widget.QuizQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks for a card among four: the card itself and three other cards of its category, in random
 * order.
 */
public class Question implements QuizQuestion<Card, Card> {

	private final Card card;
	private final List<Card> choices = new ArrayList<Card>();
	
	public Question(Card card, Category category) {
		this.card = card;
		
		// The cards are copied first, so removing the asked card and shuffling leave the
		// category's own list untouched.
		List<Card> others = new ArrayList<Card>(category.getCards());
		others.remove(card);
		Collections.shuffle(others);
		
		choices.add(card);
		// The category needs at least three other cards, or subList throws. The asked card is
		// shuffled in last so its position among the four is random too.
		choices.addAll(others.subList(0, 3));
		Collections.shuffle(choices);
	}

	@Override
	public Card getPrompt() {
		return card;
	}

	@Override
	public List<Card> getChoices() {
		return choices;
	}

	@Override
	public Card getAnswer() {
		return card;
	}

}
