/*
 * Runs the edit-profile screen as one Compose tree fed by the view model's LiveData: user, photos,
 * selected photo indices, evaluation wait, save progress and nickname-check state. Only one value
 * dialog can be open at a time, because the single openDialog field holds its state object, and
 * dialogs() picks what to draw from that object's type. Every dialog result goes to a view-model
 * setter and then clears openDialog. A photo travels from the system picker through onPhotoPicked
 * and the crop screen to onCropResult, which hands the cropped file to addImage. Back presses and
 * the save result both end in finish(), or in a dialog or notice instead.
 */
package com.mivavan.chat.app.ui.profile

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDrinkCatalog
import com.mivavan.chat.app.data.entity.UserEducationCatalog
import com.mivavan.chat.app.data.entity.UserFamilyCatalog
import com.mivavan.chat.app.data.entity.UserFoodCatalog
import com.mivavan.chat.app.data.entity.UserLoveLanguageCatalog
import com.mivavan.chat.app.data.entity.UserOrientationCatalog
import com.mivavan.chat.app.data.entity.UserPersonalityCatalog
import com.mivavan.chat.app.data.entity.UserPetsCatalog
import com.mivavan.chat.app.data.entity.UserRelationshipIntentCatalog
import com.mivavan.chat.app.data.entity.UserSmokeCatalog
import com.mivavan.chat.app.data.entity.UserWorkoutCatalog
import com.mivavan.chat.app.data.entity.UserZodiacCatalog
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.UiNotifier
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.LocaleUtils
import com.mivavan.chat.app.util.ThemeResourceUtil
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.DateFormat
import java.util.Locale

/**
 * Edits the user's own profile. Each row opens its dialog; a picked value changes only the copy
 * held by the view model until the save button sends the whole profile. Photos are picked from
 * the gallery and cropped square before they join the grid. Leaving with unsaved changes asks
 * first.
 */
