package de.brirevio.radioapp.domain.model;

/**
 * Span in which a promotion is shown, in epoch milliseconds. A null side is open.
 */
public class PromotionTimespan {

    private Long start;
    private Long end;

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }
}
