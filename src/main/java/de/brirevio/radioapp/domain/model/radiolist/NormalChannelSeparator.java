/*
 * Normal separator row, distinct from other separators by class alone.
 */
package de.brirevio.radioapp.domain.model.radiolist;

public class NormalChannelSeparator extends ChannelSeparator {

    public NormalChannelSeparator(long listId) {
        super(listId);
    }
}
