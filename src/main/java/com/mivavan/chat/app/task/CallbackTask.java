/*
 * Two-method callback: done is handed a result object, cancelled takes nothing.
 */
package com.mivavan.chat.app.task;

public interface CallbackTask {
    void done(final Object object);
    void cancelled();
}
