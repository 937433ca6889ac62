/*
 * Deletes a talk media file by path, or a talk's background directory. Both arguments are
 * nullable.
 */
package com.mivavan.chat.app.data.usecase

interface TalkMediaCleaner {
    fun deleteMediaResource(path: String?)

    fun deleteBackgroundDirectory(idTalk: String?)
}
