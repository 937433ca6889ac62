/*
 * Completion callback for a GraphRequest that calls InstrumentUtility.a for the sent data, but
 * only when the reply reports success. Kind 0 holds a list of ErrorReportData and calls it once
 * per entry's a field. Every other kind holds one InstrumentData and calls it once. A reply counts
 * as successful only when response.c is null, response.d is non-null, and the "success" boolean in
 * response.d is true.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentReportCallback implements GraphRequest.Callback {
    public final int kind;
    public final Object report;

    public InstrumentReportCallback(Object report, int kind) {
        this.kind = kind;
        this.report = report;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        int kind = this.kind;
        Object report = this.report;
        switch (kind) {
            case 0:
                ArrayList reports = (ArrayList) report;
                try {
                    if (response.c == null) {
                        JSONObject result = response.d;
                        if (result != null && result.getBoolean("success")) {
                            // The list is walked by index up to a size read once, so an empty list
                            // makes no calls.
                            int size = reports.size();
                            int index = 0;
                            while (index < size) {
                                Object item = reports.get(index);
                                index++;
                                InstrumentUtility.a(((ErrorReportData) item).a);
                            }
                        }
                    }
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            default:
                InstrumentData instrumentData = (InstrumentData) report;
                try {
                    if (response.c == null) {
                        JSONObject result = response.d;
                        if (result != null && result.getBoolean("success")) {
                            InstrumentUtility.a(instrumentData.a);
                        }
                    }
                    return;
                } catch (JSONException ignored) {
                    return;
                }
        }
    }
}
