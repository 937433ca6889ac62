/*
 * Supplies ConfigRuntime's clock from System.currentTimeMillis as a stateless singleton.
 */
package com.mivavan.chat.app.data.usecase

internal object SystemConfigRuntime : ConfigRuntime {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
