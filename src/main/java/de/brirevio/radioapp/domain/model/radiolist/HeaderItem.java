/*
 * Header row with no data beyond the list id.
 */
package de.brirevio.radioapp.domain.model.radiolist;

public class HeaderItem extends RadioListItem {

    public HeaderItem(long listId) {
        super(listId);
    }
}
