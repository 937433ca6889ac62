/*
 * No-argument callback that applies a stored long to a stored target and returns the result. kind
 * 0 treats the target as a ShaderBrush and calls its b. kind 1 calls Http2Connection.e. Any other
 * kind calls RealWebSocket.d.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class ValueSupplier
implements Function0 {
    public final int kind;
    public final Object target;
    public final long value;

    @Override
    public final Object invoke() {
        // The target must match its kind. For example, kind 1 with a RealWebSocket target throws
        // ClassCastException.
        switch (this.kind) {
            default: {
                return RealWebSocket.d((RealWebSocket)this.target, this.value);
            }
            case 1: {
                return Http2Connection.e((Http2Connection)this.target, this.value);
            }
            case 0: 
        }
        // Kind 0 casts twice, so a Brush that is not a ShaderBrush also throws ClassCastException.
        Brush brush = (Brush)this.target;
        int paintConstant = AndroidTextPaint.j;
        return ((ShaderBrush)brush).b(this.value);
    }

    public ValueSupplier(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
