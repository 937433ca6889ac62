/*
 * Maps an index to a key computed from both the index and the item at that index.
 */
package com.mivavan.chat.app.ui.common.emojipicker

class SkinToneKeyFunction(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
