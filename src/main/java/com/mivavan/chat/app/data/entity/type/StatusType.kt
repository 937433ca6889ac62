/*
 * Message delivery states, each with the integer stored for it; getInstance turns a stored integer
 * back into a state.
 */
package com.mivavan.chat.app.data.entity.type

enum class StatusType (val value: Int) {

    SEND  (0),
    SENT  (1),
    EXCLUDED(3),
    OTHER_RECEIVED(4),
    OTHER_VISUALIZED(5),
    ERROR(99);

    companion object {
        /**
         * Integers with no state, such as 2, map to SEND.
         */
        fun getInstance(valor: Int): StatusType {
            return when(valor) {
                0 -> SEND
                1 -> SENT
                3 -> EXCLUDED
                4 -> OTHER_RECEIVED
                5 -> OTHER_VISUALIZED
                99 -> ERROR
                else -> SEND
            }
        }
    }

}
