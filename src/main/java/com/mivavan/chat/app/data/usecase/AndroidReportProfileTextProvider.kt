package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R

/**
 * The texts of the report rules from the app's resources, in the current locale.
 */
internal object AndroidReportProfileTextProvider : ReportProfileTextProvider {
    override val anonymousName: String
        get() = MyApplication.getInstance().getString(R.string.anonymous)
}
