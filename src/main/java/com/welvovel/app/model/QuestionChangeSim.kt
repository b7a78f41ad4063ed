package com.welvovel.app.model

/**
 * A security question of the SIM change form; answer holds what the user typed.
 */
class QuestionChangeSim {
    var id: Int? = null
    var question: String? = null
    var answer: String? = null
}
