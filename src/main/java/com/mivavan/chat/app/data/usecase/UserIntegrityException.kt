/*
 * Exception that carries an integer error code alongside the message passed to Exception.
 */
package com.mivavan.chat.app.data.usecase

internal class UserIntegrityException(
    val errorCode: Int,
    override val message: String?
) : Exception(message)
