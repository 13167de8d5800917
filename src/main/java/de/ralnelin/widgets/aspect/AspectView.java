package de.ralnelin.widgets.aspect;

/**
 * Common contract of the aspect views. AspectAttributes configures any implementation through
 * setAspectRatio.
 */
public interface AspectView
{

    /**
     * Gibt das aktuelle Seitenverhältnis zurück.
     *
     * @return Seitenverhältnis
     */
    float getAspectRatio();

    /**
     * Setzt das Seitenverhältnis der View.
     *
     * @param aspectRatio Neues Seitenverhältnis
     */
    void setAspectRatio(float aspectRatio);

    /**
     * Löscht das aktuelle Seitenverhältnis.
     */
    void clearAspectRatio();

}
