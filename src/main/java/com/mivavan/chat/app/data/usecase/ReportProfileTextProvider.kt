package com.mivavan.chat.app.data.usecase

interface ReportProfileTextProvider {
    /**
     * The nick shown instead of a reported profile's own.
     */
    val anonymousName: String
}
