package com.mivavan.chat.app.ui.profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.chat.app.data.entity.CheckNickname
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserConfig
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.data.entity.UserOrientationCatalog
import com.mivavan.chat.app.util.BlackListWords
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the profile being edited: a copy of the stored user, changed field by field, and its
 * photos. Nothing reaches the server until [save], which stores the user as one profile update and
 * starts the upload of newly picked photos.
 */
class EditProfileViewModel @Inject constructor(
    private val dependencies: EditProfileDependencies,
    private val dispatchers: AppDispatchers,
) : ViewModel() {
    /** The user as loaded, to tell whether anything was changed. */
    private var original: User? = null
    private var originalImages: List<ImageProfile> = emptyList()

    /** The edited copy; every change replaces it with a new object. Null until loaded. */
    private val _user = MutableLiveData<User?>(null)
    val user: LiveData<User?> = _user

    /** The photos in slot order, at most [MAX_IMAGES]. */
    private val _images = MutableLiveData<List<ImageProfile>>(emptyList())
    val images: LiveData<List<ImageProfile>> = _images

    /** Slots picked for swapping, at most two. */
    private val _selectedImages = MutableLiveData<Set<Int>>(emptySet())
    val selectedImages: LiveData<Set<Int>> = _selectedImages

    private val _waitingEval = MutableLiveData(false)
    val waitingEval: LiveData<Boolean> = _waitingEval

    private val _nicknameCheck = MutableLiveData(NicknameCheckState.Idle)
    val nicknameCheck: LiveData<NicknameCheckState> = _nicknameCheck

    private val _saving = MutableLiveData(false)
    val saving: LiveData<Boolean> = _saving

    /** The nickname last sent for checking, matched against the server's answer. */
    private var pendingNickname: String? = null

    init {
        load()
        viewModelScope.launch {
            dependencies.checkNicknameEvents
                .catch { dependencies.logException(it) }
                .collect { onNicknameChecked(it) }
        }
        viewModelScope.launch {
            // A new config may lift or set a lock, so the stored user is read again.
            dependencies.configUpdates
                .catch { dependencies.logException(it) }
                .collect { refreshEvaluation() }
        }
    }

    /**
     * Loads the stored user. Photos still waiting for upload are shown instead of the stored ones,
     * so a save made offline is seen again on reopening.
     */
    private fun load() {
        viewModelScope.launch {
            val loaded = withContext(dispatchers.io) {
                try {
                    val user = dependencies.localUser().clone()
                    val pending = dependencies.imagesPendingUpload()
                    val images = pending.ifEmpty { user.userDetail?.images.orEmpty() }
                    Triple(user, images.take(MAX_IMAGES), isWaitingEval(user))
                } catch (e: Exception) {
                    dependencies.logException(e)
                    null
                }
            } ?: return@launch
            original = loaded.first
            originalImages = loaded.second
            _user.value = loaded.first.clone()
            _images.value = loaded.second
            _waitingEval.value = loaded.third
        }
    }

    private fun isWaitingEval(user: User): Boolean =
        dependencies.imagesWaitingEval().isNotEmpty() ||
            user.userDetail?.images.orEmpty().any { it.isNeedEval }

    /** Reads the evaluation state of the photos again from the user the server sent last. */
    fun refreshEvaluation() {
        viewModelScope.launch {
            _waitingEval.value = withContext(dispatchers.io) {
                try {
                    isWaitingEval(dependencies.currentUser())
                } catch (e: Exception) {
                    dependencies.logException(e)
                    _waitingEval.value == true
                }
            }
        }
    }

    private fun updateDetail(transform: (UserDetail) -> UserDetail) {
        val current = _user.value ?: return
        _user.value = copyUser(current, transform(current.userDetail), current.userConfig)
    }

    private fun updateConfig(transform: (UserConfig) -> UserConfig) {
        val current = _user.value ?: return
        _user.value = copyUser(current, current.userDetail, transform(current.userConfig))
    }

    private fun copyUser(from: User, detail: UserDetail, config: UserConfig): User =
        User().apply {
            id = from.id
            userDetail = detail
            userConfig = config
        }

    fun setNickname(nick: String) = updateDetail { it.copy(nick = nick) }

    /** Ignored while the gender is locked. */
    fun setGender(gender: String) {
        if (isGenderLocked()) return
        updateDetail { it.copy(gender = gender) }
    }

    fun setAge(age: Int) = updateDetail { it.copy(age = age) }

    fun setGenderSearch(genderSearch: String) = updateConfig { it.copy(genderSearch = genderSearch) }

    /** Stores the two ages in order, whichever order they were picked in. */
    fun setAgeRange(from: Int, to: Int) =
        updateConfig { it.copy(ageFrom = minOf(from, to), ageTo = maxOf(from, to)) }

    fun setOnlyPhotoFilter(enabled: Boolean) = updateConfig { it.copy(onlyPhotoFilter = enabled) }

    /** Keeps the language in the forms the server reads: name, code, Locale.toString and country. */
    fun setLanguage(locale: Locale) = updateDetail {
        it.copy(
            language = locale.getDisplayLanguage(locale),
            languageCode = locale.language,
            languageISO = locale.toString(),
            country = locale.country,
        )
    }

    fun setInterests(interests: List<Int>) = updateDetail { it.copy(interests = interests) }

    fun setRelationshipIntent(code: Int) = updateDetail { it.copy(relationshipIntent = code) }

    fun setZodiac(code: Int) = updateDetail { it.copy(zodiacSign = code) }

    fun setHeight(height: Int) = updateDetail { it.copy(height = height) }

    fun setEducation(code: Int) = updateDetail { it.copy(education = code) }

    fun setDrink(code: Int) = updateDetail { it.copy(drink = code) }

    fun setSmoke(code: Int) = updateDetail { it.copy(smoke = code) }

    fun setWorkout(code: Int) = updateDetail { it.copy(workout = code) }

    /** At most [ORIENTATION_MAX_SELECTION] codes are kept, in catalog order. */
    fun setOrientation(codes: List<Int>) = updateDetail {
        it.copy(orientation = UserOrientationCatalog.normalize(codes).take(ORIENTATION_MAX_SELECTION))
    }

    fun setFood(code: Int) = updateDetail { it.copy(foodPreference = code) }

    fun setPets(code: Int) = updateDetail { it.copy(pets = code) }

    fun setFamily(code: Int) = updateDetail { it.copy(family = code) }

    fun setPersonality(code: Int) = updateDetail { it.copy(personality = code) }

    fun setLoveLanguage(code: Int) = updateDetail { it.copy(loveLanguage = code) }

    /** False while the server has blocked editing the photos. */
    fun canEditImages(): Boolean = !isEditImageBlocked(_user.value?.userConfig)

    fun isGenderLocked(): Boolean {
        val config = _user.value?.userConfig ?: return false
        return isLocked(config.isGdLocked, config.gdLockedTime)
    }

    fun isNicknameLocked(): Boolean {
        val config = _user.value?.userConfig ?: return false
        return isLocked(config.isNcLocked, config.ncLockedTime)
    }

    /** The pattern a nickname must match, if the server sent one. */
    fun nicknameRegex(): String? = dependencies.getConfig(CONFIG_NICK_REGEX)?.takeIf { it.isNotBlank() }

    /**
     * Adds a picked photo at the end, as a local file still to be uploaded. Refused while editing
     * photos is blocked or all slots are taken.
     */
    fun addImage(localFile: Uri): Boolean {
        val current = _images.value.orEmpty()
        if (!canEditImages() || current.size >= MAX_IMAGES) return false
        val image = ImageProfile(null, null, null, null, false, current.size, false, true, localFile)
        _images.value = current + image
        _selectedImages.value = emptySet()
        return true
    }

    fun removeImage(index: Int) {
        val current = _images.value.orEmpty()
        if (!canEditImages() || index !in current.indices) return
        _images.value = current.filterIndexed { i, _ -> i != index }
        _selectedImages.value = emptySet()
        if (_images.value.isNullOrEmpty()) setOnlyPhotoFilter(false)
    }

    /** Selects a filled slot for swapping, or clears it; a third pick drops the oldest. */
    fun toggleImageSelection(index: Int) {
        if (!canEditImages() || index !in _images.value.orEmpty().indices) return
        val current = _selectedImages.value.orEmpty()
        _selectedImages.value = when {
            index in current -> current - index
            current.size >= 2 -> setOf(current.last(), index)
            else -> current + index
        }
    }

    /** Swaps the two selected photos, so the first slot decides the main profile photo. */
    fun swapSelectedImages() {
        val selected = _selectedImages.value.orEmpty().toList()
        val current = _images.value.orEmpty().toMutableList()
        if (selected.size != 2 || selected.any { it !in current.indices }) return
        val first = current[selected[0]]
        current[selected[0]] = current[selected[1]]
        current[selected[1]] = first
        _images.value = current
        _selectedImages.value = emptySet()
    }

    /**
     * Checks the nickname: an empty, listed or overlong-number nickname, or one that does not
     * match the server's pattern, is refused here; the unchanged nickname is approved at once;
     * anything else is sent to the server, whose answer arrives through [nicknameCheck].
     */
    fun checkNickname(nickname: String) {
        val nick = nickname.trim()
        val originalNick = original?.userDetail?.nick.orEmpty()
        val regex = nicknameRegex()
        pendingNickname = null
        _nicknameCheck.value = when {
            isNicknameLocked() -> NicknameCheckState.Locked
            nick.isEmpty() -> NicknameCheckState.Rejected
            BlackListWords.contains(nick) || nick.count(Char::isDigit) >= MAX_NICK_DIGITS ->
                NicknameCheckState.Rejected
            regex != null && !runCatching { Regex(regex).matches(nick) }.getOrDefault(true) ->
                NicknameCheckState.Rejected
            nick == originalNick -> NicknameCheckState.Approved
            else -> {
                pendingNickname = nick
                try {
                    dependencies.sendCheckNickname(CheckNickname(nickname = nick))
                    NicknameCheckState.Loading
                } catch (e: Exception) {
                    dependencies.logException(e)
                    pendingNickname = null
                    NicknameCheckState.Idle
                }
            }
        }
    }

    fun resetNicknameCheck() {
        pendingNickname = null
        _nicknameCheck.value = NicknameCheckState.Idle
    }

    private fun onNicknameChecked(result: CheckNickname) {
        if (pendingNickname == null || !result.nickname.equals(pendingNickname, ignoreCase = true)) return
        pendingNickname = null
        _nicknameCheck.value = if (result.approved) NicknameCheckState.Approved else NicknameCheckState.Rejected
    }

    /** True when a field or the photos differ from what was loaded. */
    fun hasChanges(): Boolean {
        val loaded = original ?: return false
        val edited = _user.value ?: return false
        return loaded.userDetail != edited.userDetail ||
            loaded.userConfig != edited.userConfig ||
            imagesChanged(_images.value.orEmpty())
    }

    private fun imagesChanged(images: List<ImageProfile>): Boolean {
        if (images.size != originalImages.size) return true
        return images.indices.any { i ->
            images[i].isNeedUpload || images[i].img != originalImages[i].img
        }
    }

    /** True the first time the screen opens, so the photo rules are shown once. */
    fun shouldShowRules(): Boolean = dependencies.getConfigOrDefault(CONFIG_TERMS, "").isEmpty()

    fun markRulesShown() {
        viewModelScope.launch(dispatchers.io) {
            try {
                dependencies.upsertConfig(CONFIG_TERMS, "ok")
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    /**
     * Stores the edited user and sends it as one profile update, then drops the current search.
     * Photos already on the server are saved in their new order at once; when a new photo has to
     * be uploaded, the whole list is kept in "images_temp" and the upload started, and the user's
     * photos change only once the upload succeeds (it is retried from "images_temp" after a
     * reconnect). [onDone] runs on the main thread with false when the save failed.
     */
    fun save(onDone: (Boolean) -> Unit) {
        val edited = _user.value ?: return
        val images = _images.value.orEmpty()
        if (_saving.value == true) return
        _saving.value = true
        viewModelScope.launch {
            val saved = withContext(dispatchers.io) {
                try {
                    persist(edited.clone(), images)
                    true
                } catch (e: Exception) {
                    dependencies.logException(e)
                    false
                }
            }
            _saving.value = false
            onDone(saved)
        }
    }

    private fun persist(user: User, images: List<ImageProfile>) {
        val needUpload = images.any { it.isNeedUpload }
        when {
            images.isEmpty() -> {
                user.userDetail.images = emptyList()
                user.userConfig.onlyPhotoFilter = false
                dependencies.upsertConfig(CONFIG_IMAGES_TEMP, "")
            }
            needUpload -> {
                dependencies.upsertConfig(CONFIG_IMAGES_TEMP, dependencies.toJson(images))
                user.userConfig.isUploading = true
            }
            else -> {
                user.userDetail.images = images.mapIndexed { index, image ->
                    ImageProfile(image.img, image.thumb, image.md5, image.md5Path, image.isNeedEval, index)
                }
                dependencies.upsertConfig(CONFIG_IMAGES_TEMP, "")
            }
        }
        dependencies.updateUser(user)
        dependencies.resetSearch()
        dependencies.verifyAppBanned()
        if (needUpload) {
            dependencies.enqueueProfileUpload(
                images,
                dependencies.userId(),
                { uploaded ->
                    val current = dependencies.currentUser()
                    current.userDetail.images = uploaded
                    current.userConfig.isUploading = false
                    dependencies.updateUser(current)
                    dependencies.upsertConfig(CONFIG_IMAGES_TEMP, "")
                },
                { error -> dependencies.logException(error) },
            )
        }
    }

    companion object {
        const val MAX_IMAGES = 6
        private const val MAX_NICK_DIGITS = 8
        private const val CONFIG_IMAGES_TEMP = "images_temp"
        private const val CONFIG_TERMS = "terms"
        private const val CONFIG_NICK_REGEX = "nick_regex"

        /** A lock holds while its flag is set and its end time, if any, lies ahead. */
        internal fun isLocked(locked: Boolean, until: Date?): Boolean =
            locked && (until == null || until.after(Date()))

        /** Editing photos is blocked while the server's flag is set and its time, if any, lies ahead. */
        internal fun isEditImageBlocked(config: UserConfig?): Boolean =
            config != null && isLocked(config.isEditImageBlocked, config.editImageBlockedTime)
    }
}
