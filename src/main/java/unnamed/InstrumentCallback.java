/*
 * Handles a Graph request response: when response.c is null and the JSON body's success value is
 * true, it passes the a field of every listed item to InstrumentUtility.a. Kind 0 first checks
 * CrashShieldHandler.a for ANRHandler and reports unexpected throwables to CrashShieldHandler;
 * other kinds run the same steps without that guard. A JSONException ends the callback silently.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentCallback implements GraphRequest.Callback {
    public final int kind;
    /**
     * Raw list iterated as InstrumentData; any other element type throws ClassCastException inside
     * the loop.
     */
    public final List items;

    public InstrumentCallback(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        int kind = this.kind;
        Iterable items = this.items;
        switch (kind) {
            case 0:
                {
                    AtomicBoolean anrHandlerFlag = ANRHandler.a;
                    // When ANRHandler is in CrashShieldHandler.a, the callback returns at once
                    // without reading the response.
                    if (!CrashShieldHandler.a.contains(ANRHandler.class)) {
                        try {
                            if (response.c == null) {
                                JSONObject json = response.d;
                                // getBoolean throws JSONException when success is missing or not a
                                // boolean or a "true"/"false" string; that exception is swallowed
                                // and no item is processed.
                                if (json != null && json.getBoolean("success")) {
                                    for (InstrumentData data : (Iterable<InstrumentData>) items) {
                                        InstrumentUtility.a(data.a);
                                    }
                                }
                            }
                        } catch (JSONException exception) {} catch (Throwable throwable) {
                            // Any other failure, such as a ClassCastException from an item, goes
                            // to CrashShieldHandler.a with ANRHandler as the source instead of
                            // propagating.
                            CrashShieldHandler.a(ANRHandler.class, throwable);
                        }
                    }
                    return;
                }
            default:
                // Without the guard, any error other than JSONException propagates to the caller
                // of onCompleted.
                try {
                    if (response.c == null) {
                        JSONObject json = response.d;
                        if (json != null && json.getBoolean("success")) {
                            for (InstrumentData data : (Iterable<InstrumentData>) items) {
                                InstrumentUtility.a(data.a);
                            }
                        }
                    }
                } catch (JSONException exception) {}
                return;
        }
    }
}
