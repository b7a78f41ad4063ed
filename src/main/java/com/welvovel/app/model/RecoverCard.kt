package com.welvovel.app.model

/**
 * Choices of the damaged scratch card form: card values, places and reasons.
 */
class RecoverCard {
    class CardValue {
        var cardValue: Int? = null
        var cardName: String? = null
    }

    class Location {
        var locationCode: String? = null
        var locationName: String? = null
    }

    class Reason {
        var reasonCode: String? = null
        var reasonName: String? = null
    }
}
