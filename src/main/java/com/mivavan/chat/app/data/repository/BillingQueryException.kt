/*
 * Keeps the response code as a property, and folds both the code and the debug text into the
 * message.
 */
package com.mivavan.chat.app.data.repository

class BillingQueryException(
    val responseCode: Int,
    debugMessage: String,
) : Exception("Billing query failed (code=$responseCode): $debugMessage")
