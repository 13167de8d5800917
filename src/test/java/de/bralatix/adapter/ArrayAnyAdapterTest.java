/*
 * Checks that the adapter picks each item's presenter by the item's Kotlin class through the
 * selector, binds the item with it, and gives an item of an unregistered class a row of zero
 * height. Items are set first; then each position gets a holder created for its view type and is
 * bound to it, so the recording presenters collect what they bound and each holder keeps its
 * presenter.
 */
package de.bralatix.adapter;

import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.brirevio.radioapp.settings.model.content.HeaderItem;
import de.brirevio.radioapp.settings.model.content.SeparatorItem;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library alone, without the app's start
public class ArrayAnyAdapterTest {

    /**
     * Keeps every item bound through it in binding order, so a test can compare that list with the
     * items it expects.
     */
    static class RecordingPresenter extends Presenter {
        final List<Object> bound = new ArrayList<>();

        @Override public int getLayoutId() { return android.R.layout.simple_list_item_1; }
        @Override public RecyclerView.ViewHolder onCreateViewHolder(View itemView, ViewGroup parent) { return new BaseViewHolder(itemView, this); }
        @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) { bound.add(item); }
    }

    @Test
    public void bindsEachItemWithThePresenterOfItsClassAndAnItemWithoutOneToAnEmptyRow() {
        RecordingPresenter headers = new RecordingPresenter();
        RecordingPresenter separators = new RecordingPresenter();
        ClassPresenterSelector selector = new ClassPresenterSelector();
        selector.addClassPresenter(getKotlinClass(HeaderItem.class), headers);
        selector.addClassPresenter(getKotlinClass(SeparatorItem.class), separators);
        ArrayAnyAdapter adapter = new ArrayAnyAdapter(selector);
        // The string's class has no presenter, so it takes the empty-row case, while the two
        // headers at 0 and 2 share one presenter.
        List<Object> items = Arrays.asList(new HeaderItem(1), new SeparatorItem(2), new HeaderItem(3), "no presenter");
        adapter.setItems(items);

        // The parent only gives the created rows a context to be made in.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        // Four items give positions 0 to 3, each created for its own view type and bound at once.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            holders.add(holder);
        }

        assertEquals(Arrays.asList(items.get(0), items.get(2)), headers.bound);
        assertEquals(Arrays.asList(items.get(1)), separators.bound);
        // Only the first three holders are compared here; the fourth is checked by its height
        // below.
        assertEquals(Arrays.asList(headers, separators, headers), Arrays.asList(((BaseViewHolder) holders.get(0)).getPresenter(),
                ((BaseViewHolder) holders.get(1)).getPresenter(), ((BaseViewHolder) holders.get(2)).getPresenter()));
        assertEquals(0, holders.get(3).itemView.getLayoutParams().height); // no_presenter_layout
        // past the end there is no item: the item decorations read Unit there
        assertEquals(Unit.INSTANCE, adapter.get(4));
    }
}
