package com.mivavan.chat.app.ui.common.emojipicker

/**
 * Still indexes items, so an out-of-range index throws before null is returned.
 */
class SkinToneContentType(
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index] // element is read, content type is always null
        return null
    }
}
