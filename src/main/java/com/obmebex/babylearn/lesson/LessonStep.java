/*
 * Pairs a card with a display type. Both are fixed once built, and nothing here checks the type.
 */
package com.obmebex.babylearn.lesson;

import com.obmebex.babylearn.image.Card;

/**
 * One step of a lesson: a card and how it is shown (0 card, 1 recognition, 2 puzzle).
 */
public class LessonStep {

    private final Card card;
    private final int type;

    public LessonStep(Card card, int type) {
        this.card = card;
        this.type = type;
    }

    public Card getCard() {
        return card;
    }

    public int getType() {
        return type;
    }
}
