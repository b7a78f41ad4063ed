package com.welvovel.app.view.tabrelax.clip.model.popup

/**
 * A package's name and short description in English and Portuguese.
 */
class MultilangModel {
    var name_en: String? = null
    var short_description_en: String? = null
    var name_mz: String? = null
    var short_description_mz: String? = null
}
