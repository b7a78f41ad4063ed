package com.welvovel.app.utils

import android.graphics.Bitmap

object Constants {

    /**
     * One solid avatar colour each; AccountBusiness picks one by the hash of the avatar text.
     */
    val AVATAR_DEFAULT_COLOR = arrayOf("#EF5350", "#AB47BC", "#42A5F5", "#26A69A", "#FFA726")

    object IMAGE_CACHE {
        val BITMAP_CONFIG: Bitmap.Config = Bitmap.Config.ARGB_8888
    }

    /**
     * The screens of the Golo quiz, in the order a game shows them.
     */
    enum class GoloScreen {
        Start, Question, BuyQuestion
    }
}
