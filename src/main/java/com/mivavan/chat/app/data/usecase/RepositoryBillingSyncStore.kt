/*
 * Adapts SyncRepository to BillingSyncStore for inserting, loading and deleting sync records.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.SyncRepository

internal class RepositoryBillingSyncStore(
    private val syncRepository: SyncRepository
) : BillingSyncStore {
    override fun delete(id: Long) {
        syncRepository.delete(id)
    }

    override fun insert(sync: Sync) {
        syncRepository.insert(sync)
    }

    /**
     * The vararg is spread into the repository call, so the types pass unchanged.
     */
    override fun load(vararg types: SyncType): List<Sync> = syncRepository.load(*types)
}
