package com.welvovel.app.view.tabrelax.clip.model.detail

/**
 * The details of the clip being played, with its owner's channel.
 */
class ClipDetailModel {
    var name: String? = null
    var play_times: String? = null
    var likeCount: Int? = null
    var dislikeCount: Int? = null
    var owner: Owner? = null

    class Owner {
        var avatarImage: String? = null
        var name: String? = null
        var followCount: Int? = null
    }
}
