package com.welvovel.app.view.tabrelax.clip.model.packages

/**
 * A Meu Clip package: its product code and its names and descriptions (JSON, see MultilangModel).
 */
class PackageMeuClip {
    var sub_service_name: String? = null
    var multilang: String? = null
}
