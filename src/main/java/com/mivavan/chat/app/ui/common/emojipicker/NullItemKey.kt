/*
 * A key function that returns null for every item it is given.
 */
package com.mivavan.chat.app.ui.common.emojipicker

object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
