/*
 * Deferred action on an OkHttp HTTP/2 connection that captures a stream id and an error code. When
 * invoked, it passes them with the connection to a static Http2Connection helper: mode 0 calls j
 * and any other mode calls b. The helper's return value becomes the function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionAction implements Function0 {
    public final int mode;
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public Http2ConnectionAction(Http2Connection http2Connection, int streamId, ErrorCode errorCode, int mode) {
        this.mode = mode;
        this.connection = http2Connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ErrorCode errorCode = this.errorCode;
        int streamId = this.streamId;
        Http2Connection http2Connection = this.connection;
        switch (mode) {
            case 0:
                return Http2Connection.j(http2Connection, streamId, errorCode);
            default:
                return Http2Connection.b(http2Connection, streamId, errorCode);
        }
    }
}
