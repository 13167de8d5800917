/*
 * Mutable bag of channel lists, categories, tags, selected and playing ids and current song info;
 * every field starts null, meaning not yet set.
 */
package de.brirevio.radioapp.domain.model

class PlayerFrontendData {
    var channels: List<Channel>? = null
    var allChannels: List<Channel>? = null
    var channelCategories: List<ChannelCategory>? = null
    var playingChannelId: String? = null
    var selectedChannelId: String? = null
    var selectedChannelCategoryId: String? = null
    var selectedTag: String? = null
    var tags: Set<String>? = null
    var currentSongInfo: SongInfo? = null
}
