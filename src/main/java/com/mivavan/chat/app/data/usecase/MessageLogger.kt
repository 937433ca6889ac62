/*
 * Logging abstraction covering debug text, errors with an optional cause, and exception reporting.
 */
package com.mivavan.chat.app.data.usecase

interface MessageLogger {
  fun debug(tag: String, message: String)

  fun error(tag: String, message: String, error: Throwable? = null)

  fun logException(error: Throwable)
}
