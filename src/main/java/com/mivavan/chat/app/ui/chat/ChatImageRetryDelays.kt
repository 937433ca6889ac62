package com.mivavan.chat.app.ui.chat

/**
 * Waits in milliseconds before each retry of a failed chat image load, one entry per retry.
 */
internal val ChatImageRetryDelaysMs: List<Long> = listOf(1_000L, 2_000L, 4_000L)
