/*
 * Suspending upload of a user's profile images that returns the resulting image list.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ImageProfile

interface SocketSessionMediaGateway {
    suspend fun uploadProfileImages(
        images: List<ImageProfile>,
        userId: String,
    ): List<ImageProfile>
}
