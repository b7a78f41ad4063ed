package com.welvovel.app.network.api.response

/**
 * One named setting of the app configuration.
 */
class ConfigModel {
    val configName: String? = null
    val configValue: String? = null
}
