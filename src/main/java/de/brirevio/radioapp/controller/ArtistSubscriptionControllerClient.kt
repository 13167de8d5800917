/*
 * Callbacks for artist subscription changes: one for each changed subscription, and one for when
 * all are removed.
 */
package de.brirevio.radioapp.controller

import de.brirevio.radioapp.domain.model.IArtistSubscription

interface ArtistSubscriptionControllerClient {

    fun onArtistSubscriptionChanged(artistSubscription: IArtistSubscription)

    /**
     * removed all data
     */
    fun onRemovedAllArtistSubscription()
}
