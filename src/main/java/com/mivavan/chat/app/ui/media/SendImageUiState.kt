package com.mivavan.chat.app.ui.media

import android.net.Uri

/**
 * 이미지 전송 미리보기 화면 상태.
 *
 * @property previewUri 미리보기로 보여 줄 이미지 URI.
 * @property canSend 전송 버튼 노출 여부. 기본값은 미리보기 URI가 있는지 여부.
 */
data class SendImageUiState(
    val previewUri: Uri?,
    val canSend: Boolean = previewUri != null
)
