/*
 * Defers wrapping or returning a WebView support-library object until call runs, with the selector
 * choosing among three targets.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class WebViewCallable implements Callable {
    public final Object target;
    public final int $switch_field;

    @Override
    public final Object call() {
        switch ($switch_field) {
            case 0 -> {
                // Wraps the boundary interface in a new reply proxy on each call; a target of
                // another type throws ClassCastException here, not at construction.
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) target);
            }
            case 1 -> {
                return (AssetFileDescriptor) target;
            }
            default -> {
                // The render process is created empty and its field a is then set to the target,
                // so the returned object carries that reference.
                WebViewRenderProcessImpl webViewRenderProcess = new WebViewRenderProcessImpl();
                webViewRenderProcess.a = (WebViewRendererBoundaryInterface) target;
                return webViewRenderProcess;
            }
        }
    }

    public WebViewCallable(Object obj, int i) {
        this.$switch_field = i;
        this.target = obj;
    }
}
