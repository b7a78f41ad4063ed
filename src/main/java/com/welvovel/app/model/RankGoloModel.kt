/*
 * Holds a ranking row's msisdn, score and rank, all as nullable strings.
 */
package com.welvovel.app.model

class RankGoloModel {
    var msisdn: String? = null
    var score: String? = null
    var rank: String? = null
}