@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity() {

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes and the
     * edited profile survives rotation, while the Compose flags below do not.
     */
    private val viewModel: EditProfileViewModel by viewModels()

    /** The open dialog: one of the dialog states of this screen, or null. */
    private var openDialog by mutableStateOf<Any?>(null)
    /**
     * These flags and openDialog are plain Compose state in activity fields, not rememberSaveable,
     * so recreating the activity closes whatever dialog was open.
     */
    private var showDiscardDialog by mutableStateOf(false)
    /**
     * Set in onCreate on the first start and by the toolbar rules action; only the dialog's own
     * dismiss clears it.
     */
    private var showRulesDialog by mutableStateOf(false)

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. The callback gets null when the user leaves the picker without
     * choosing.
     */
    private val photoPicker = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> onPhotoPicked(uri) }

    /**
     * Starts the crop screen built in onPhotoPicked; its result, whether success, error or cancel,
     * always reaches onCropResult.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCropResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback takes over every system back press and gesture, so they follow the
        // same unsaved-changes check as the toolbar back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackClick()
            }
        })
        // The photo rules are shown by themselves the first time the screen opens.
        if (savedInstanceState == null && viewModel.shouldShowRules()) {
            // Checking savedInstanceState keeps a recreated activity from showing the rules again.
            // The rules are marked as shown at once, before the user has dismissed them.
            showRulesDialog = true
            viewModel.markRulesShown()
        }
        // Everything drawn afterwards reads the view model through screenContent; onCreate sets no
        // other UI.
        setContent {
            screenContent()
        }
    }

    @Composable
    private fun screenContent() {
        // Only user starts without a value, so it stays null until the view model posts one. The
        // other five have defaults, such as an empty list or Idle, and have a value on the first
        // frame.
        val user by viewModel.user.observeAsState()
        val images by viewModel.images.observeAsState(emptyList())
        val selected by viewModel.selectedImages.observeAsState(emptySet())
        val waitingEval by viewModel.waitingEval.observeAsState(false)
        val saving by viewModel.saving.observeAsState(false)
        val nicknameCheck by viewModel.nicknameCheck.observeAsState(NicknameCheckState.Idle)
        // Each LiveData change recomposes this block. The click lambdas below are rebuilt with the
        // latest user, so a dialog always opens with the value as currently edited, not as last
        // saved.
        EditProfileTheme {
            // Nothing is drawn until the stored user has been loaded.
            val current = user
            // The observed user is a delegated local and cannot be smart-cast, so it is copied
            // into a plain val before the null check.
            if (current != null) {
                // Swapping is offered only when exactly two photos are selected. For example, {0,
                // 3} enables it, while {1} or {0, 2, 4} does not.
                EditProfileRoute(
                    uiState = editProfileUiState(current, images, selected, waitingEval),
                    canSwapPhotos = selected.size == 2,
                    onBackClick = ::onBackClick,
                    onSaveClick = ::onSaveClick,
                    onRulesClick = { showRulesDialog = true },
                    onNicknameClick = { openNicknameDialog(current) },
                    onGenderClick = {
                        openDialog = GenderDialogState(
                            current.userDetail.gender,
                            viewModel.isGenderLocked(),
                            current.userConfig.gdLockedTime,
                        )
                    },
                    onAgeClick = { openDialog = MyAgeDialogState(current.userDetail.age) },
                    onZodiacClick = { openDialog = ZodiacDialogState(current.userDetail.zodiacSign) },
                    onEducationClick = { openDialog = EducationDialogState(current.userDetail.education) },
                    onDrinkClick = { openDialog = DrinkDialogState(current.userDetail.drink) },
                    onSmokeClick = { openDialog = SmokeDialogState(current.userDetail.smoke) },
                    onWorkoutClick = { openDialog = WorkoutDialogState(current.userDetail.workout) },
                    onOrientationClick = { openDialog = OrientationDialogState(current.userDetail.orientation) },
                    onFoodClick = { openDialog = FoodDialogState(current.userDetail.foodPreference) },
                    onPetsClick = { openDialog = PetsDialogState(current.userDetail.pets) },
                    onFamilyClick = { openDialog = FamilyDialogState(current.userDetail.family) },
                    onPersonalityClick = { openDialog = PersonalityDialogState(current.userDetail.personality) },
                    onLoveLanguageClick = { openDialog = LoveLanguageDialogState(current.userDetail.loveLanguage) },
                    onHeightClick = { openDialog = HeightDialogState(current.userDetail.height) },
                    onRelationshipIntentClick = {
                        openDialog = RelationshipIntentDialogState(current.userDetail.relationshipIntent)
                    },
                    onOnlyPhotoChange = viewModel::setOnlyPhotoFilter,
                    onInterestsClick = { openDialog = InterestsDialogState(current.userDetail.interests) },
                    onGenderSearchClick = { openDialog = GenderSearchDialogState(current.userConfig.genderSearch) },
                    onAgeRangeClick = {
                        openDialog = AgeRangeDialogState(current.userConfig.ageFrom, current.userConfig.ageTo)
                    },
                    onLanguageClick = { openLanguageDialog(current) },
                    onRefreshClick = viewModel::refreshEvaluation,
                    onSwapPhotosClick = viewModel::swapSelectedImages,
                    onPhotoClick = { index -> onPhotoClick(index, images) },
                    onPhotoActionClick = { index -> onPhotoActionClick(index, images) },
                )
                // Drawn after the route so that it sits on top of it. The discard, rules and
                // progress dialogs use separate flags and can appear together with a value dialog.
                dialogs(nicknameCheck)
                // Confirming finishes without calling save, so the edits held by the view model
                // are lost together with the activity.
                if (showDiscardDialog) {
                    DiscardChangesDialog(
                        onDismiss = { showDiscardDialog = false },
                        onConfirm = {
                            showDiscardDialog = false
                            finish()
                        },
                    )
                }
                // The rules dialog has only a dismiss action, and it clears the flag.
                if (showRulesDialog) {
                    ProfileRulesDialog(onDismiss = { showRulesDialog = false })
                }
                // Shown for as long as the view model reports saving; the user cannot dismiss it,
                // so the screen is blocked until save ends.
                if (saving) {
                    EditProfileProgressDialog()
                }
            }
        }
    }

    /**
     * Draws the dialog that matches the runtime type of openDialog. Each branch sends the picked
     * value to its view-model setter and then calls close. A null or any unknown object falls to
     * else and draws nothing.
     */
    @Composable
    private fun dialogs(nicknameCheck: NicknameCheckState) {
        // Clearing openDialog removes the dialog from composition and drops its remembered pick,
        // so the next opening starts again from the value in a new state object.
        val close = { openDialog = null }
        // openDialog is read once into a local so that the is-checks can smart-cast it; a mutable
        // property cannot be smart-cast.
        when (val dialog = openDialog) {
            is NicknameDialogData -> NicknameDialog(
                data = dialog,
                checkState = nicknameCheck,
                onNicknameChange = viewModel::resetNicknameCheck,
                onCheck = viewModel::checkNickname,
                onConfirm = { nick ->
                    viewModel.setNickname(nick)
                    close()
                },
                onDismiss = close,
            )
            is GenderDialogState -> GenderDialog(dialog, close) { gender ->
                viewModel.setGender(gender)
                // In this branch and the ones below, the setter runs before close, so the new
                // value is already in the view model when the dialog disappears.
                close()
            }
            is GenderSearchDialogState -> GenderSearchDialog(dialog, close) { selection ->
                viewModel.setGenderSearch(selection)
                // The selection is one of the gender code constants; the "anyone" choice arrives
                // as GENDER_ANY.
                close()
            }
            is MyAgeDialogState -> MyAgeDialog(dialog, close) { age ->
                viewModel.setAge(age)
                // The age arrives already limited to the dialog's wheel range.
                close()
            }
            is AgeRangeDialogState -> AgeRangeDialog(dialog, close) { from, to ->
                viewModel.setAgeRange(from, to)
                // The two ages arrive as the wheels showed them, without ordering. For example, 40
                // and 25 reach setAgeRange as from 40 and to 25.
                close()
            }
            is HeightDialogState -> HeightDialog(dialog, close) { height ->
                viewModel.setHeight(height)
                // The height is either a value from the wheel or 0 from the dialog's clear button;
                // both are passed on unchanged.
                close()
            }
            is LanguageDialogState -> LanguageDialog(dialog, close) { locale ->
                viewModel.setLanguage(locale)
                // Reached only with a locale from the dialog's list. An OK press with no row
                // selected closes the dialog without calling this handler.
                close()
            }
            is InterestsDialogState -> InterestsDialog(dialog, close) { codes ->
                viewModel.setInterests(codes)
                // The codes list is limited by the chips to the interests catalog's MAX_SELECTION
                // and keeps the order in which the codes were picked.
                close()
            }
            is OrientationDialogState -> OrientationDialog(dialog, close) { codes ->
                viewModel.setOrientation(codes)
                // The orientation codes come as a list limited to ORIENTATION_MAX_SELECTION, in
                // the order they were picked.
                close()
            }
            is RelationshipIntentDialogState -> ProfileChoiceDialog(
                title = relationshipIntentDialogTitle(),
                options = UserRelationshipIntentCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setRelationshipIntent(code)
                    close()
                },
                modifier = Modifier.testTag(EditProfileTestTags.RELATIONSHIP_INTENT_DIALOG),
                clearable = false,
            )
            is ZodiacDialogState -> ProfileChoiceDialog(
                title = zodiacDialogTitle(),
                options = UserZodiacCatalog.getOptions().map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setZodiac(code)
                    close()
                },
            )
            is EducationDialogState -> ProfileChoiceDialog(
                title = educationDialogTitle(),
                options = UserEducationCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setEducation(code)
                    close()
                },
            )
            is DrinkDialogState -> ProfileChoiceDialog(
                title = drinkDialogTitle(),
                options = UserDrinkCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setDrink(code)
                    close()
                },
            )
            is SmokeDialogState -> ProfileChoiceDialog(
                title = smokeDialogTitle(),
                options = UserSmokeCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setSmoke(code)
                    close()
                },
            )
            is WorkoutDialogState -> ProfileChoiceDialog(
                title = workoutDialogTitle(),
                options = UserWorkoutCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setWorkout(code)
                    close()
                },
            )
            is FoodDialogState -> ProfileChoiceDialog(
                title = foodDialogTitle(),
                options = UserFoodCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setFood(code)
                    close()
                },
            )
            is PetsDialogState -> ProfileChoiceDialog(
                title = petsDialogTitle(),
                options = UserPetsCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setPets(code)
                    close()
                },
            )
            is FamilyDialogState -> ProfileChoiceDialog(
                title = familyDialogTitle(),
                options = UserFamilyCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setFamily(code)
                    close()
                },
            )
            is PersonalityDialogState -> ProfileChoiceDialog(
                title = personalityDialogTitle(),
                options = UserPersonalityCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setPersonality(code)
                    close()
                },
            )
            is LoveLanguageDialogState -> ProfileChoiceDialog(
                title = loveLanguageDialogTitle(),
                options = UserLoveLanguageCatalog.options.map { it.code to it.labelRes },
                selected = dialog.selected,
                onDismiss = close,
                onSelect = { code ->
                    viewModel.setLoveLanguage(code)
                    close()
                },
            )
            else -> Unit
        }
    }

    private fun openNicknameDialog(user: User) {
        // Clears the view model's earlier check result first. Otherwise an Approved result left
        // from a previous opening would show the OK button before the new text has been checked.
        viewModel.resetNicknameCheck()
        // The original and the current nickname both start from the nickname being edited. The
        // dialog edits only its own copy of the current one.
        openDialog = NicknameDialogData(
            originalNickname = user.userDetail.nick,
            currentNickname = user.userDetail.nick,
            regex = viewModel.nicknameRegex(),
            nickLocked = viewModel.isNicknameLocked(),
            lockTime = user.userConfig.ncLockedTime,
        )
    }

    private fun openLanguageDialog(user: User) {
        // The candidate list is built from the user's stored language code. When that code gives
        // no locale, the device's default language is matched instead.
        val locales = LocaleUtils.languageList(user.userDetail.languageISO)
        val language = LocaleUtils.findLocale(user.userDetail.languageISO)?.language
            ?: Locale.getDefault().language
        // indexOfFirst gives -1 when no listed locale has that language. The dialog then opens
        // with no row selected, and its OK button only closes it.
        openDialog = LanguageDialogState(
            locales = locales,
            selectedIndex = locales.indexOfFirst { it.language.equals(language, ignoreCase = true) },
        )
    }

    /** A filled slot is selected for swapping; an empty one picks a new photo. */
    private fun onPhotoClick(index: Int, images: List<ImageProfile>) {
        // A photo fills each slot up to the last index, and the slots after it are empty. For
        // example, with three photos, slots 0 to 2 toggle selection, and slot 3 or later opens the
        // picker.
        if (index in images.indices) {
            viewModel.toggleImageSelection(index)
        } else {
            pickPhoto()
        }
    }

    /** The slot's button removes its photo, or on an empty slot adds one. */
    private fun onPhotoActionClick(index: Int, images: List<ImageProfile>) {
        // The same index test as onPhotoClick decides between removing a photo and adding one.
        if (index in images.indices) {
            viewModel.removeImage(index)
        } else {
            pickPhoto()
        }
    }

    private fun pickPhoto() {
        // Returns without any feedback when the view model forbids editing photos, for example
        // while photo editing is blocked.
        if (!viewModel.canEditImages()) return
        // Limits the system picker to images, so videos cannot be chosen.
        photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /** Crops the picked photo square into a file of its own, kept until it has been uploaded. */
    private fun onPhotoPicked(uri: Uri?) {
        // A null URI means the picker was closed without a choice, so no crop starts.
        if (uri == null) return
        try {
            // Each crop goes to its own file under filesDir, named with the current time in
            // milliseconds, so an earlier crop waiting for upload is not overwritten.
            val target = File(filesDir, "profile_crop_${System.currentTimeMillis()}.jpg")
            // Colours the crop screen's toolbar and its icons to match the app theme.
            val options = UCrop.Options().apply {
                setToolbarColor(ThemeResourceUtil.getColorToolbar(applicationContext))
                setToolbarWidgetColor(RandoChatTheme.toolbarWidgetColorInt())
            }
            // A 1:1 aspect ratio forces a square crop, and the result is written to the target
            // file's URI.
            val intent = UCrop.of(uri, Uri.fromFile(target))
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .getIntent(this)
            cropLauncher.launch(intent)
        } catch (e: Exception) {
            // Any failure while building or launching the crop is only logged; the user sees no
            // notice, and no photo is added.
            AppUtils.logException(e)
        }
    }

    private fun onCropResult(result: ActivityResult) {
        // A result without data, such as a cancelled crop, is ignored, and so is any result code
        // other than the two handled below.
        val data = result.data ?: return
        when (result.resultCode) {
            // The output URI points at the target file from onPhotoPicked. If the crop returns no
            // URI, nothing is added.
            RESULT_OK -> UCrop.getOutput(data)?.let { viewModel.addImage(it) }
            UCrop.RESULT_ERROR -> {
                val error = UCrop.getError(data)
                // The message falls back to "crop" when the error has no text or is missing.
                Log.e(TAG, error?.localizedMessage ?: "crop", error)
                UiNotifier.show(R.string.error)
            }
        }
    }

    private fun onBackClick() {
        // Asks before leaving only when the view model reports changes; otherwise back closes the
        // screen at once.
        if (viewModel.hasChanges()) {
            showDiscardDialog = true
        } else {
            finish()
        }
    }

    /** Saves and closes the screen; a failed save keeps it open with a notice. */
    private fun onSaveClick() {
        // The progress dialog follows the view model's saving flag while the callback is pending.
        // The callback's Boolean decides between closing the screen and showing the error notice.
        viewModel.save { saved ->
            if (saved) {
                finish()
            } else {
                UiNotifier.show(R.string.error)
            }
        }
    }

    private companion object {
        /**
         * Log tag for crop errors in this activity.
         */
        const val TAG = "EditProfile"
    }
}

