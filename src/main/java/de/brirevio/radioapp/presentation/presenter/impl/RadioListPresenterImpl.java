/*
 * Lays out the radio list as a grid in which category items take one span and every other item
 * takes two, and pads category items according to the column they sit in. Both the span lookup and
 * the decorator read items from the adapter on each call, so they follow whatever list the adapter
 * holds at layout time. initView stores the spacing before calling super.initView, so the value is
 * already set when the base class's initView runs.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.radiolist.CategoryItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter;
import de.brirevio.radioapp.presentation.view.adapter.BaseRadioListAdapter;
import de.brirevio.radioapp.presentation.view.adapter.RadioListAdapter;

public class RadioListPresenterImpl extends BaseRadioListPresenterImpl
		implements RadioListPresenter, BaseRadioListAdapter.RadioListController, PlayerFrontendController.PlayerFrontendControllerClient {
	private static final String TAG = "RadioListPresenterImpl";

	/**
	 * Returns 1 for a category item and 2 for anything else, including every position while no
	 * adapter is available. In a grid of two spans, for example, categories sit two per row and
	 * any other item fills a whole row.
	 */
	private GridLayoutManager.SpanSizeLookup gridLayoutManagerSpanLookup = new GridLayoutManager.SpanSizeLookup() {
		@Override
		public int getSpanSize(int position) {
			@Nullable
			RadioListAdapter radioListAdapter = getAdapter();
			if(radioListAdapter != null) {
				RadioListItem listItem = radioListAdapter.getItem(position);
				if(listItem instanceof CategoryItem) {
					return 1;
				}
			}
			return 2;
		}
	};
	/**
	 * Adds space only around category items, using categoryItemColumnSpacing. With a spacing of 8
	 * px, a category gets 16 px below it, and 8 px on its right in column 0 or 8 px on its left
	 * otherwise. Two neighbouring categories are then 16 px apart, the same as the gap below each.
	 */
	private RecyclerView.ItemDecoration itemDecorator = new RecyclerView.ItemDecoration() {
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			@Nullable
			RadioListAdapter radioListAdapter = getAdapter();
			if(radioListAdapter != null) {
				int target = parent.getChildAdapterPosition(view);
				// A view that is not bound to an adapter position, such as one being removed, gets
				// no offsets, so getItem is never called with NO_POSITION.
				if(target != RecyclerView.NO_POSITION) {
					RadioListItem listItem = radioListAdapter.getItem(target);
					if(listItem instanceof CategoryItem) {
						outRect.bottom = categoryItemColumnSpacing * 2;
						if(((CategoryItem)listItem).getColumnIndex() == 0) {
							outRect.right = categoryItemColumnSpacing;
						} else {
							outRect.left = categoryItemColumnSpacing;
						}
					}
				}
			}
		}
	};
	/**
	 * Holds pixels read from a dimension resource in initView. It stays 0 until initView runs, so
	 * any offsets computed before then are 0.
	 */
	private int categoryItemColumnSpacing;

	@Override
	protected boolean useGridLayoutManager() {
		return true;
	}

	@Override
	protected RecyclerView.ItemDecoration getItemDecorator() {
		return itemDecorator;
	}

	@Override
	protected GridLayoutManager.SpanSizeLookup getGridLayoutManagerSpanLookup() {
		return gridLayoutManagerSpanLookup;
	}

	/**
	 * Clicks on plain items are ignored here.
	 */
	@Override
	public void onClick(View view, Object object) {
	}

	@Override
	public void onClick(View view, CategoryItem item) {
		// Not supported
		Log.e(TAG, "Should not happen. Categories not supported.");
	}

	@Override
	public void initView(View decorView) {
		Context context = decorView.getContext();
		Resources resources = context.getResources();
		// Read before super.initView so the spacing is in place before the base class's initView
		// runs.
		categoryItemColumnSpacing = resources.getDimensionPixelSize(R.dimen.list_player_category_item_column_spacing);
		super.initView(decorView);
	}
}
