/*
 * Stands in for the toolbar list presenter when the toolbar list is not used. initView hides the
 * given view with GONE, which also removes it from layout, and every other lifecycle method does
 * nothing.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.ToolbarRadioListPresenter;

public class ToolbarRadioListPresenterUnsupportedImpl extends BaseActivityPresenter implements ToolbarRadioListPresenter {
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
	}

	@Override
	public void initView(@NonNull View decorView) {
		if(decorView != null) {
			decorView.setVisibility(View.GONE);
		}
	}

	@Override
	public void destroyView() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public void onDestroy() {
	}
}
