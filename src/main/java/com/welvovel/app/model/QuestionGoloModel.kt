package com.welvovel.app.model

/**
 * A quiz question with four answers; answerCorrect tells which one is right.
 */
class QuestionGoloModel {
    var id: String? = null
    var questionCode: String? = null
    var content: String? = null
    var answerCorrect: String? = null
    var answer1: String? = null
    var answer2: String? = null
    var answer3: String? = null
    var answer4: String? = null
}
