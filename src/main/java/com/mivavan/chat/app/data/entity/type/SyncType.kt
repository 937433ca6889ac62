/*
 * Kinds of sync operation, each keyed by an integer from 0 to 8 that getInstance maps back to the
 * enum.
 */
package com.mivavan.chat.app.data.entity.type

enum class SyncType (val value: Int) {
    JOIN_TALK(0),
    CLEAN_TALK(1),
    SEND_MESSAGE(2),
    UPDATE_PROFILE(3),
    SYNC_TALK(4),
    UPDATE_TALK(5),
    LEAVE_TALK(6),
    CREATE_PROFILE(7),

    BILLING(8);

    companion object {
        /**
         * Any integer outside 0 to 8, such as 9 or -1, yields JOIN_TALK rather than an error.
         */
        fun getInstance(valor: Int): SyncType {
            return when(valor) {
                0 -> JOIN_TALK
                1 -> CLEAN_TALK
                2 -> SEND_MESSAGE
                3 -> UPDATE_PROFILE
                4 -> SYNC_TALK
                5 -> UPDATE_TALK
                6 -> LEAVE_TALK
                7 -> CREATE_PROFILE

                8 -> BILLING
                else -> JOIN_TALK
            }
        }
    }

}
