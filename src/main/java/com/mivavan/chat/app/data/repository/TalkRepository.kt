/*
 * Keeps conversation records (TalkChat) consistent between the TalkDao database and the
 * TalkMemoryCache, and publishes changes through three replaying shared flows. Every cache and DAO
 * access runs inside withTalkLock. Reads try the cache first, then fall back to the DAO,
 * sanitizing and caching each row they load. Writes go to the DAO first. On success the cached
 * entry is patched, or reloaded from the database if the cache has no entry. On failure the whole
 * cache is cleared and only that talk is reloaded. Events are emitted after the lock is released
 * and carry copy() results rather than the cached instance. Inserts are refused when the profile
 * or server id already exists in the cache or database.
 */
package com.mivavan.chat.app.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.UnreadCount
import com.mivavan.chat.app.data.entity.UserDrinkCatalog
import com.mivavan.chat.app.data.entity.UserEducationCatalog
import com.mivavan.chat.app.data.entity.UserFamilyCatalog
import com.mivavan.chat.app.data.entity.UserFoodCatalog
import com.mivavan.chat.app.data.entity.UserInterestsCatalog
import com.mivavan.chat.app.data.entity.UserLoveLanguageCatalog
import com.mivavan.chat.app.data.entity.UserOrientationCatalog
import com.mivavan.chat.app.data.entity.UserPersonalityCatalog
import com.mivavan.chat.app.data.entity.UserPetsCatalog
import com.mivavan.chat.app.data.entity.UserRelationshipIntentCatalog
import com.mivavan.chat.app.data.entity.UserSmokeCatalog
import com.mivavan.chat.app.data.entity.UserWorkoutCatalog
import com.mivavan.chat.app.data.entity.UserZodiacCatalog
import com.mivavan.chat.app.data.entity.identityKey
import com.mivavan.chat.app.data.memory.TalkMemoryCache
import com.mivavan.chat.app.util.AppUtils
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Being a singleton means the lock, the duplicate-report flag and the three flows are shared by
 * every caller that gets this instance injected.
 */
