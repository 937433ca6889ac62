/*
 * Mutable holder for a share flag, block date, permission code and optional FileShareObject.
 */
package com.mivavan.chat.app.ui.chat

import java.util.Date

class SendImageEvent(
    var canShare: Boolean,
    var uploadBlocked: Date?,
    var permissionCode: Int,
    var event: FileShareObject?,
) {
    /**
     * Leaves event as null.
     */
    constructor(canShare: Boolean, uploadBlocked: Date?, permissionCode: Int) :
        this(canShare, uploadBlocked, permissionCode, null)
}
