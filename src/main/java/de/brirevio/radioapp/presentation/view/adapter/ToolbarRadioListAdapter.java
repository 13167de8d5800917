/*
 * Concrete toolbar radio list adapter whose only code forwards an optional item list to
 * BaseToolbarRadioListAdapter's constructor, adding no behavior of its own.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.List;

public class ToolbarRadioListAdapter extends BaseToolbarRadioListAdapter {
    //region --- ADAPTER CONSTRUCTORS ------------------------------------------------------------

    public ToolbarRadioListAdapter(List<RadioListItem> items) {
        super(items);
    }

    public ToolbarRadioListAdapter() { }

    //endregion ADAPTER CONSTRUCTORS
}
