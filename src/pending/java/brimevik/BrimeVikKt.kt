package brimevik

import channelrequest.ChannelRequest

/**
 * Seeded hash over the channel type, channel id and request.
 */
fun hashChannelRequest(channelType: String, channelId: String, request: ChannelRequest): Int {
    // The two functions use different seeds, so equal inputs give different hashes across them.
    // Argument order matters, and Int overflow wraps.
    var hash = -265582555 + channelType.hashCode()
    hash = 31 * hash + channelId.hashCode()
    hash = 31 * hash + request.hashCode()
    return hash
}

/**
 * Seeded hash over the channel type, channel id and message id.
 */
fun hashChannelMessage(channelType: String, channelId: String, messageId: String): Int {
    var hash = 124551329 + channelType.hashCode()
    hash = 31 * hash + channelId.hashCode()
    hash = 31 * hash + messageId.hashCode()
    return hash
}
