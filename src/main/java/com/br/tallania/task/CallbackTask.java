/*
 * Callback contract reporting either a result object through done, or cancellation.
 */
package com.br.tallania.task;

public interface CallbackTask {


    void done(Object object);

    void cancelled();
}
