/*
 * Declares the single callback a fragment can use to open or close the host activity's navigation
 * drawer.
 */
package de.brirevio.radioapp.presentation.view.activity;

public interface INavigationDrawerProvider {
    void toggleNavigationDrawer();
}
