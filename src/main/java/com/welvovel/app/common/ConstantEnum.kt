package com.welvovel.app.common

object ConstantEnum {

    /**
     * Box types of the relax-tab lists. FOOTER_SPACE is outside the content types (1-14), so
     * TabRelaxAdapter shows it as an empty spacer row.
     */
    object ItemTabRelaxType {
        const val FOOTER_SPACE = 100
    }
}
