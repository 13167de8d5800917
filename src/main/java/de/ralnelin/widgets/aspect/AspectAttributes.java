package de.ralnelin.widgets.aspect;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

/**
 * Klasse (Blaupause) zum Auslesen der Attribute von AspectView-Layouts. Da die Größe und Abmessungen
 * von {@link AspectFrameLayout}, {@link AspectImageView} und anderen AspectViews in diesem Paket
 * maßgeblich durch das Seitenverhältnis ("aspect ratio") definiert wird, sind diese in genau diesen
 * Objekten in Layout/XML-Dateien anzugeben. Durch dieses Attribut wird die Größe des Views entweder
 * von der Breite ausgehend festgelegt oder von der Höhe abhängig.
 * <p>
 * <b>s. {@link AspectFrameLayout}</b>
 */
@SuppressWarnings("WeakerAccess")
public class AspectAttributes
{

    /**
     * TAG zum Loggen
     */
    private static final String TAG = "AspectAttributes";


    /**
     * Liest die Eigenschaften/Attribute eine AttributeSets aus und konfiguriert den übermittelten
     * AspectView entsprechend dieser Informationen.
     * <ul>
     *      <li>
     *          <b>{@code aspectRatio}:</b> Liegt ein wert für das Seiteverhältnis (float-Wert)
     *          vor, wird das Seitenverhältnis entsprechend gesetzt.
     *      </li>
     * </ul>
     *
     * @param context           Kontext der Anwendung
     * @param attributes        Attribute
     * @param intattrs          Erkannte Attribute
     * @param targetAspectView  Der Ziel-View, der zu konfigurieren ist
     */
    public static void parseAttributes (
        final Context context,
        final AttributeSet attributes,
        final int[] intattrs,
        final AspectView targetAspectView
    ) {
        // Starts as null so the finally block can tell whether the array was ever obtained.
        TypedArray atts = null;

        // The AspectImageView index is used for every styleable array. This works because each
        // array holds its single attribute at offset 0.
        try {
            // Attribute auslesen
            atts = context.obtainStyledAttributes(attributes, intattrs);

            // Seitenverhältnis auslesen, wenn vorhanden
            final float aspectRatio = atts.getFloat(R.styleable.AspectImageView_aspectRatio, -1f);
            // -1 is the "not set" marker, so an attribute explicitly set to -1 is also ignored and
            // the view keeps no ratio.
            if(aspectRatio != -1f) {
                targetAspectView.setAspectRatio(aspectRatio);
            }

        } catch (final Exception ex) {
            // Any failure is only logged. The view then keeps no ratio and measures normally.
            Log.e(TAG, "parseAttributes: ", ex);

        // TypedArray freigeben, sofern sie angelegt wurde
        } finally {
            // recycle hands the array back to a shared pool, so it must not be read afterwards.
            if(atts != null) {
                atts.recycle();
            }
        }
    }

}
