/*
 * Deletes the custom picture file of every card, in any category, whose name matches the card_name
 * extra. It then finishes at once with RESULT_OK and an action_remove_status intent.
 */
package com.obmebex.babylearn.makecard;

import android.content.Intent;
import android.os.Bundle;

import com.obmebex.babylearn.BaseActivity;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.image.CategoryRegistry;

/**
 * Chosen from the picture sources: deletes the card's custom picture and tells the caller, with no
 * screen of its own.
 */
public class ResetCardActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String cardName = getIntent().getStringExtra("card_name");
		for (Category category : CategoryRegistry.getInstance().getCategories()) {
			for (Card card : category.getCards()) {
				if (card.getName().equals(cardName)) {
					// A delete that fails or finds no file is ignored. A missing or unmatched name
					// deletes nothing but still returns RESULT_OK.
					CustomCardHelper.getCustomFile(card).delete();
				}
			}
		}

		setResult(RESULT_OK, new Intent("action_remove_status"));
		finish();
	}
}
