package com.mivavan.chat.app.data.entity

/** Identity key from the server id, else the local id, else the object identity. */
fun TalkChat.identityKey(): String = when {
    idServer.isNotBlank() -> "server:$idServer"
    // Zero is treated as no local id assigned.
    id != 0L -> "id:$id"
    else -> "tmp:${System.identityHashCode(this)}"
}

/**
 * Builds unique lazy list keys in list order.
 * The first occurrence of a key stays plain; later duplicates get `#1`, `#2`, …
 */
fun List<TalkChat>.stableLazyListKeys(): List<String> {
    val seen = HashMap<String, Int>()
    return map { talk ->
        val base = talk.identityKey()
        val occurrence = seen.getOrDefault(base, 0)
        seen[base] = occurrence + 1
        if (occurrence == 0) base else "$base#$occurrence"
    }
}
