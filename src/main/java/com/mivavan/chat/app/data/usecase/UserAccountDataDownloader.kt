/*
 * Schedules an account data download for a user id, reporting a Long or a failure through Result.
 */
package com.mivavan.chat.app.data.usecase

internal interface UserAccountDataDownloader {

    suspend fun schedule(userId: String): Result<Long>
}
