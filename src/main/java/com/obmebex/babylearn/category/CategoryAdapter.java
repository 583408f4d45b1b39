/*
 * Lays out the category grid as a fixed 9-column by 21-row table. Columns 0 and 2 are empty
 * spacers, column 1 shows a row image, and columns 3–8 hold six category cards per row. Cards are
 * read from the category registry list in order. Every position is mapped to a cell type and a
 * list index, and getView binds each kind of cell. Taps on cards, row images, names and strength
 * bars go to listener classes that keep a reference to this adapter and read its activity field.
 */
package com.obmebex.babylearn.category;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.image.CategoryImageLoader;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.image.MemoryStore;
import com.obmebex.babyutil.bitmap.ImageHelper;
import com.obmebex.babyutil.widget.SquareImageView;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	    Activity activity;
	    private List<Category> items;
		Animation shakeAnimation;
		LayoutInflater inflater;


	    public CategoryAdapter(Activity activityToUse,
	                             GridView gridView
	                             ) {
	        this.activity = activityToUse;

	        // The list is fetched once here. Cells whose index lies past its end are drawn blank.
	        this.items = CategoryRegistry.getInstance().getCategories();
	        
	        shakeAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.shake_pivot_center);
	        inflater = this.activity.getLayoutInflater();
	    }

	    @Override
	    public int getCount() {
	        // 189 cells, always the full grid, however many categories exist.
	        return 21 * 9;
	    }

	    @Override
	    public Object getItem(int position) {
	        int lessonIndex = getLessonIndex(position);
	        // Spacer and row-image columns have no category, so they return null.
	        if (lessonIndex != -1) {
	        	return items.get(lessonIndex);
	        } else {
	        	return null;
	        }
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    
	    @Override
	    public boolean isEnabled(int position) {
	        // Only spacer cells are disabled. Row images and cards stay clickable.
	        return getCellType(position) != 0;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        ViewHolder holder;
	       
	        // A recycled view already carries its ViewHolder as a tag. Every branch below resets
	        // visibility, image and click listener, so no state from the previous position leaks
	        // through.
	        if (convertView != null) {
	        	holder = (ViewHolder)convertView.getTag();
	        } else {
	        	convertView = inflater.inflate(R.layout.component_category_item, null);
	        	
	            holder = new ViewHolder(this);
	            holder.text = (TextView)convertView.findViewById(R.id.text);
	            holder.textSecondary = (TextView)convertView.findViewById(R.id.text_secondary);
	            holder.icon = (SquareImageView) convertView.findViewById(R.id.icon);
	            holder.bar = (CategoryStrengthBar)convertView.findViewById(R.id.bar);
	            convertView.setTag(holder);
	        }

	        int cellType = getCellType(position);
	        holder.cellType = cellType;
	        
	        if (cellType == 0) {
	        	// Empty Cell
	            holder.text.setVisibility(View.GONE);
	            holder.textSecondary.setVisibility(View.GONE);
	            holder.bar.setVisibility(View.GONE);
	            holder.icon.setImageResource(android.R.color.transparent);
	            holder.icon.setOnClickListener(null);
	            
	        } else if (getLessonIndex(position) >= items.size()) {
	        	//At end of list, show blank
	            holder.text.setVisibility(View.INVISIBLE);
	            // Reached only for card columns, because a row-image cell has a lessonIndex of -1,
	            // which is never greater than or equal to the list size.
	            holder.textSecondary.setVisibility(View.INVISIBLE);
	            holder.bar.setVisibility(View.INVISIBLE);
	            holder.icon.setImageResource(android.R.color.transparent);
	            holder.icon.setOnClickListener(null);
	            
	        } else if (cellType == 1) {
	            holder.text.setVisibility(View.GONE);
	            holder.textSecondary.setVisibility(View.GONE);
	            holder.bar.setVisibility(View.GONE);

	            // The image number is the row plus 1. For example, position 19 gives row 2 and
	            // loads "image/category/3.png".
	            holder.icon.setImageBitmap(ImageHelper.loadAssetBitmap("image/category/" + getCategoryNumber(position) + ".png"));
	            holder.icon.setOnClickListener(new CellImageClickListener(this));
	            
	        } else {
	        	//Category card
	        	holder.text.setVisibility(View.VISIBLE);
	            holder.textSecondary.setVisibility(View.VISIBLE);
	            
	            Category category = items.get(getLessonIndex(position));
	            holder.text.setText(category.getName());
	            holder.text.setOnClickListener(new LessonTextClickListener(this));
	            holder.textSecondary.setText(category.getSecondaryName());
	            
	            // The strength bar appears only when both a last-played time and a play count are
	            // stored for the category. Otherwise it is hidden and reset to 0 so a recycled bar
	            // shows nothing stale.
	            Long lastPlayedMillis = MemoryStore.getInstance().getLastPlayed(category.getId());
	            Integer playCount = MemoryStore.getInstance().getPlayCount(category.getId());
	            if (lastPlayedMillis != null && playCount != null) {
	            	int strength = StrengthCalculator.calculate(lastPlayedMillis, playCount);
	                holder.bar.setVisibility(View.VISIBLE);
	            	holder.bar.setStrength(strength);
	            	holder.bar.setOnClickListener(new MemoryBarClickListener(this, strength));
	            } else {
	            	holder.bar.setVisibility(View.INVISIBLE);
	            	holder.bar.setStrength(0);
	            }
	            
	            //Initialise the image
	            Bitmap bitmap = CategoryImageLoader.loadIcon(category);
				if (bitmap != null) {
					// Greyscale copy shown while pressed or focused
					Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
					// A saturation of 0 in the ColorMatrix turns the icon grey as it is drawn onto
					// a new ARGB_8888 bitmap of the same size.
					Canvas canvas = new Canvas(mutableBitmap);
					ColorMatrix matrix = new ColorMatrix();
					matrix.setSaturation(0);
					Paint paint = new Paint();
					paint.setColorFilter(new ColorMatrixColorFilter(matrix));
				    canvas.drawBitmap(bitmap, 0, 0, paint);
					
					// A StateListDrawable uses the first state that matches. The empty default set
					// matches every state, so it must be added after the pressed and focused
					// entries.
					StateListDrawable drawable = new StateListDrawable();
					drawable.addState(new int[] {android.R.attr.state_pressed}, new BitmapDrawable(parent.getResources(), mutableBitmap));
					drawable.addState(new int[] {android.R.attr.state_focused}, new BitmapDrawable(parent.getResources(), mutableBitmap));
					drawable.addState(new int[] { /* default */ }, new BitmapDrawable(parent.getResources(), bitmap));
					holder.icon.setImageDrawable(drawable);
				} else {
					holder.icon.setImageBitmap(null);
				}
				
	            // The click listener keeps the position and converts it back to a list index when
	            // the card is tapped.
	            holder.icon.setOnClickListener(new CategoryItemClickListener(this, position));
	        }
	        return convertView;
	    }
	
	 // 0 = empty cell, 1 = row image, 2 = category card
	 private int getCellType(int position) {
	    	// With a width of 9, the remainder is the column. Columns 0 and 2 are spacers, column
	    	// 1 is the row image, and 3–8 are cards.
	    	int mod = position % 9;
	    	if (mod == 0 || mod == 2) {
	    		return 0;
	    	} else if (mod == 1){
	    		return 1;
	    	} else {
	    		return 2;
	    	}
	    }
	    
    /**
     * Turns a grid position into a category list index. Columns 3–8 map to 0–5 within the row, and
     * each row adds 6. For example, position 22 is row 2, column 4, giving 2*6+1=13. Columns below
     * 3 give -1.
     */
    final int getLessonIndex(int position) {
    	int row = position / 9;
    	int column = position % 9;
    	int lessonIndex;
    	
    	if (column < 3) {
    		lessonIndex = -1;
    	} else {
    		column = column - 3;
    		
    		lessonIndex = row * 6 + column;
    	}
    	return lessonIndex;
    }
    
    /**
     * The row number counted from 1, used to name the row image.
     */
    private int getCategoryNumber(int position) {
    	int row = position / 9;
    	return row + 1;
    }
}
