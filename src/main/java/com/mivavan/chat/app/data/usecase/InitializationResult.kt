/*
 * Three initialization outcomes, named by which SDKs came up, plus FAILED.
 */
package com.mivavan.chat.app.data.usecase

enum class InitializationResult {
  GMA_ONLY,
  GMA_AND_APPLOVIN,
  FAILED,
}
