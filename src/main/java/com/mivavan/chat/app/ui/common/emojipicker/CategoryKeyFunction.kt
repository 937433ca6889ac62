/*
 * Maps a list index to the key of the item at that index.
 */
package com.mivavan.chat.app.ui.common.emojipicker

class CategoryKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
