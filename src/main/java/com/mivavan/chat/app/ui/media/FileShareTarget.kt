/*
 * Where a shared file is sent; NONE means no direct share.
 */
package com.mivavan.chat.app.ui.media

enum class FileShareTarget {
    NONE,
    GIF,
    IMAGE
}
