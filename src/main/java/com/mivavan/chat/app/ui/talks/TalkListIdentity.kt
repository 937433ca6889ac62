/*
 * Two talks match on an equal non-zero local id, an equal non-empty server id or profile id, or
 * failing those, temporary identity keys.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.identityKey
import com.mivavan.chat.app.util.AppUtils

object TalkListIdentity {
    fun matches(first: TalkChat, second: TalkChat): Boolean {
        if ((first.id != 0L && second.id != 0L && first.id == second.id) ||
            (!AppUtils.isEmpty(first.idServer) && AppUtils.equalsStr(first.idServer, second.idServer)) ||
            (!AppUtils.isEmpty(first.idProfile) && AppUtils.equalsStr(first.idProfile, second.idProfile))
        ) {
            return true
        }

        // Equal keys match only when both begin with "tmp:"; equal non-temporary keys do not.
        val firstKey = first.identityKey()
        val secondKey = second.identityKey()
        return firstKey.startsWith("tmp:") && secondKey.startsWith("tmp:") && firstKey == secondKey
    }
}
