/*
 * Builds a puzzle grid when constructed. getCards returns the list itself, so changes to it affect
 * the puzzle.
 */
package com.obmebex.babylearn.lesson.puzzle;

import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One puzzle: the answer hidden getGoal() times in a grid filled up with other cards of the
 * category, in random order.
 */
public class Puzzle {
	
	private static final int GOAL = 3;
	
	private final Card answer;
	private final List<Card> cards = new ArrayList<Card>();
	
	public Puzzle(Card answer, Category category) {
		this.answer = answer;
		
		// The category's list is copied so removing the answer leaves it untouched. remove drops
		// only the first matching entry.
		List<Card> others = new ArrayList<Card>(category.getCards());
		others.remove(answer);
		
		for (int i = 0; i < GOAL; i++) {
			cards.add(answer);
		}
		
		// The other cells take random other cards, which may repeat.
		Random random = new Random();
		// For example, with a 3×3 grid, three cells take the answer and six take other cards. If
		// the answer is the category's only card, others is empty and nextInt(0) throws.
		while (cards.size() < LessonPuzzleView.ROWS * LessonPuzzleView.COLUMNS) {
			cards.add(others.get(random.nextInt(others.size())));
		}
		
		// Shuffling spreads the copies of the answer through the grid.
		Collections.shuffle(cards);
	}
	
	public Card getAnswer() {
		return answer;
	}
	
	public int getGoal() {
		return GOAL;
	}
	
	public List<Card> getCards() {
		return cards;
	}

}
