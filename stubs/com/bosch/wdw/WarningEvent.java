// Stand-in for the Bosch WDW SDK's warning event: its type and the distance, if known.
package com.bosch.wdw;

public class WarningEvent {
    public enum WarningType {
        NoWWD, IAmWWD, WWDInFront
    }

    private final WarningType currentWarningType;
    private Float distance;

    public WarningEvent(final WarningType currentWarningType) {
        this.currentWarningType = currentWarningType;
    }

    public WarningType getCurrentWarningType() {
        return currentWarningType;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(final Float distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "WarningEvent(" + currentWarningType + ", distance=" + distance + ")";
    }
}
