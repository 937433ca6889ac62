/*
 * A second key function that also returns null for any input.
 */
package com.mivavan.chat.app.ui.common.emojipicker

object NullItemKeyForCategories : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
