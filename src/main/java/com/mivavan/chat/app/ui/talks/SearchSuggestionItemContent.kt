/*
 * Draws one row of the search suggestion list for the talk at a given index: its avatar, its
 * display nickname, and a favorites label when the talk is a favorite. The talk list, click
 * callback and context are fixed when the object is built, and each call only picks the talk by
 * index. Clicking anywhere on the row calls the callback with that row's talk through
 * SearchSuggestionClickAction, and the callback decides what happens next.
 */
package com.mivavan.chat.app.ui.talks

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.util.displayNick

internal class SearchSuggestionItemContent(
    private val items: List<TalkChat>,
    private val onSuggestionClick: (TalkChat) -> Unit,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be a valid position in items, or this lookup throws.
        val talk = items[index]
        // Clickable comes before padding, so the padded area also responds to clicks. The test tag
        // lets UI tests find each suggestion row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("talk_list_search_suggestion_row")
                .clickable(onClick = SearchSuggestionClickAction(onSuggestionClick, talk))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar sits at the start of the row, with a fixed 12 dp gap before the text
            // column.
            TalkSuggestionAvatar(talk)
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The nickname goes through displayNick with the context and is cut to one
                // ellipsized line when it is too long.
                Text(
                    text = displayNick(context, talk.nick),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The second line appears only for favorite talks and reuses the favorites tab
                // title string.
                if (talk.isFavorite) {
                    Text(
                        text = stringResource(R.string.tab_favorites),
                        color = RandoChatTheme.colors.chatListText,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
