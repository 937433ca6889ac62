/*
 * Returns a null item type for any index within the items list.
 */
package com.mivavan.chat.app.ui.talks

class ItemTypeLambda<T>(
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
