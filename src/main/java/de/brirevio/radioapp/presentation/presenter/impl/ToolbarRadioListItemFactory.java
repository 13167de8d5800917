/*
 * Rebuilds the toolbar list on each channel update by putting the channels into a new list,
 * storing it through setRadioListItems and returning that same list.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.ArrayList;

public class ToolbarRadioListItemFactory extends BaseToolbarRadioListItemFactory {
	@Override
	public ArrayList<RadioListItem> createOrUpdateRadioListItemsOnUpdateChannels(PlayerFrontendData playerFrontendData) {
		ArrayList<RadioListItem> list = new ArrayList<>();
		putChannels(playerFrontendData, list);
		setRadioListItems(list);
		return list;
	}
}
