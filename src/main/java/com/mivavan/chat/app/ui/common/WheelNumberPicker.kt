package com.mivavan.chat.app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.math.abs

private val WHEEL_ROW_HEIGHT = 40.dp
private const val WHEEL_VISIBLE_ROWS = 3

/**
 * A vertical wheel over the numbers of [range] showing three rows, the middle one being the
 * selection. Scrolling snaps a row to the middle, and once the wheel stops the number there is
 * passed to [onValueChange] if it differs from [value]; tapping a row scrolls it to the middle.
 * A [value] outside the range is shown clamped to it, and a new [value] from the caller moves the
 * wheel while it is at rest.
 */
@Composable
fun WheelNumberPicker(
    range: IntRange,
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val numbers = remember(range) { range.toList() }
    val selectedIndex = value.coerceIn(range.first, range.last) - range.first
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex)
    val scope = rememberCoroutineScope()
    val currentValue by rememberUpdatedState(value)
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    // The row in the middle is emphasised while the wheel moves, before its number is reported.
    val middleIndex by remember(listState) { derivedStateOf { listState.centeredIndex() } }

    // The selection is reported only at rest, so a fling through many rows sends one change.
    LaunchedEffect(listState, numbers) {
        snapshotFlow { if (listState.isScrollInProgress) null else listState.centeredIndex() }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { index ->
                val picked = numbers.getOrNull(index) ?: return@collect
                if (picked != currentValue) currentOnValueChange(picked)
            }
    }

    // A value changed by the caller moves the wheel, but never fights a scroll in progress.
    LaunchedEffect(selectedIndex) {
        if (!listState.isScrollInProgress && listState.centeredIndex() != selectedIndex) {
            listState.scrollToItem(selectedIndex)
        }
    }

    Box(
        modifier = modifier.height(WHEEL_ROW_HEIGHT * WHEEL_VISIBLE_ROWS),
        contentAlignment = Alignment.Center,
    ) {
        // One row of padding above and below lets the first and last numbers reach the middle.
        LazyColumn(
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
            contentPadding = PaddingValues(vertical = WHEEL_ROW_HEIGHT),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            itemsIndexed(numbers) { index, number ->
                val selected = index == (middleIndex ?: selectedIndex)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(WHEEL_ROW_HEIGHT)
                        .clickable { scope.launch { listState.animateScrollToItem(index) } },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = number.toString(),
                        modifier = Modifier.alpha(if (selected) 1f else 0.45f),
                        style = if (selected) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyLarge,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // Two lines frame the middle row.
        val lineColor = RandoChatTheme.colors.brand
        HorizontalDivider(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth().offset(y = -WHEEL_ROW_HEIGHT / 2),
            color = lineColor,
        )
        HorizontalDivider(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth().offset(y = WHEEL_ROW_HEIGHT / 2),
            color = lineColor,
        )
    }
}

/**
 * Index of the visible row whose centre is nearest the middle of the viewport, or null before the
 * first layout.
 */
private fun LazyListState.centeredIndex(): Int? {
    val info = layoutInfo
    val middle = (info.viewportStartOffset + info.viewportEndOffset) / 2
    return info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - middle) }?.index
}
