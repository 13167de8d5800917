package de.brirevio.radioapp.domain.model.radiolist;

/**
 * Row for one channel tag. Equality compares only list id and column, as in RadioListItem.
 */
public class TagItem extends RadioListItem {

    private String tag;
    private String displayText;

    public TagItem(long listId) {
        super(listId);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
