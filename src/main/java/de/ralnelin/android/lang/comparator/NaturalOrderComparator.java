package de.ralnelin.android.lang.comparator;

import java.util.Comparator;

/**
 * Die natürliche Sortierung. Besonders nützlich, wenn Strings nach numerischen Teilen sortiert werden sollen(z.B. Zahlen).
 */
public class NaturalOrderComparator implements Comparator<Object> {

    public static final int DESCENDING = -1;
    /**
     * Typischerweise gibt man diese Konstante einfach als Parameter des Konstruktors mit. Dadurch wird die
     * Sortierreihenfolgen festgelegt.
     * <ul>
     * <li>-1 Absteigend|negative Richtung</li>
     * <li>1 Aufsteigend|positive Richtung</li>
     * </ul>
     */
    public static final int ASCENDING = 1;
    private int order;


    /**
     * order multiplies every result: ASCENDING keeps it, DESCENDING reverses it, and 0 would make
     * all elements compare equal.
     */
    public NaturalOrderComparator(int order ) {
        this.order = order;
    }


    /**
     * Führt den Vergleich von Zahlenteilen durch
     *
     * @param a linker String
     * @param b rechter String
     */
    int compareRight(String a, String b ) {
        // Expects both strings to start at a digit. A longer digit run is always larger; with
        // equal length the first differing digit (kept in bias) decides. Example: "123" vs "45"
        // gives 1, "12" vs "13" gives -1.
        int bias = 0;
        int ia = 0;
        int ib = 0;

        // Die erste abweichende Ziffer bestimmt das Ergebnis, sofern beide Zahlen gleich lang sind
        for ( ; ; ia++, ib++ ) {
            char ca = charAt(a, ia);
            char cb = charAt(b, ib);

            if ( !Character.isDigit(ca) && !Character.isDigit(cb) ) {
                return bias;
            } else if ( !Character.isDigit(ca) ) {
                return -1;
            } else if ( !Character.isDigit(cb) ) {
                return 1;
            } else if ( ca < cb ) {
                if ( bias == 0 ) {
                    bias = -1;
                }
            } else if ( ca > cb ) {
                if ( bias == 0 ) {
                    bias = 1;
                }
            } else if ( ca == 0 && cb == 0 ) {
                return bias;
            }
        }
    }

    @Override
    public int compare( Object left, Object right ) {

        // Works on toString(), so any object can be sorted; a null element throws
        // NullPointerException.
        String a = left.toString();
        String b = right.toString();

        int ia = 0, ib = 0;
        int nZeroA, nZeroB;
        char ca, cb;
        int result;

        while ( true ) {
            // Leerzeichen und Nullen überspringen
            nZeroA = nZeroB = 0;

            ca = charAt(a, ia);
            cb = charAt(b, ib);

            // isSpaceChar, not isWhitespace, so tabs and line breaks are compared as ordinary
            // characters. Because spaces are skipped, "a b" and "ab" compare equal.
            while ( Character.isSpaceChar(ca) || ca == '0' ) {
                if ( ca == '0' ) {
                    nZeroA++;
                } else {
                    // Nur zählen, wenn die Nummer mit 0 startet.
                    // TODO 000100 ??
                    nZeroA = 0;
                }
                ca = charAt(a, ++ia);
            }

            while ( Character.isSpaceChar(cb) || cb == '0' ) {
                if ( cb == '0' ) {
                    nZeroB++;
                } else {
                    // Nur zählen, wenn die Nummer mit 0 startet
                    nZeroB = 0;
                }
                cb = charAt(b, ++ib);
            }

            // Bildet der Anfang von ia nun eine Nummer? Wenn ja
            // und wenn b auch Nummer startet...
            if ( Character.isDigit(ca) && Character.isDigit(cb) ) {
                if ( (result = compareRight(a.substring(ia), b.substring(ib))) != 0 ) {
                    return order * result;
                }
            }

            // Return the result with the sign reversed if needed
            if ( ca == 0 && cb == 0 ) {
                // Both strings ended in the same step: only zeros skipped in this step break the
                // tie, so "a0" sorts after "a".
                return order * (nZeroA - nZeroB);
            }

            if ( ca < cb ) {
                return order * -1;
            } else if ( ca > cb ) {
                return order * +1;
            }

            ++ia;
            ++ib;
        }
    }

    /**
     * Wenn man 'hinten' über das Ende hinaus liest, liefert er '\0' als Wert zurück.
     */
    static char charAt( String s, int i ) {
        // '\0' is neither digit nor space and is below every other char, so a prefix sorts first:
        // "ab" before "abc".
        if ( i >= s.length() ) {
            return 0;
        } else {
            return s.charAt(i);
        }
    }

}
