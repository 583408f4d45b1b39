/*
 * Abstract base for the lesson step screens; subclasses receive the step's card and the category
 * it was drawn from.
 */
package com.obmebex.babylearn.lesson;

import android.support.v4.app.Fragment;

import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;

/**
 * Shows the content of one lesson step. bind may be called before the view exists.
 */
public abstract class LessonFragment extends Fragment {

    public abstract void bind(Card card, Category category);

}
