package com.mivavan.chat.app.ui.talks

/**
 * The collector behind NewItemsHintTracker: for each (first, last) visible range it clears the
 * new-items hint at the top, reports the range and asks for more rows near the end, exactly as
 * TalkVisibleRangeCollector does.
 */
internal typealias NewItemsHintCollector = TalkVisibleRangeCollector
