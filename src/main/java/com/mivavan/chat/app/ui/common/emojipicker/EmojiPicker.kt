/*
 * Shows an emoji picker panel in Compose: a scrollable grid of emojis, an optional skin-tone strip
 * below it, and a bottom bar with category buttons, backspace and close. EmojiPicker keeps the
 * selected category, the history list and the open skin-tone options as remembered state. Tapping
 * an emoji clears the tone strip, records the emoji through EmojiHistoryStore and passes it to
 * onEmojiSelected. Each list is first filtered to the emojis that EmojiCompat (once loaded) or the
 * system font can draw, and it is filtered again when EmojiCompat's load state changes. Skin-tone
 * variants are grouped under their base emoji by a key that drops tone modifiers and variation
 * selectors, and a long-press opens them.
 */
package com.mivavan.chat.app.ui.common.emojipicker

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.emoji2.text.EmojiCompat

/**
 * A round 42dp tab showing a category icon; a primaryContainer fill marks the selected category
 * and a transparent one marks the rest.
 */
@Composable
internal fun EmojiCategoryButton(
    icon: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.size(42.dp).clip(RoundedCornerShape(50))
            .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
            .clickable(onClick = onClick).padding(6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = icon,
            style = TextStyle(
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
    }
}

@Composable
fun EmojiPicker(
    onEmojiSelected: (String) -> Unit,
    onBackspace: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Pseudo-category that shows the recently used emojis.
    val historyCategory = remember { EmojiCategory("🕘", emptyList()) }

    // Starts on the first catalog category, so the catalog needs at least one category, because
    // first() throws on an empty list.
    var selectedCategory by remember { mutableStateOf(EmojiCatalog.categories.first()) }

    // Null hides the skin-tone strip; a non-null value holds the variants of the emoji that was
    // long-pressed.
    var skinToneOptions by remember { mutableStateOf<List<String>?>(null) }

    // Starts from the cached history so the first frame can already show it; later the load effect
    // and every sendEmoji call replace it.
    var historyEmojis by remember { mutableStateOf(EmojiHistoryStore.cached()) }

    val emojiGridState = rememberLazyGridState()

    val categoryListState = rememberLazyListState()

    // The history tab is added at the end only when history is not empty; keying on historyEmojis
    // rebuilds the list when the first emoji is recorded.
    val categories = remember(historyEmojis) {
        if (historyEmojis.isEmpty()) {
            EmojiCatalog.categories
        } else {
            EmojiCatalog.categories + listOf(historyCategory)
        }
    }
    // derivedStateOf makes reads recompose only when this boolean flips, not on every scroll
    // frame. For example, with 10 categories and items 0 to 6 visible, 6 < 9 gives true.
    val canScrollRight by remember {
        derivedStateOf {
            val layoutInfo = categoryListState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem != null && lastVisibleItem.index < layoutInfo.totalItemsCount - 1
        }
    }
    // History entries are shown as recorded without grouping, so a toned emoji from history gets
    // its own cell; catalog categories fold their variants.
    val displayedEmojis = rememberRenderableEmojiEntries(
        emojis = if (selectedCategory == historyCategory) historyEmojis else selectedCategory.emojis,
        groupVariants = selectedCategory != historyCategory,
    )
    val background = MaterialTheme.colorScheme.surface

    // Clears the tone strip, stores the emoji and takes the returned list as the new history
    // before calling the caller's callback, so the history tab reflects the pick at once.
    fun sendEmoji(emoji: String) {
        skinToneOptions = null
        historyEmojis = EmojiHistoryStore.record(context, emoji)
        onEmojiSelected(emoji)
    }

    // Load persisted history the first time the panel opens.
    LaunchedEffect(context) {
        // Keyed on context, so it loads once per context and overwrites the cached list with the
        // stored history.
        historyEmojis = EmojiHistoryStore.load(context)
    }

    // Returns the category row to its start on first composition and whenever the first category's
    // icon changes.
    LaunchedEffect(categories.firstOrNull()?.icon) {
        categoryListState.scrollToItem(0)
    }

    // Each category switch brings the grid back to its top row.
    LaunchedEffect(selectedCategory) {
        emojiGridState.scrollToItem(0)
    }

    Column(
        modifier = modifier.fillMaxSize().background(background),
    ) {
        // Adaptive(42.dp) matches the 42dp item size, so the column count is the width divided by
        // 42dp; for example, 360dp minus 16dp of padding leaves 344dp, which gives 8 columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(42.dp),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp),
            state = emojiGridState,
        ) {
            // A long-press opens the strip only for entries with variants; on others it does
            // nothing.
            items(displayedEmojis) { entry ->
                EmojiPickerItem(
                    emoji = entry.value,
                    showLongPressHint = entry.skinToneVariants.isNotEmpty(),
                    onClick = { sendEmoji(entry.value) },
                    onLongClick = {
                        if (entry.skinToneVariants.isNotEmpty()) skinToneOptions = entry.skinToneVariants
                    },
                )
            }
        }

        // Skin-tone selector — only shown when a long-press is active.
        skinToneOptions?.let { tones ->
            SkinToneSelector(
                tones = tones,
                onSelect = ::sendEmoji,
                onCancel = { skinToneOptions = null },
            )
        }

        // Category row and action buttons.
        Surface(
            color = background,
            tonalElevation = 2.dp,
            shadowElevation = 2.dp,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = categoryListState,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Items are keyed by icon, so icons must be unique across categories,
                        // because a lazy list rejects duplicate keys. Picking a category also
                        // closes any open tone strip.
                        items(categories, key = { category -> category.icon }) { category ->
                            EmojiCategoryButton(
                                icon = category.icon,
                                selected = selectedCategory == category,
                                onClick = {
                                    selectedCategory = category
                                    skinToneOptions = null
                                },
                            )
                        }
                    }

                    // Drawn over the end of the LazyRow inside the same Box, so it partly covers
                    // the last visible button.
                    if (canScrollRight)
                        // Hint that more categories are off-screen.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterEnd).alpha(0.45f).size(20.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                }

                IconButton(onClick = onBackspace) { Text(text = "⌫") }
                IconButton(onClick = onClose) { Text(text = "✕") }
            }
        }
    }
}

