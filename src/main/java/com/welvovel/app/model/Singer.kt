/*
 * Serializable because Song holds a list of singers and is itself Serializable.
 */
package com.welvovel.app.model

import java.io.Serializable

class Singer : Serializable {
    var id: Long = 0
    var name: String? = null
    var image: String? = null
}
