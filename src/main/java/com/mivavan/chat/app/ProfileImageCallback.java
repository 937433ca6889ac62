/*
 * Callback for loading the chat partner's profile image: on error it passes the talk's thumbnail
 * to a(...) on the big Picasso cache, run through SingletonExecutor, and on success it does
 * nothing.
 */
package com.mivavan.chat.app;

import com.mivavan.chat.app.util.PicassoBigCache;
import com.mivavan.chat.app.util.SingletonExecutor;
import com.squareup.picasso.l;

class ProfileImageCallback implements l {

    final ChatActivity activity;

    ProfileImageCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        SingletonExecutor.execute(() -> {
            PicassoBigCache.getInstance().getPicassoBigCache().a(this.activity.getTalk().getImageProfileThumb());
        });
    }

    @Override
    public void onSuccess() {
    }
}
