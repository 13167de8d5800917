/*
 * Shows a fixed loading layout for placeholder items; it binds no data, so one view holder works
 * for any item.
 */
package de.brirevio.radioapp.tv.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import de.brirevio.radioapp.R;

public class LoadingItemPresenter extends Presenter {

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.tv_item_loading, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder itemViewHolder, Object item) {
    // nothing to do
  }

  @Override
  public void onUnbindViewHolder(ViewHolder viewHolder) {
    // nothing to do
  }
}