/**
 * A 42dp round emoji cell; if onLongClick is null, combinedClickable sets up no long-press action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun EmojiPickerItem(
    emoji: String,
    showLongPressHint: Boolean = false,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .size(42.dp)
            .clip(RoundedCornerShape(50))
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = emoji,
            style = TextStyle(
                fontSize = 28.sp,
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
        // The corner triangle marks cells whose long-press opens skin-tone variants.
        if (showLongPressHint)
            LongPressHint(Modifier.align(Alignment.BottomEnd))
    }
}

@Composable
private fun LongPressHint(modifier: Modifier = Modifier) {
    val tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f)

    Canvas(
        modifier = modifier
            .padding(end = 4.dp, bottom = 4.dp)
            .size(6.dp),
    ) {
        // Small triangle in the bottom-end corner.
        val hintPath = Path().apply {
            // The points go top-end, bottom-end, bottom-start, which draws a right triangle whose
            // right angle sits in the bottom-end corner of the 6dp canvas.
            moveTo(size.width, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
        drawPath(hintPath, tint)
    }
}

// ---------------------------------------------------------------------------
// Skin-tone selector
// ---------------------------------------------------------------------------

@Composable
private fun SkinToneSelector(
    tones: List<String>,
    onSelect: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // A strip of tone variants: tapping one sends it through onSelect, and the close button only
    // calls onCancel without sending anything.
    Surface(
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 3.dp,
        shadowElevation = 3.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LazyRow(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The index is not used; each tone becomes a tappable cell with no long-press.
                itemsIndexed(tones) { _, tone ->
                    EmojiPickerItem(
                        emoji = tone,
                        onClick = { onSelect(tone) },
                    )
                }
            }
            IconButton(onClick = onCancel) {
                Text(text = "✕")
            }
        }
    }
}

@Composable
private fun rememberEmojiCompatLoadState(): Int {
    // If EmojiCompat is not configured, the state starts as failed so callers fall back to
    // checking the system font.
    val loadState = remember {
        mutableIntStateOf(
            if (EmojiCompat.isConfigured()) EmojiCompat.get().loadState
            else EmojiCompat.LOAD_STATE_FAILED
        )
    }

    // Runs once for this composition. It reads the load state again, since loading may have
    // finished between remember and this effect.
    DisposableEffect(Unit) {
        if (!EmojiCompat.isConfigured()) {
            return@DisposableEffect onDispose { }
        }

        val emojiCompat = EmojiCompat.get()
        loadState.intValue = emojiCompat.loadState

        // Both callbacks write to the state, which triggers recomposition and another
        // renderability pass with the new load state.
        val callback = object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                loadState.intValue = EmojiCompat.get().loadState
            }

            override fun onFailed(throwable: Throwable?) {
                loadState.intValue = EmojiCompat.LOAD_STATE_FAILED
            }
        }

        emojiCompat.registerInitCallback(callback)
        // Unregistering on dispose keeps the callback from outliving the composable.
        onDispose {
            emojiCompat.unregisterInitCallback(callback)
        }
    }

    return loadState.intValue
}

@Composable
private fun rememberRenderableEmojiEntries(
    emojis: List<String>,
    groupVariants: Boolean,
): List<EmojiEntry> {
    val emojiCompatLoadState = rememberEmojiCompatLoadState()
    // A single Paint at 64f text size is reused for every hasGlyph check.
    val systemEmojiPaint = remember {
        Paint().apply { textSize = SYSTEM_EMOJI_GLYPH_CHECK_TEXT_SIZE }
    }
    // Including the load state in the keys makes the list rebuild when EmojiCompat finishes
    // loading, so the check switches from the system font to EmojiCompat.
    return remember(
        emojis,
        groupVariants,
        emojiCompatLoadState,
        systemEmojiPaint,
    ) {
        val renderableEmojis = emojis.filter { emoji ->
            isEmojiRenderable(
                emoji = emoji,
                emojiCompatLoadState = emojiCompatLoadState,
                systemEmojiPaint = systemEmojiPaint,
            )
        }
        // distinct() removes repeats so each emoji gets only one cell.
        if (!groupVariants) renderableEmojis.distinct().map { emoji -> EmojiEntry(emoji, emptyList()) }
        else {
            buildEmojiEntries(renderableEmojis)
        }
    }
}

/**
 * Uses EmojiCompat's match result only after it has loaded successfully, and requires
 * EMOJI_SUPPORTED; otherwise it asks the system font through Paint.hasGlyph. Int.MAX_VALUE is
 * passed as the metadata version.
 */
