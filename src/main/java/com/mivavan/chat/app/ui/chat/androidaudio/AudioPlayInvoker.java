/*
 * Zero-argument callback whose invoke calls AudioPlayer$play$2.stopPlayback and returns its
 * result.
 */
package com.mivavan.chat.app.ui.chat.androidaudio;

import kotlin.jvm.functions.Function0;

public final class AudioPlayInvoker implements Function0 {
  @Override
  public final Object invoke() {
    return AudioPlayer$play$2.stopPlayback();
  }
}
