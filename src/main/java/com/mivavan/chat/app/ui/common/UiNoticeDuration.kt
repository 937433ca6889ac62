/*
 * Display durations for notices: Short is 3,000 ms, Long 5,000 ms.
 */
package com.mivavan.chat.app.ui.common

enum class UiNoticeDuration(val millis: Long) {
    Short(3_000L),
    Long(5_000L),
}
