package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.type.SyncType

/**
 * Persists synchronization records used by billing policy.
 */
interface BillingSyncStore {
    /** Loads synchronization records of the given types. */
    fun load(vararg types: SyncType): List<Sync>

    /** Deletes a synchronization record. */
    fun delete(id: Long)

    /** Stores a synchronization record. */
    fun insert(sync: Sync)
}
