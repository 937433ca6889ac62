/*
 * Conversation kind, one-to-one or group, stored as 0 or 1.
 */
package com.mivavan.chat.app.data.entity.type

enum class TalkType (val value: Int) {

    TALK(0),
    GROUP    (1);

    companion object {
        /**
         * Anything other than 1 resolves to TALK.
         */
        fun getInstance(valor: Int): TalkType {
            return when(valor) {
                0 -> TALK
                1 -> GROUP
                else -> TALK
            }
        }
    }

}
