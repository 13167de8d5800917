/*
 * Menu entry model with ID, title, icon name, link, order, selection state and tracking key,
 * sortable through OrderAware. The icon name is turned into a drawable resource ID on first
 * request and cached, and equality covers only ID, title, icon, link and order.
 */
package de.brirevio.radioapp.domain.model;

import android.content.Context;

import de.ralnelin.android.io.ResourceUtils;

public class MenuItem implements OrderAware {

    private String ID;

    private String title;

    private String icon;

    /**
     * Items without an explicit order sort after all others under OrderComparator.
     */
    private int order = Integer.MAX_VALUE;

    /**
     * 0 marks the ID as not yet resolved; getIconResourceId fills it in.
     */
    private int iconResourceId = 0;

    private String link;

    private boolean isSelected = false;

    private String szmtrackingkey;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getIconResourceId(Context context) {
        // The lookup runs once; if it gives 0, the next call tries again, and without an icon name
        // the result stays 0.
        if(icon != null && iconResourceId == 0) {
            iconResourceId = ResourceUtils.getDrawableResourceId(context, icon);
        }
        return iconResourceId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSzmtrackingkey() {
        // Returns an empty string instead of null, so callers can use the value directly.
        return szmtrackingkey == null ? "" : szmtrackingkey;
    }

    public void setSzmtrackingkey(String szmtrackingkey) {
        this.szmtrackingkey = szmtrackingkey;
    }

    @Override
    public boolean equals(Object o) {
        // Selection state and tracking key are left out, so a selected and an unselected item with
        // the same data are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuItem menuItem = (MenuItem) o;

        if (order != menuItem.order) return false;
        if (ID != null ? !ID.equals(menuItem.ID) : menuItem.ID != null) return false;
        if (title != null ? !title.equals(menuItem.title) : menuItem.title != null) return false;
        if (icon != null ? !icon.equals(menuItem.icon) : menuItem.icon != null) return false;
        return link != null ? link.equals(menuItem.link) : menuItem.link == null;

    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal items get equal hashes.
        int result = ID != null ? ID.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);

        result = 31 * result + (link != null ? link.hashCode() : 0);
        return result;
    }
}
