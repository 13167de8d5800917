/*
 * Main separator row, distinct from other separators by class alone.
 */
package de.brirevio.radioapp.domain.model.radiolist;

public class MainChannelSeparator extends ChannelSeparator {

    public MainChannelSeparator(long listId) {
        super(listId);
    }
}
