package com.welvovel.app.model

/**
 * A spinner row: an id, the text shown and the object it stands for.
 */
class SpinnerModel(var id: Int? = null, var title: String? = null, var data: Any? = null)
