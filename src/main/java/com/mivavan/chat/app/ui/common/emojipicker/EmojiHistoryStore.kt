/*
 * Keeps a most-recent-first list of at most 32 emojis, cached in memory and saved as
 * newline-joined text in private shared preferences. load fills the cache from storage on the IO
 * dispatcher the first time. cached reads only memory. record moves an emoji to the front, updates
 * the cache under the lock, then writes to storage in the background.
 */
package com.mivavan.chat.app.ui.common.emojipicker

import android.content.Context

import com.mivavan.chat.app.util.AppCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EmojiHistoryStore {
    private const val PREFS_NAME = "emoji_picker_prefs"
    private const val KEY_RECENT_EMOJIS = "recent_emojis"
    private const val MAX_HISTORY_SIZE = 32

    private val lock = Any()
    /**
     * Null means nothing has been loaded yet, which differs from an empty history read from
     * storage.
     */
    private var cachedEmojis: List<String>? = null

    /**
     * This returns empty until load or record has filled the cache, and it never reads storage.
     */
    fun cached(): List<String> = synchronized(lock) {
        cachedEmojis ?: emptyList()
    }

    suspend fun load(context: Context): List<String> {
        val existing = synchronized(lock) { cachedEmojis }
        if (existing != null) {
            return existing
        }

        val storedEmojis = withContext(Dispatchers.IO) {
            loadStoredEmojis(context)
        }

        // A record or another load may have filled the cache during the read, and this check keeps
        // that value.
        return synchronized(lock) {
            if (cachedEmojis == null) {
                cachedEmojis = storedEmojis
            }
            cachedEmojis ?: emptyList()
        }
    }

    /**
     * A missing key yields an empty list. Blank lines are dropped, and only the first copy of a
     * duplicate is kept.
     */
    private fun loadStoredEmojis(context: Context): List<String> {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_RECENT_EMOJIS, null)
            .orEmpty()
            .lineSequence()
            .filter(String::isNotBlank)
            .distinct()
            .take(MAX_HISTORY_SIZE)
            .toList()
    }

    /**
     * For example, with history [a, b, c], record(b) gives [b, a, c]. On a full list of 32, a new
     * emoji drops the last one. If the cache is empty, storage is read on the calling thread while
     * the lock is held.
     */
    fun record(context: Context, emoji: String): List<String> {
        val updated = synchronized(lock) {
            val current = cachedEmojis ?: loadStoredEmojis(context)
            (listOf(emoji) + current.filterNot { it == emoji })
                .take(MAX_HISTORY_SIZE)
                .also { cachedEmojis = it }
        }
        // The launched job captures only the application context.
        val appContext = context.applicationContext
        AppCoroutineScope.launch(Dispatchers.IO) {
            appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_RECENT_EMOJIS, updated.joinToString(separator = "\n"))
                .apply()
        }
        return updated
    }
}
