/*
 * Maps each mask style to its string key and back.
 */
package com.cydara.driver_assistant.model.entity.data

enum class MaskStyle(val maskKey: String) {

    NONE("face_none"),
    NET("face_net"),
    DOTS("face_dot");

    companion object {

        /**
         * Any key other than those of NONE and DOTS yields NET, so unknown keys never fail.
         */
        fun getMaskByKey(maskKey: String): MaskStyle {
            return when (maskKey) {
                NONE.maskKey -> NONE
                DOTS.maskKey -> DOTS
                else -> NET
            }
        }
    }
}
