/*
 * Implements SocketSessionMediaGateway by passing the profile images and user id straight to
 * MediaTransferRepository and returning the list it gives back.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.repository.MediaTransferRepository

class RepositorySocketSessionMediaGateway(
    private val mediaTransferRepository: MediaTransferRepository,
) : SocketSessionMediaGateway {
    override suspend fun uploadProfileImages(
        images: List<ImageProfile>,
        userId: String,
    ): List<ImageProfile> = mediaTransferRepository.uploadImages(images, userId)
}
