package de.brirevio.radioapp.domain.model.tv;

/**
 * Representative object to indicate that the recycler view is loading new data.
 */
public class LoadingItem {

}
