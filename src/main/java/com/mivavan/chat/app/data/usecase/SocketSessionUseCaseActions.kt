/*
 * Helpers that store uploaded images on a User and end its uploading state, or blank the
 * images_temp config entry.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.User

fun User.applyUploadedProfileImages(images: List<ImageProfile>) {
    userDetail.images = images
    userConfig.isUploading = false
}

fun SocketSessionActions.clearTemporaryProfileImages() {
    upsertConfig("images_temp", "")
}
