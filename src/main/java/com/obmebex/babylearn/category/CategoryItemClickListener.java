/*
 * Handles taps on a category card. It logs the click, finds the category from the card's grid
 * position, and opens the lesson screen with that category's index, but only when the category has
 * cards.
 */
package com.obmebex.babylearn.category;

import android.content.Intent;
import android.view.View;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.lesson.LessonActivity;

class CategoryItemClickListener implements View.OnClickListener {
	
	final CategoryAdapter adapter;
	private final int position;
	
	CategoryItemClickListener(CategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
    @Override
    public void onClick(View v) {
        Analytics.logEvent(Analytics.CATEGORY_CLICK);

        // This listener is attached only to card cells in the bound range, so the index is at
        // least 0 and less than the list size.
        int lessonIndex = adapter.getLessonIndex(position);

		//Check category not empty
        Category category = CategoryRegistry.getInstance().getCategories().get(lessonIndex);
        // A category with no cards ignores the tap.
        if (category.getCards().size() > 0) {
			//Jump to Lesson page
			Intent intent = new Intent(adapter.activity, LessonActivity.class);
			// The lesson screen gets the index into the registry list, not a category id.
			intent.putExtra("bundle_category_index", lessonIndex);
			adapter.activity.startActivity(intent);

			adapter.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        }
    }

}
