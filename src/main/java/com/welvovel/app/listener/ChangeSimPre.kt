package com.welvovel.app.listener

import com.welvovel.app.network.api.response.PreChangeSimScreenResponse

/**
 * The post-paid screen shares the view model type but shows no pre-change screen, so the callback has an empty default.
 */
interface ChangeSimPre {
    fun preChangeSim(res: PreChangeSimScreenResponse) {
    }
}
