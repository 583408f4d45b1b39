/*
 * Holds a grid cell's looked-up child views so the adapter can rebind a recycled cell without
 * searching its views again.
 */
package com.obmebex.babylearn.category;

import android.widget.TextView;

import com.obmebex.babyutil.widget.SquareImageView;

/**
 * Child views of one grid cell, kept as the cell view's tag.
 */
class ViewHolder {

	final CategoryAdapter adapter;

	TextView text;
	TextView textSecondary;
	SquareImageView icon;
	CategoryStrengthBar bar;
	int cellType;

	ViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

}
