package de.brirevio.radioapp.domain.model.radiolist;

import java.util.List;

/**
 * One row that holds all category rows. Equality comes from RadioListItem.
 */
public class CategoryListItem extends RadioListItem {

    private List<CategoryItem> items;

    public CategoryListItem(long listId) {
        super(listId);
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    public void setItems(List<CategoryItem> items) {
        this.items = items;
    }
}
