/*
 * Maps relationship-intent codes to string resources with no unspecified value, so every invalid
 * code falls back to the first option's code.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

object UserRelationshipIntentCatalog {
    val options: List<RelationshipIntentOption> = listOf(
        RelationshipIntentOption(1, R.string.relationship_intent_chat),
        RelationshipIntentOption(2, R.string.relationship_intent_friends),
        RelationshipIntentOption(3, R.string.relationship_intent_serious),
        RelationshipIntentOption(4, R.string.relationship_intent_languages),
        RelationshipIntentOption(5, R.string.relationship_intent_exploring),
    )

    val defaultCode: Int = options.first().code

    fun isValid(code: Int): Boolean = options.any { it.code == code }

    fun sanitize(code: Int): Int = if (isValid(code)) code else defaultCode

    /**
     * Because sanitize always returns a listed code, this lookup finds an option for any input;
     * for example, 0 resolves to code 1.
     */
    fun findByCode(code: Int): RelationshipIntentOption? =
        options.firstOrNull { it.code == sanitize(code) }
}
