/*
 * Callback that receives each quarter number QuarterlyProgressAnalyzer reaches, from 1 to 3.
 */
package de.ralnelin.advertisement.progress;

public interface OnQuaterProgressListener {

    public void onProgressToQuater(int quarter);

}
