package com.mivavan.chat.app.ui.chat.androidaudio;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import java.io.File;

/**
 * What AudioPlayer should play and how: the source kind (mType: 1 file, 2 raw resource, 3 url,
 * 4 content uri) with the fields that kind reads, plus stream type, looping and volumes.
 */
public final class PlayConfig {
  static final int TYPE_FILE = 1;
  static final int TYPE_RES = 2;
  static final int TYPE_URL = 3;
  static final int TYPE_URI = 4;

  final int mType;
  final Context mContext;
  final int mAudioResource;
  final Uri mUri;
  final File mAudioFile;
  final String mUrl;
  final int mStreamType;
  final boolean mLooping;
  final float mLeftVolume;
  final float mRightVolume;

  private PlayConfig(int type, Context context, int audioResource, Uri uri, File audioFile, String url,
      boolean looping) {
    this.mType = type;
    this.mContext = context;
    this.mAudioResource = audioResource;
    this.mUri = uri;
    this.mAudioFile = audioFile;
    this.mUrl = url;
    this.mStreamType = AudioManager.STREAM_MUSIC;
    this.mLooping = looping;
    this.mLeftVolume = 1.0f;
    this.mRightVolume = 1.0f;
  }

  /**
   * Plays a local file once, on the music stream at full volume.
   */
  public static PlayConfig file(File audioFile) {
    return new PlayConfig(TYPE_FILE, null, 0, null, audioFile, null, false);
  }

  /**
   * Whether the fields the source kind needs are set: an existing, readable file; a context and a
   * resource id; a non-empty url; or a context and a uri.
   */
  public boolean isArgumentValid() {
    switch (mType) {
      case TYPE_FILE:
        return mAudioFile != null && mAudioFile.exists() && mAudioFile.canRead();
      case TYPE_RES:
        return mContext != null && mAudioResource != 0;
      case TYPE_URL:
        return mUrl != null && !mUrl.isEmpty();
      case TYPE_URI:
        return mContext != null && mUri != null;
      default:
        return false;
    }
  }

  /**
   * A raw resource comes prepared from MediaPlayer.create; every other source needs prepare().
   */
  public boolean needPrepare() {
    return mType != TYPE_RES;
  }
}
