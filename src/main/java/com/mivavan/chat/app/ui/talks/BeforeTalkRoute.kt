package com.mivavan.chat.app.ui.talks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * The before-talk screen with its three pledges. Start stays disabled until all three are ticked;
 * it records that the first-talk rules were accepted and then calls [onStart]. The ticks survive
 * a configuration change.
 */
@Composable
fun BeforeTalkRoute(viewModel: BeforeTalkViewModel, onStart: () -> Unit) {
    var pigChecked by rememberSaveable { mutableStateOf(false) }
    var personChecked by rememberSaveable { mutableStateOf(false) }
    var funChecked by rememberSaveable { mutableStateOf(false) }
    val canStart = pigChecked && personChecked && funChecked

    BeforeTalkScreen(
        state = BeforeTalkUiState(
            pigChecked = pigChecked,
            personChecked = personChecked,
            funChecked = funChecked,
            canStart = canStart,
        ),
        onPigCheckedChange = { pigChecked = !pigChecked },
        onPersonCheckedChange = { personChecked = !personChecked },
        onFunCheckedChange = { funChecked = !funChecked },
        onStartClick = {
            if (canStart) {
                viewModel.markFirstTalkCompleted()
                onStart()
            }
        },
    )
}
