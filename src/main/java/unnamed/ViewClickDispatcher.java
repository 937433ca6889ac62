/*
 * Click listener that dispatches by variant to one of nine actions on a captured target, casting
 * the target to the type that branch expects. The branches cover a Facebook device-auth dialog,
 * button, tooltip and web dialog, a MaterialButtonGroup menu popup, a MaxNativeAd, and static
 * methods on three com.applovin.impl classes. The Facebook button and tooltip branches first check
 * the shared Set CrashShieldHandler.a and pass caught errors to CrashShieldHandler.a.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.FacebookButtonBase;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.WebDialog;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Set;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ViewClickDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((DeviceAuthDialog) target).i();
                return;
            case 1:
                FacebookButtonBase facebookButtonBase = (FacebookButtonBase) target;
                int ignoredButtonField = FacebookButtonBase.i;
                // If the FacebookButtonBase class itself is in the set, the click does nothing at
                // all: no event step and no listener.
                Set shieldedObjects = CrashShieldHandler.a;
                if (shieldedObjects.contains(FacebookButtonBase.class)) {
                    return;
                }
                try {
                    Context context = facebookButtonBase.getContext();
                    // The button instance being in the set skips only the event step; the listener
                    // dispatch below still runs.
                    if (!shieldedObjects.contains(facebookButtonBase)) {
                        try {
                            InternalAppEventsLogger logger = new InternalAppEventsLogger(context, null);
                            String eventName = facebookButtonBase.b;
                            FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
                            // The button's event name reaches logger.a.g only when
                            // UserSettingsManager.c() returns true.
                            if (UserSettingsManager.c()) {
                                logger.a.g(null, eventName);
                            }
                        } catch (Throwable error) {
                            // An error from the event step goes to CrashShieldHandler.a with the
                            // instance and does not stop the listener dispatch.
                            CrashShieldHandler.a(facebookButtonBase, error);
                        }
                    }
                    // Listener d takes priority over listener c; at most one of them runs, and
                    // when both are null the click ends here.
                    View.OnClickListener onClickListener = facebookButtonBase.d;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                        return;
                    }
                    View.OnClickListener onClickListener2 = facebookButtonBase.c;
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(view);
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    // Errors from getContext or from a listener are caught and passed on with the
                    // class, so none of them leave onClick.
                    CrashShieldHandler.a(FacebookButtonBase.class, error);
                    return;
                }
            case 2:
                MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup) target;
                Object ignoredGroupField = MaterialButtonGroup.t;
                // l() runs before the popup check, so it happens even when the method returns
                // early.
                materialButtonGroup.l();
                MenuPopupHelper menuPopupHelper = materialButtonGroup.n.c;
                if (menuPopupHelper.b()) {
                    return;
                }
                // If b() returned false, the helper needs a non-null f; otherwise the branch ends
                // in throwIllegalState with the anchor message.
                if (menuPopupHelper.f != null) {
                    menuPopupHelper.e(0, 0, false, false);
                    return;
                } else {
                    ThrowHelperConstructor.throwIllegalState("MenuPopupHelper cannot be used without an anchor");
                    return;
                }
            case 3:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 4:
                ToolTipPopup toolTipPopup = (ToolTipPopup) target;
                // This is the same class-level check as in the button branch; any error from a()
                // is passed on with the class instead of leaving onClick.
                if (CrashShieldHandler.a.contains(ToolTipPopup.class)) {
                    return;
                }
                try {
                    toolTipPopup.a();
                    return;
                } catch (Throwable error) {
                    CrashShieldHandler.a(ToolTipPopup.class, error);
                    return;
                }
            case 5:
                WebDialog webDialog = (WebDialog) target;
                int ignoredDialogField = WebDialog.m;
                webDialog.cancel();
                return;
            case 6:
                com.applovin.impl.f1.f((com.applovin.impl.f1) target, view);
                return;
            case 7:
                com.applovin.impl.p1.a((com.applovin.impl.p1) target, view);
                return;
            // The default branch covers variant 8 and any other value outside 0 to 7.
            default:
                com.applovin.impl.y1.b((com.applovin.impl.y1) target, view);
                return;
        }
    }
}
