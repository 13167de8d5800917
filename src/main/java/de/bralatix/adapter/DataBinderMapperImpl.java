/*
 * Answers the data-binding runtime's lookups for this module: both getDataBinder overloads and
 * getLayoutId answer empty, convertBrIdToString maps a BR id back to its variable name through a
 * static table, and collectDependencies hands on the runtime adapters' mapper so that it is
 * consulted too.
 */
package de.bralatix.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper of this library module. None of its layouts is data-bound (no_presenter_layout is a
 * plain view), so it resolves no binding and no layout tag; it names the variables of its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Null for every layoutId, because this mapper builds no binding from a single root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  /**
   * The same answer for layouts whose root is several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means there is no layout for any tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: Java fills sKeys on the first convertBrIdToString call, not when the mapper is
   * created.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17, one slot for each entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionHandler, "actionHandler");
      sKeys.put(BR.channelItem, "channelItem");
      sKeys.put(BR.chatMessage, "chatMessage");
      sKeys.put(BR.content, "content");
      sKeys.put(BR.eventHandler, "eventHandler");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.iconResource, "iconResource");
      sKeys.put(BR.mainRow, "mainRow");
      sKeys.put(BR.menuItem, "menuItem");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.newsItem, "newsItem");
      sKeys.put(BR.playlistItem, "playlistItem");
      sKeys.put(BR.radioListItem, "radioListItem");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
