package com.mivavan.chat.app.data.entity.type

/**
 * value is what the database and the JSON ("tp") store. SEPARATOR, LOAD_MORE and PLACEHOLDER mark
 * list items the chat makes itself and are never sent.
 */
enum class MessageType(val value: Int) {

    TEXT(0),
    IMAGE(1),
    AUDIO(2),
    GIF(3),
    SEPARATOR(4),
    LOAD_MORE(5),
    PLACEHOLDER(6);

    companion object {
        /**
         * Unknown values decode to TEXT.
         */
        fun getInstance(valor: Int): MessageType {
            return when (valor) {
                0 -> TEXT
                1 -> IMAGE
                2 -> AUDIO
                3 -> GIF
                4 -> SEPARATOR
                5 -> LOAD_MORE
                6 -> PLACEHOLDER
                else -> TEXT
            }
        }
    }
}
