/*
 * Checked exception for upload failures, built either around a cause or from a message.
 */
package com.br.tallania.exception;

public class UploadException extends Exception {

    public UploadException(Throwable throwable) {
        super(throwable);
    }

    public UploadException(String message) {
        super(message);
    }
}
