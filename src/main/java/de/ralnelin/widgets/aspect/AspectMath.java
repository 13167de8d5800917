package de.ralnelin.widgets.aspect;

/**
 * Mathematische Hilfsklasse für die Berechnung der Größen der AspectViews
 */
@SuppressWarnings("WeakerAccess")
public class AspectMath
{

    /**
     * The cast truncates: 333 × 0.5 gives 166.
     */
    public static int getHeightByRatio(int width, float aspectRatio) {
        return (int) (width * aspectRatio);
    }

    /**
     * A ratio of 0 gives infinity, which the cast turns into Integer.MAX_VALUE.
     */
    public static int getWidthByRatio(int height, float aspectRatio) {
        return (int) (height/aspectRatio);
    }

}
