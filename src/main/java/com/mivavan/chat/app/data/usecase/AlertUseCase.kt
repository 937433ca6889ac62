package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.repository.AlertRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Server alerts (the "alert" event, `{name, value}` with HTML text): each is stored until the user
 * confirms it, so an alert that arrives while no screen shows it is offered again by
 * notifyPending.
 */
@Singleton
class AlertUseCase internal constructor(
    private val store: AlertStore,
) {

    /**
     * The socket repository is taken for the graph's signature only: alerts reach this class
     * through SocketSessionUseCase, which calls receive.
     */
    @Inject
    constructor(
        @Suppress("UNUSED_PARAMETER") socketRepository: SocketRepository,
        alertRepository: AlertRepository,
    ) : this(RepositoryAlertStore(alertRepository))

    private val _serverAlert = MutableSharedFlow<ServerAlert>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Alerts to show: each received one, and the first stored one on notifyPending. Nothing is
     * replayed to a late collector.
     */
    val serverAlert: SharedFlow<ServerAlert> = _serverAlert.asSharedFlow()

    fun loadCache() {
        store.loadCache()
    }

    /**
     * Stores the alert and emits it. An empty or unreadable body, or an alert without a name, is
     * dropped; a parse error is logged.
     */
    fun receive(body: String?) {
        if (body.isNullOrEmpty()) return
        try {
            val alert = AppUtils.gson().fromJson(body, ServerAlert::class.java) ?: return
            if (alert.name.isEmpty()) return
            store.upsert(alert.name, alert.value)
            _serverAlert.tryEmit(alert)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Forgets a confirmed alert, so it is not offered again.
     */
    fun remove(name: String?) {
        if (name.isNullOrEmpty()) return
        store.delete(name)
    }

    /**
     * Emits the first stored alert, if any; after it is removed the next call offers the next one.
     */
    fun notifyPending() {
        store.first()?.let { _serverAlert.tryEmit(it) }
    }

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
