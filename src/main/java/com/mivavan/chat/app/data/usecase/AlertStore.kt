package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ServerAlert

/**
 * The stored server alerts (table alert_msg), one value a name.
 */
internal interface AlertStore {

    fun delete(name: String)

    fun deleteAll()

    /**
     * Null when no alert is stored.
     */
    fun first(): ServerAlert?

    fun loadCache()

    /**
     * A second alert with the same name replaces the first.
     */
    fun upsert(name: String, value: String)
}
