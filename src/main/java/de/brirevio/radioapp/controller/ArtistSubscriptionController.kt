package de.brirevio.radioapp.controller

import de.ralnelin.controller.clientregistry.ClientRegistry
import de.brirevio.radioapp.domain.model.IArtistSubscription
import de.brirevio.radioapp.domain.model.SongInfo

interface ArtistSubscriptionController : ClientRegistry<ArtistSubscriptionControllerClient> {

    // check if feature is enabled
    val isFeatureAvailable: Boolean

    fun loadAll(): List<IArtistSubscription>

    /**
     * The result is nullable, so callers must handle a topicId that has no subscription entry.
     */
    fun getSubscription(topicId: String): IArtistSubscription?

    /**
     * Creates an new IArtistSubscription, if SongInfo is valid artist vs. topic
     *
     * @param songInfo
     *
     * @throws InvalidArtistOrTopicException in case of invalid artist vs. topic
     */
    @Throws(InvalidArtistOrTopicException::class)
    fun saveOrUpdate(songInfo: SongInfo)

    /**
     * Creates an new IArtistSubscription or update existing one
     *
     * @param artistSubscription
     *
     * @throws InvalidArtistOrTopicException in case of invalid artist vs. topic
     */
    @Throws(InvalidArtistOrTopicException::class)
    fun saveOrUpdate(artistSubscription: IArtistSubscription)

    /**
     * Creates an new IArtistSubscription or update existing one,
     *
     * @param topicId
     * @param artistName
     * @param subscribed
     * @param deleteUnsubscribed
     *
     * @throws InvalidArtistOrTopicException in case of invalid artist vs. topic
     */
    @Throws(InvalidArtistOrTopicException::class)
    fun saveOrUpdate(topicId: String, artistName: String, subscribed: Boolean, deleteUnsubscribed: Boolean)

    /**
     * Deletes a Subscription entity
     *
     * @param artistSubscription
     */
    fun delete(artistSubscription: IArtistSubscription)

    /**
     * Removes all subscriptions
     */
    fun deleteAll()

    /**
     * Disables all available ArtistSubscriptions
     */
    fun disableAll()


    /**
     * exception on invalid artist vs. topic
     */
    class InvalidArtistOrTopicException : Exception()
}