/**
 * The screen state for [user] as edited, with every value turned into the text its row shows.
 */
@Composable
private fun editProfileUiState(
    user: User,
    images: List<ImageProfile>,
    selected: Set<Int>,
    waitingEval: Boolean,
): EditProfileUiState {
    val detail = user.userDetail
    val config = user.userConfig
    // Blocked photo editing is decided from the config by a static check in the view model.
    val editBlocked = EditProfileViewModel.isEditImageBlocked(config)
    val blockedTime = config.editImageBlockedTime
    // The message needs both the block and a known end time. A block with a null time leaves the
    // message null, so the photos stay visible but cannot be edited.
    val blockedMessage = if (editBlocked && blockedTime != null) {
        // The date and time are formatted with the JVM's default locale and style, not with the
        // Android user setting.
        stringResource(R.string.blocked_until, DateFormat.getDateTimeInstance().format(blockedTime))
    } else {
        null
    }
    // An unknown language code gives null, so the language row shows an empty string.
    val language = LocaleUtils.findLocale(detail.languageISO)
    // Orientation codes are normalized first, and codes that the catalog lookup does not resolve
    // are dropped. If none are left, the row shows the placeholder.
    val orientation = UserOrientationCatalog.normalize(detail.orientation)
        .mapNotNull { UserOrientationCatalog.findByCode(it) }
        .map { stringResource(it.labelRes) }
    // Any gender other than GENDER_MALE, compared without case, shows the woman icon. For gender
    // search, "H" shows only male, "M" shows only female, and "O" or any other value shows both.
    return EditProfileUiState(
        nickname = detail.nick,
        age = detail.age,
        ageRangeText = "${config.ageFrom} - ${config.ageTo}",
        genderIconRes = if (detail.gender.equals(GENDER_MALE, ignoreCase = true)) R.drawable.ic_man else R.drawable.ic_woman,
        genderSearchUiState = GenderSearchUiState(
            showMale = !config.genderSearch.equals(GENDER_FEMALE, ignoreCase = true),
            showFemale = !config.genderSearch.equals(GENDER_MALE, ignoreCase = true),
        ),
        languageText = language?.let { AppUtils.capitalize(it.getDisplayLanguage(it)) }.orEmpty(),
        zodiacText = optionText(UserZodiacCatalog.findByCode(detail.zodiacSign)?.labelRes, R.string.zodiac_placeholder),
        educationText = optionText(UserEducationCatalog.findByCode(detail.education)?.labelRes, R.string.education_placeholder),
        drinkText = optionText(UserDrinkCatalog.findByCode(detail.drink)?.labelRes, R.string.drink_placeholder),
        smokeText = optionText(UserSmokeCatalog.findByCode(detail.smoke)?.labelRes, R.string.smoke_placeholder),
        workoutText = optionText(UserWorkoutCatalog.findByCode(detail.workout)?.labelRes, R.string.workout_placeholder),
        foodText = optionText(UserFoodCatalog.findByCode(detail.foodPreference)?.labelRes, R.string.food_placeholder),
        petsText = optionText(UserPetsCatalog.findByCode(detail.pets)?.labelRes, R.string.pets_placeholder),
        familyText = optionText(UserFamilyCatalog.findByCode(detail.family)?.labelRes, R.string.family_placeholder),
        personalityText = optionText(
            UserPersonalityCatalog.findByCode(detail.personality)?.labelRes,
            R.string.personality_placeholder,
        ),
        loveLanguageText = optionText(
            UserLoveLanguageCatalog.findByCode(detail.loveLanguage)?.labelRes,
            R.string.love_language_placeholder,
        ),
        orientationText = orientation.joinToString(", ").ifEmpty { stringResource(R.string.orientation_placeholder) },
        relationshipIntentText = optionText(
            UserRelationshipIntentCatalog.findByCode(detail.relationshipIntent)?.labelRes,
            R.string.relationship_intent_placeholder,
        ),
        heightText = if (detail.height in MIN_HEIGHT_CM..MAX_HEIGHT_CM) {
            // A height inside the range, such as 175, is shown as a centimetre value.
            stringResource(R.string.profile_height_value_cm, detail.height)
        } else {
            // Any height outside the range, including the 0 sent by the dialog's clear button,
            // shows the placeholder.
            stringResource(R.string.profile_height_placeholder)
        },
        isOnlyPhotoFilterEnabled = config.onlyPhotoFilter,
        canToggleOnlyPhotoFilter = images.isNotEmpty(),
        interests = detail.interests,
        showLanguageRow = LocaleUtils.containsUserLanguage(),
        blockedMessage = blockedMessage,
        showWaitingEval = waitingEval,
        isProfileImagesVisible = blockedMessage == null,
        profileImages = images,
        selectedIndices = selected,
        isProfileImagesEditable = !editBlocked,
    )
}

/**
 * When the catalog lookup gives null, the row shows the field's placeholder instead of a label.
 */
@Composable
private fun optionText(labelRes: Int?, placeholderRes: Int): String =
    stringResource(labelRes ?: placeholderRes)
