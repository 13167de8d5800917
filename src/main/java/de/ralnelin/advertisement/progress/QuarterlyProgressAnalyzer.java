/*
 * Turns a stream of playback positions into one-time notifications as 25, 50 and 75 percent of a
 * fixed duration are passed. The constructor computes the three thresholds once. Each
 * updateProgressMillies call stores the position and advances currentQuarter past every threshold
 * it exceeds, notifying the listener once per step. Quarters only move forward, so later smaller
 * positions trigger nothing.
 */
package de.ralnelin.advertisement.progress;

import de.ralnelin.android.logger.Log;

public class QuarterlyProgressAnalyzer {

    private static final String TAG = "QuarterlyProgressAnalyzer";

    private long durationMillies = 0;
    private long progressMillies = 0;
    private long[] durationQuarter = new long[3];
    private int currentQuarter;

    OnQuaterProgressListener listener;

    public QuarterlyProgressAnalyzer(long durationMillies) {
        super();
        // The multiply is done in float, so durations above about 16.7 million ms lose precision.
        // Example: 10001 ms gives thresholds 2500, 5001 (5000.5 rounded) and 7501.
        durationQuarter[0] = (long) Math.round(0.25f * durationMillies);
        durationQuarter[1] = (long) Math.round(0.50f * durationMillies);
        durationQuarter[2] = (long) Math.round(0.75f * durationMillies);
        this.durationMillies = durationMillies;
        this.currentQuarter = 0;

        Log.i(TAG, "durationMillies=" + durationMillies
            + " / durationQuarter[0]=" + durationQuarter[0]
            + " / durationQuarter[1]=" + durationQuarter[1]
            + " / durationQuarter[2]=" + durationQuarter[2]);
    }

    public long getDurationMillies() {
        return durationMillies;
    }

    public void updateProgressMillies(long progressMillies) {
        this.progressMillies = progressMillies;
        calculateProgress();
    }

    protected void calculateProgress() {
        // After quarter 3 there is no threshold left, and reading durationQuarter[3] would throw.
        if (currentQuarter >= 3) {
            return;
        }
        // Zero or negative positions never advance, even for a zero duration whose thresholds are
        // all 0.
        if (progressMillies <= 0) {
            return;
        }
        // The position must strictly exceed the threshold, so exactly 2500 of 10000 stays in
        // quarter 0. The recursion lets one jump, say from 0 to 8000, fire 1, 2 and 3 in order.
        if (progressMillies > durationQuarter[currentQuarter]) {
            currentQuarter++;
            notifyListener();
            calculateProgress();
        }
    }

    private void notifyListener() {
        Log.i(TAG, "update current quarter: " + currentQuarter);
        OnQuaterProgressListener l = getListener();
        if (l != null) {
            l.onProgressToQuater(currentQuarter);
        }
    }

    public OnQuaterProgressListener getListener() {
        return listener;
    }

    public void setListener(OnQuaterProgressListener listener) {
        this.listener = listener;
    }

}
