/*
 * List row that carries only headline text; identity and equality come from RadioListItem's list
 * id and column index.
 */
package de.brirevio.radioapp.domain.model.radiolist;

public class CategoriesHeadline extends RadioListItem {

    private String displayText;

    public CategoriesHeadline(long listId) {
        super(listId);
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
