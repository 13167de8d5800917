/*
 * Orders CreationTimeAware objects by creation time, ascending by default or descending when built
 * with reverse true.
 */
package de.brirevio.radioapp.domain.model;

import java.util.Comparator;

public class CreationTimeComparator implements Comparator<CreationTimeAware> {

    boolean reverse;

    public CreationTimeComparator() {
    }

    public CreationTimeComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(CreationTimeAware lhs, CreationTimeAware rhs) {
        // Null objects, null times and equal times all compare as 0.
        if (lhs == null || rhs == null ||
                lhs.getCreationTime() == null || rhs.getCreationTime() == null
                || lhs.getCreationTime().equals(rhs.getCreationTime())) {
            return 0;
        } else {
            int result = lhs.getCreationTime() > rhs.getCreationTime() ? 1 : -1;
            // For times 5 and 3 the result is 1, which reverse flips to -1 so later times come
            // first.
            return reverse ? (result * -1) : result;
        }
    }
}
