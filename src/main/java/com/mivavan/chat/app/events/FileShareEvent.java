/*
 * Pairs an Android Uri with a MIME type string. Both are stored as passed, with no check that the
 * type matches the content or that either value is non-null.
 */
package com.mivavan.chat.app.events;

import android.net.Uri;

public class FileShareEvent {
    private Uri filePath;
    private String mimeType;

    public FileShareEvent(Uri filePath, String mimeType) {
        this.filePath = filePath;
        this.mimeType = mimeType;
    }

    public Uri getFilePath() {
        return filePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setFilePath(Uri filePath) {
        this.filePath = filePath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