private fun isEmojiRenderable(
    emoji: String,
    emojiCompatLoadState: Int,
    systemEmojiPaint: Paint,
): Boolean =
    if (emojiCompatLoadState == EmojiCompat.LOAD_STATE_SUCCEEDED && EmojiCompat.isConfigured()) {
        EmojiCompat.get().getEmojiMatch(emoji, Int.MAX_VALUE) == EmojiCompat.EMOJI_SUPPORTED
    } else {
        systemEmojiPaint.hasGlyph(emoji)
    }

/**
 * @return one [EmojiEntry] per base emoji.  Skin-tone variants are grouped under
 * the base emoji and accessible via long-press.
 */
private fun buildEmojiEntries(emojis: List<String>): List<EmojiEntry> =
    emojis
        .groupBy { emoji -> emoji.emojiVariantGroupKey() }
        .values
        .map { variants ->
            val base = variants.firstOrNull { !it.containsSkinToneModifier() }
                ?: variants.first()
            // groupBy keeps the order in which groups first appear. For U+1F44D, U+1F44D U+1F3FB
            // and U+1F44D U+1F3FD, all three share the key U+1F44D, so the base is U+1F44D and the
            // two toned forms become its variants. If a group has only toned forms, the first one
            // becomes the base.
            EmojiEntry(base, variants.filter { it != base && it.containsSkinToneModifier() }.distinct())
        }

// U+1F3FB–U+1F3FF are the five skin-tone modifier codepoints
private const val SKIN_TONE_MODIFIER_START = 0x1F3FB
/**
 * Both ranges are inclusive and are compared against whole code points, not UTF-16 chars.
 */
private const val SKIN_TONE_MODIFIER_END = 0x1F3FF
/**
 * Variation selectors are dropped from group keys, so a form with U+FE0F and one without it fall
 * into the same group.
 */
private const val VARIATION_SELECTOR_START = 0xFE00
private const val VARIATION_SELECTOR_END = 0xFE0F

// Text size used when probing the system font for emoji glyphs.
private const val SYSTEM_EMOJI_GLYPH_CHECK_TEXT_SIZE = 64f
/**
 * A handshake with one tone per hand, such as U+1FAF1 U+1F3FB ZWJ U+1FAF2 U+1F3FF, loses its tones
 * and becomes the mixed key; it is then mapped to this key so it groups with the plain handshake.
 */
private const val HANDSHAKE_GROUP_KEY = "🤝" // Handshake
private const val MIXED_HANDSHAKE_GROUP_KEY = "🫱\u200D🫲" // Rightwards Hand + Leftwards Hand

/**
 * Steps by code point, advancing 2 chars for supplementary ones such as U+1F3FB, so surrogate
 * pairs arrive as a single value. Being inline lets callers use return inside the lambda to leave
 * the calling function.
 */
private inline fun String.forEachCodePoint(action: (Int) -> Unit) {
    var index = 0
    while (index < length) {
        val codePoint = Character.codePointAt(this, index)
        action(codePoint)
        index += Character.charCount(codePoint)
    }
}

/**
 * Returns as soon as the first tone modifier code point is found.
 */
private fun String.containsSkinToneModifier(): Boolean {
    forEachCodePoint { cp ->
        if (cp in SKIN_TONE_MODIFIER_START..SKIN_TONE_MODIFIER_END) {
            return true
        }
    }
    return false
}

/**
 * Keeps every code point except tone modifiers and variation selectors, ZWJ included, so
 * multi-part sequences keep their structure in the key.
 */
private fun String.emojiVariantGroupKey(): String {
    val base = buildString {
        this@emojiVariantGroupKey.forEachCodePoint { cp ->
            val isSkinToneModifier = cp in SKIN_TONE_MODIFIER_START..SKIN_TONE_MODIFIER_END
            val isVariationSelector = cp in VARIATION_SELECTOR_START..VARIATION_SELECTOR_END
            if (!isSkinToneModifier && !isVariationSelector) {
                appendCodePoint(cp)
            }
        }
    }

    return if (base == MIXED_HANDSHAKE_GROUP_KEY) HANDSHAKE_GROUP_KEY else base
}
