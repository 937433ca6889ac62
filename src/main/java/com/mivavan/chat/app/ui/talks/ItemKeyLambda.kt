/*
 * Turns an (index, item) key function into one that takes only the index.
 */
package com.mivavan.chat.app.ui.talks

class ItemKeyLambda<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
