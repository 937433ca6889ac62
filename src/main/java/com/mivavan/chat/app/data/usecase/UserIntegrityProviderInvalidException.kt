/*
 * Exception type with no message, code or cause of its own.
 */
package com.mivavan.chat.app.data.usecase

internal class UserIntegrityProviderInvalidException : Exception()
