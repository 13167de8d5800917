package de.brirevio.radioapp.presentation.presenter.impl;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.presentation.view.decoration.CommonItemDecorationBuilder;

/**
 * Lays out the toolbar channel list as a grid in which every item spans one column. Spacing comes
 * from two dimension resources.
 */
public class ToolbarRadioListPresenterImpl extends BaseToolbarRadioListPresenterImpl {
	private static final String TAG = "ToolbarRadioListPresenter";

	/**
	 * Every position gets span 1, so the items per row equal the grid's span count.
	 */
	private GridLayoutManager.SpanSizeLookup gridLayoutManagerSpanLookup = new GridLayoutManager.SpanSizeLookup() {
		@Override
		public int getSpanSize(int position) {
			return 1;
		}
	};

	@Override
	protected RecyclerView.ItemDecoration getItemDecorator(Context context) {
		return new CommonItemDecorationBuilder(context)
				.verticalSpacingFromResource(R.dimen.toolbar_channelcover_padding_vertical)
				.horizontalSpacingFromResource(R.dimen.toolbar_channelcover_padding_horizontal)
				.build();
	}

	protected GridLayoutManager.SpanSizeLookup getGridLayoutManagerSpanLookup() {
		return gridLayoutManagerSpanLookup;
	}

	@Override
	public void initView(View decorView) {
		super.initView(decorView);
	}

}
