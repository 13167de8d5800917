package de.brirevio.radioapp.domain.model.radiolist;

import java.util.List;

/**
 * One row that holds all tag rows. Equality comes from RadioListItem.
 */
public class TagListItem extends RadioListItem {

    private List<TagItem> items;

    public TagListItem(long listId) {
        super(listId);
    }

    public List<TagItem> getItems() {
        return items;
    }

    public void setItems(List<TagItem> items) {
        this.items = items;
    }
}
