/*
 * Base row type for separators; the main and normal subclasses differ only by class, which
 * exact-class equality keeps apart.
 */
package de.brirevio.radioapp.domain.model.radiolist;

public class ChannelSeparator extends RadioListItem {

    public ChannelSeparator(long listId) {
        super(listId);
    }
}
