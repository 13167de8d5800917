/*
 * Footer row with no data beyond the list id.
 */
package de.brirevio.radioapp.domain.model.radiolist;

public class FooterItem extends RadioListItem {

    public FooterItem(long listId) {
        super(listId);
    }
}
