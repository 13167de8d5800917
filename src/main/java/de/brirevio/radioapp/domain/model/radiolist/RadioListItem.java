/*
 * Base type for every row in the radio list, identified by a list id and a column index. equals
 * and hashCode both use these two values together with the exact runtime class. Subclass fields
 * take no part in equality.
 */
package de.brirevio.radioapp.domain.model.radiolist;

public class RadioListItem {

    private long listId;
    int columnIndex;

    public RadioListItem(long listId) {
        setListId(listId);
    }

    public long getListId() {
        return listId;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    /**
     * getClass() rather than instanceof means a MainChannelSeparator never equals a
     * ChannelSeparator with the same id and column.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RadioListItem that = (RadioListItem) o;

        if (listId != that.listId) return false;
        return columnIndex == that.columnIndex;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of the id into the low ones, as Long.hashCode does; for example,
        // listId 1L<<32 gives 1, and column 2 then yields 31*1+2 = 33.
        int result = (int) (listId ^ (listId >>> 32));
        result = 31 * result + columnIndex;
        return result;
    }
}