@Singleton
class TalkRepository @Inject constructor(
    private val talkDao: TalkDao,
    private val talkMemoryCache: TalkMemoryCache
) {

    companion object {
        /**
         * sanitized stores any height outside 120..250 inclusive as 0; for example 119 becomes 0,
         * while 120 and 250 are kept.
         */
        private const val MIN_HEIGHT_CM = 120
        private const val MAX_HEIGHT_CM = 250
    }

    /**
     * Monitor for withTalkLock, so a cache patch and its matching DAO write are never interleaved
     * with another thread's work in this class.
     */
    private val talkLock = Any()

    // Crashlytics gets at most one duplicate-insert report per process
    private val duplicateInsertReported = AtomicBoolean(false)

    /**
     * Updated talks are published here. replay = 64 gives a late collector up to the last 64
     * updates. With DROP_OLDEST, tryEmit never suspends and always succeeds, discarding the oldest
     * buffered item instead.
     */
    var talkUpdatedEvent = MutableSharedFlow<TalkChat>(
        replay = 64,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Uses the same buffering as talkUpdatedEvent and receives a copy of each talk that insert
     * actually stored.
     */
    var talkAddEvent = MutableSharedFlow<TalkChat>(
        replay = 64,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Uses the same buffering and receives the last known state of each talk removed by delete.
     */
    var talkDeletedEvent = MutableSharedFlow<TalkChat>(
        replay = 64,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun cacheTalks(talks: List<TalkChat>) {
        talks.forEach { talkMemoryCache.cacheTalk(it) }
    }

    /**
     * Clears the entire cache, not just this profile's entry, then caches the sanitized database
     * row. If the row is gone it returns null and leaves the cache empty. Failed updates keyed by
     * profile call this to resynchronise.
     */
    private fun reloadTalkByProfile(idProfile: String): TalkChat? {
        talkMemoryCache.clearAll()

        return talkDao.getByProfile(idProfile)
            ?.let { sanitized(it) }
            ?.also { talkMemoryCache.cacheTalk(it) }
    }

    /**
     * Works like reloadTalkByProfile but looks the talk up by id through loadFromDatabase. Each
     * single-talk update calls it when its DAO write fails or when the cache had nothing to patch.
     */
    private fun reloadTalkCache(idTalk: String): TalkChat? {
        talkMemoryCache.clearAll()

        return talkDao.loadFromDatabase(idTalk)
            ?.let { sanitized(it) }
            ?.also { talkMemoryCache.cacheTalk(it) }
    }

    private fun reportDuplicateInsert(
        reason: String,
        talk: TalkChat,
        existing: TalkChat?
    ) {
        // The first caller in the process flips the flag and reports. Every later duplicate
        // returns here, whatever its reason.
        if (!duplicateInsertReported.compareAndSet(false, true)) return

        try {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("dup_source", "insert")
                setCustomKey("dup_reason", reason)
                // Identifiers are attached only as AppUtils.md5 hashes. When existing is null, as
                // on cache hits, the hash of an empty string is sent.
                setCustomKey("dup_profile", AppUtils.md5(talk.idProfile))
                setCustomKey("dup_server", AppUtils.md5(talk.idServer))
                setCustomKey("dup_existing_profile", AppUtils.md5(existing?.idProfile ?: ""))

                log("duplicate_talk_insert_blocked")
                recordException(IllegalStateException("duplicate_talk_insert_blocked"))
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * A server-id match counts only when first.idServer is non-empty. A local-id match needs both
     * ids above 0. For example, two messages with empty server ids and id 0 never match, while ids
     * 5 and 5 do.
     */
    private fun sameMessage(first: MessageChat, second: MessageChat): Boolean {
        return (first.idServer.isNotEmpty() && first.idServer == second.idServer) ||
                (first.id > 0 && second.id > 0 && first.id == second.id)
    }

    // Drops invalid catalog values and out-of-range heights before caching or storing
    private fun sanitized(talk: TalkChat): TalkChat {
        // Interests keep only catalog-valid entries, drop repeats while keeping the first
        // occurrence, and are capped at 10. Each other profile field goes through its catalog's
        // sanitize or normalize.
        return talk.copy(
            interests = talk.interests
                .filter { UserInterestsCatalog.isValid(it) }
                .distinct()
                .take(10),
            relationshipIntent =
                UserRelationshipIntentCatalog.sanitize(talk.relationshipIntent),
            zodiacSign =
                UserZodiacCatalog.sanitize(talk.zodiacSign),
            languageCode =
                talk.languageCode.ifEmpty { "" },

            education =
                UserEducationCatalog.sanitize(talk.education),
            drink =
                UserDrinkCatalog.sanitize(talk.drink),
            smoke =
                UserSmokeCatalog.sanitize(talk.smoke),
            workout =
                UserWorkoutCatalog.sanitize(talk.workout),

            orientation =
                UserOrientationCatalog.normalize(talk.orientation),

            foodPreference =
                UserFoodCatalog.sanitize(talk.foodPreference),

            pets =
                UserPetsCatalog.sanitize(talk.pets),

            family =
                UserFamilyCatalog.sanitize(talk.family),

            personality =
                UserPersonalityCatalog.sanitize(talk.personality),

            loveLanguage =
                UserLoveLanguageCatalog.sanitize(talk.loveLanguage),

            height =
                talk.height.takeIf { it in MIN_HEIGHT_CM..MAX_HEIGHT_CM } ?: 0
        )
    }

    /**
     * The block runs while holding talkLock and its result is returned. An exception thrown by the
     * block still releases the monitor before propagating.
     */
    private inline fun <T> withTalkLock(block: () -> T): T =
        synchronized(talkLock, block)

    fun delete(idTalk: String) {
        // An empty id is logged as an exception and the method returns without touching the cache
        // or database.
        if (AppUtils.isEmpty(idTalk)) {
            AppUtils.logException(
                IllegalStateException("TalkRepository.delete: idTalk vazio, ignorando")
            )
            return
        }

        var deletedTalk: TalkChat? = null

        withTalkLock {
            try {
                // The snapshot is taken before deletion so the event has content even if the cache
                // held no entry for this talk.
                val cachedTalk =
                    talkMemoryCache.getByTalkId(idTalk)
                        ?: talkDao.get(idTalk)?.let { sanitized(it) }

                val deleted =
                    talkDao.delete(idTalk)

                // The cache is handed talkDao.getUnreadCount as a loader while it removes the
                // entry.
                val memoryTalk =
                    talkMemoryCache.removeByTalkId(idTalk) {
                        talkDao.getUnreadCount()
                    }

                // An event is produced if either the database or the cache reported a removal. The
                // cache's copy is preferred over the earlier snapshot.
                if (deleted || memoryTalk != null) {
                    deletedTalk =
                        (memoryTalk ?: cachedTalk)?.copy()
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        // Emitted outside the lock so collectors never run while it is held.
        deletedTalk?.let {
            talkDeletedEvent.tryEmit(it)
        }
    }

    /**
     * The cache is cleared only when the DAO reports that rows were deleted. No per-talk delete
     * events are emitted.
     */
    fun deleteAll() {
        withTalkLock {
            try {

                val deleted =
                    talkDao.deleteAll()

                if (deleted) {

                    talkMemoryCache.clearAll()
                }
            } catch (e: Throwable) {

                AppUtils.logException(e)
            }
        }
    }

    fun get(idTalk: String): TalkChat? {
        return withTalkLock {
            // The elvis operator binds looser than the safe-call chain, so .copy() applies only to
            // the database branch. A cache hit returns whatever getByTalkId gives unchanged.
            talkMemoryCache.getByTalkId(idTalk)
                ?: talkDao.get(idTalk)
                    ?.let { sanitized(it) }
                    ?.also { talkMemoryCache.cacheTalk(it) }
                    ?.copy()
        }
    }

    fun getByProfile(idProfile: String?): TalkChat? {
        return withTalkLock {
            // Follows the same cache-then-DAO path as get, keyed by profile. A null idProfile is
            // passed unchanged to both lookups.
            talkMemoryCache.getByProfile(idProfile)
                ?: talkDao.getByProfile(idProfile)
                    ?.let { sanitized(it) }
                    ?.also { talkMemoryCache.cacheTalk(it) }
                    ?.copy()
        }
    }

    fun getUnreadCount(): UnreadCount {
        return withTalkLock {
            // The cache supplies the unread total, using the DAO query as its loader.
            talkMemoryCache.getUnreadCount {
                talkDao.getUnreadCount()
            }
        }
    }

    fun hasFavoritesCached(): Boolean {
        return withTalkLock {
            // If the cache reports no favorites, this reads at most one favorite row (limit 1,
            // continuation 0) and caches it. The result is true only if such a row exists.
            talkMemoryCache.hasFavorites() ||
                    talkDao.listFromDatabase(true, 1, 0)
                        .firstOrNull()
                        ?.let { sanitized(it) }
                        ?.also { talkMemoryCache.cacheTalk(it) } != null
        }
    }

    fun hasProfileCached(idProfile: String?): Boolean =
        withTalkLock {
            // Answers from memory only; the database is never consulted.
            talkMemoryCache.hasProfile(idProfile)
        }

    /**
     * Returns the generated row id, or 0 when the talk is a duplicate, when the DAO returns a
     * non-positive id, or when anything throws. Only a positive id leads to a talkAddEvent.
     */
    fun insert(talk: TalkChat): Long {

        var insertedTalk: TalkChat? = null

        val idInserted: Long =
            withTalkLock {
                try {

                    val insertTalk =
                        sanitized(talk)

                    // The duplicate checks use the raw talk's idProfile and idServer, while
                    // insertTalk is the sanitized copy that gets stored.
                    val hasProfile =
                        talkMemoryCache.hasProfile(talk.idProfile)

                    val hasTalkId =
                        talkMemoryCache.hasTalkId(talk.idServer)

                    // A cache hit refuses the insert without any database query. The reason
                    // records which key matched, for example "cache_profile+id" when both did.
                    if (hasProfile || hasTalkId) {

                        reportDuplicateInsert(
                            reason = when {
                                hasProfile && hasTalkId -> "cache_profile+id"

                                hasProfile ->
                                    "cache_profile"

                                else ->
                                    "cache_id"
                            },
                            talk = talk,
                            existing = null
                        )

                        return@withTalkLock 0L
                    }

                    val existingByProfile =
                        talkDao.getByProfile(talk.idProfile)

                    // The existing row is cached so the next insert for this profile is stopped by
                    // the cheaper cache check.
                    if (existingByProfile != null) {

                        talkMemoryCache.cacheTalk(
                            sanitized(existingByProfile)
                        )

                        reportDuplicateInsert(
                            reason = "db_profile",
                            talk = talk,
                            existing = existingByProfile
                        )

                        return@withTalkLock 0L
                    }

                    // The server id is looked up through talkDao.get, the same lookup get(idTalk)
                    // uses. It is skipped entirely when idServer is empty.
                    val existingByServerId =
                        if (!AppUtils.isEmpty(talk.idServer)) {
                            talkDao.get(talk.idServer)
                        } else {
                            null
                        }

                    if (existingByServerId != null) {

                        talkMemoryCache.cacheTalk(
                            sanitized(existingByServerId)
                        )

                        reportDuplicateInsert(
                            reason = "db_id",
                            talk = talk,
                            existing = existingByServerId
                        )

                        return@withTalkLock 0L
                    }

                    val idGenerated =
                        talkDao.insert(insertTalk)

                    if (idGenerated > 0) {

                        // The generated row id is written onto the stored object before the cache
                        // sees it, so cached and emitted copies carry the database id.
                        insertTalk.id =
                            idGenerated

                        // The cache receives a loader for the unread total along with the new
                        // talk.
                        talkMemoryCache.onInsert(
                            talk = insertTalk,
                            loadUnreadCount = {
                                talkDao.getUnreadCount()
                            }
                        )

                        insertedTalk = insertTalk.copy()

                        idGenerated
                    } else {
                        0L
                    }
                } catch (e: Throwable) {

                    AppUtils.logException(e)

                    0L
                }
            }

        // Copied into a local val because insertedTalk is a captured var. The event is sent only
        // after the lock is released.
        val addedTalk = insertedTalk

        if (idInserted > 0 && addedTalk != null) {
            talkAddEvent.tryEmit(addedTalk)
        }

        return idInserted
    }

    /**
     * Returns one page of sanitized talks, filtered to favorites when requested. The exact meaning
     * of limit and fromContinue is set by TalkDao.listFromDatabase.
     */
    fun listFromDatabase(
        filterFavorite: Boolean,
        limit: Int,
        fromContinue: Long
    ): List<TalkChat> {
        return withTalkLock {
            val talks =
                talkDao.listFromDatabase(
                    filterFavorite,
                    limit,
                    fromContinue
                ).map { sanitized(it) }

            // Keeps the first talk for each identity key
            val safeTalks =
                if (talks.size < 2) {
                    talks
                } else {
                    talks.distinctBy { talk ->
                        talk.identityKey()
                    }
                }

            // The returned list holds the same instances that were just cached, not copies.
            cacheTalks(safeTalks)

            safeTalks
        }
    }

    /**
     * Unlike listFromDatabase, rows are sanitized and cached without being deduplicated by
     * identity key.
     */
    fun listFromDatabaseClean(lastUpdate: Long): List<TalkChat> {
        return withTalkLock {
            val talks =
                talkDao.listFromDatabaseClean(lastUpdate)
                    .map { sanitized(it) }

            cacheTalks(talks)

            talks
        }
    }

    /**
     * Deletes the ids that TalkDao.findDuplicateIds reports and returns how many rows went. DAO
     * exceptions are not caught here and reach the caller.
     */
    fun removeDuplicates(): Int {
        return withTalkLock {
            val duplicateIds =
                talkDao.findDuplicateIds()

            if (duplicateIds.isEmpty()) {
                return@withTalkLock 0
            }

            val deletedTotal =
                talkDao.deleteByIds(duplicateIds)

            if (deletedTotal > 0) {
                // Deleted rows may be cached under either key, so the whole cache is dropped
                // rather than patched.
                talkMemoryCache.clearAll()
            }

            deletedTotal
        }
    }

    /**
     * This is the common pattern for single-field updates. The DAO write comes first. On success
     * the cached entry is patched, or the talk is reloaded when the cache has none. On failure the
     * cache is rebuilt for this talk and no event is sent.
     */
    fun resetNews(idTalk: String) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                if (talkDao.resetNews(idTalk)) {
                    updatedTalk =
                        (talkMemoryCache.resetNews(idTalk)
                            ?: reloadTalkCache(idTalk))?.copy()
                } else {
                    reloadTalkCache(idTalk)
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    fun search(nickSearch: String?): List<TalkChat> {
        return withTalkLock {
            val talks = mutableListOf<TalkChat>()

            // The cursor is closed by use once read. A null cursor yields an empty list.
            talkDao.search(nickSearch)?.use { c ->
                while (c.moveToNext()) {
                    talks.add(
                        sanitized(
                            talkDao.populateFromCursor(c)
                        )
                    )
                }
            }

            // Keeps the first talk for each identity key
            val safeTalks =
                if (talks.size < 2) {
                    talks
                } else {
                    talks.distinctBy { talk ->
                        talk.identityKey()
                    }
                }

            cacheTalks(safeTalks)

            safeTalks
        }
    }

    /**
     * Applies the resetNews pattern to the allow-images flag.
     */
    fun updateAllowImages(
        idTalk: String,
        value: Boolean
    ) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                if (talkDao.updateAllowImages(idTalk, value)) {
                    updatedTalk =
                        (talkMemoryCache.updateAllowImages(idTalk, value)
                            ?: reloadTalkCache(idTalk))?.copy()
                } else {
                    reloadTalkCache(idTalk)
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    /**
     * Applies the resetNews pattern to the background value.
     */
    fun updateBackground(
        idTalk: String,
        background: String
    ) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                if (talkDao.updateBackground(idTalk, background)) {
                    updatedTalk =
                        (talkMemoryCache.updateBackground(idTalk, background)
                            ?: reloadTalkCache(idTalk))?.copy()
                } else {
                    reloadTalkCache(idTalk)
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    /**
     * The whole sanitized record is written. On success it replaces the cached entry. On failure
     * the cache is rebuilt from the row for the same profile.
     */
    fun updateDetail(talkChat: TalkChat) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                val updatedCopy =
                    sanitized(talkChat)

                if (talkDao.updateDetail(updatedCopy)) {
                    // The cache keeps updatedCopy itself, and the event gets a separate copy.
                    talkMemoryCache.replace(updatedCopy)
                    updatedTalk = updatedCopy.copy()
                } else {
                    reloadTalkByProfile(updatedCopy.idProfile)
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    /**
     * Applies the resetNews pattern to the favorite flag.
     */
    fun updateFavorite(
        idTalk: String,
        favorite: Boolean
    ) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                if (talkDao.updateFavorite(idTalk, favorite)) {
                    updatedTalk =
                        (talkMemoryCache.updateFavorite(idTalk, favorite)
                            ?: reloadTalkCache(idTalk))?.copy()
                } else {
                    reloadTalkCache(idTalk)
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    /**
     * Keyed by profile because the server id is the value being changed. Both the patch and the
     * reload therefore look the talk up by idProfile.
     */
    fun updateIdServer(
        idProfile: String,
        idServer: String
    ) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                if (talkDao.updateIdServer(idProfile, idServer)) {
                    updatedTalk =
                        (talkMemoryCache.updateIdServer(
                            idProfile,
                            idServer
                        ) ?: reloadTalkByProfile(idProfile))?.copy()
                } else {
                    reloadTalkByProfile(idProfile)
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    fun updateIdServerById(
        id: Long,
        idProfile: String,
        idServer: String
    ) {
        // A non-positive row id falls back to the profile-keyed update, for example id 0 for a
        // talk never stored.
        if (id <= 0) {
            updateIdServer(idProfile, idServer)
            return
        }

        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                // The database row is matched by id, but the cache is still patched by idProfile.
                if (talkDao.updateIdServerById(id, idServer)) {
                    updatedTalk =
                        (talkMemoryCache.updateIdServer(
                            idProfile,
                            idServer
                        ) ?: reloadTalkByProfile(idProfile))?.copy()
                } else {
                    reloadTalkByProfile(idProfile)
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    /**
     * Here the cache computes the new state first, with loaders for the unread total and for
     * reloading the talk. Its lastMessageId, lastUpdate time and news are then written to the DAO.
     * If the cache returns null, nothing is written and no event is sent.
     */
    fun updateLastMessage(
        msg: MessageChat?,
        idTalk: String,
        increment: Boolean
    ) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                val cachedUpdatedTalk =
                    talkMemoryCache.updateLastMessage(
                        idTalk = idTalk,
                        message = msg,
                        increaseUnread = increment,
                        loadUnreadCount = {
                            talkDao.getUnreadCount()
                        },
                        reloadTalk = {
                            talkDao.loadFromDatabase(idTalk)
                                ?.let { sanitized(it) }
                        }
                    )

                if (cachedUpdatedTalk != null) {
                    if (
                        talkDao.updateLastMessage(
                            idTalk = idTalk,
                            lastMessageId = cachedUpdatedTalk.lastMessageId,
                            lastUpdateLong = cachedUpdatedTalk.lastUpdate.time,
                            news = cachedUpdatedTalk.news
                        )
                    ) {
                        // The last message is copied as well, so the event's message object
                        // differs from the cached one.
                        updatedTalk =
                            cachedUpdatedTalk.copy(
                                lastMessage = cachedUpdatedTalk.lastMessage?.copy()
                            )
                    } else {
                        // A rejected DAO write discards the cached change by rebuilding the cache
                        // from the database row.
                        reloadTalkCache(idTalk)
                    }
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    /**
     * Neither branch writes to talkDao. The status change is applied to the cached talk only.
     */
    fun updateLastMessageStatus(message: MessageChat) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                val cachedUpdatedTalk =
                    talkMemoryCache.updateLastMessageStatus(
                        idTalk = message.idTalk,
                        message = message
                    )

                if (cachedUpdatedTalk != null) {
                    updatedTalk =
                        cachedUpdatedTalk.copy(
                            lastMessage = cachedUpdatedTalk.lastMessage?.copy()
                        )
                } else {
                    // On a cache miss, the database row is loaded and the status is applied only
                    // if its last message is the same message according to sameMessage.
                    val dbTalk =
                        talkDao.loadFromDatabase(message.idTalk)
                            ?.let { sanitized(it) }

                    if (dbTalk != null) {
                        val cachedLastMessage = dbTalk.lastMessage

                        if (
                            cachedLastMessage != null &&
                            sameMessage(cachedLastMessage, message)
                        ) {
                            // Never move the status backwards
                            if (cachedLastMessage.status.value <= message.status.value) {
                                // Status is replaced only when strictly higher, while the
                                // finished, started and failed flags follow the incoming message
                                // whenever its status is not lower. For example, cached 2 and
                                // incoming 2 updates only the flags; incoming 1 changes nothing
                                // and sends no event.
                                if (cachedLastMessage.status.value < message.status.value) {
                                    cachedLastMessage.status = message.status
                                }

                                cachedLastMessage.isFinished =
                                    message.isFinished

                                cachedLastMessage.isStarted =
                                    message.isStarted

                                cachedLastMessage.isFailed =
                                    message.isFailed

                                val updatedCacheTalk =
                                    dbTalk.copy(
                                        lastMessage = cachedLastMessage.copy()
                                    )

                                talkMemoryCache.cacheTalk(updatedCacheTalk)

                                updatedTalk =
                                    updatedCacheTalk.copy(
                                        lastMessage = updatedCacheTalk.lastMessage?.copy()
                                    )
                            }
                        } else {
                            // A different last message means the update does not apply. The row is
                            // cached as loaded and no event is sent.
                            talkMemoryCache.cacheTalk(dbTalk)
                        }
                    }
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }

    /**
     * Applies the resetNews pattern to the verify-images flag.
     */
    fun updateVerifyImages(
        idTalk: String,
        value: Boolean
    ) {
        var updatedTalk: TalkChat? = null

        withTalkLock {
            try {
                if (talkDao.updateVerifyImages(idTalk, value)) {
                    updatedTalk =
                        (talkMemoryCache.updateVerifyImages(idTalk, value)
                            ?: reloadTalkCache(idTalk))?.copy()
                } else {
                    reloadTalkCache(idTalk)
                }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }

        updatedTalk?.let {
            talkUpdatedEvent.tryEmit(it)
        }
    }
}
