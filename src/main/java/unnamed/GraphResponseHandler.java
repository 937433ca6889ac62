/*
 * Handles the response of a Graph API request in one of two ways, chosen by kind. For kind 0, the
 * four captured objects are a success flag and three sets, which this callback fills while walking
 * the response's data array; the caller reads them afterwards. For other kinds, the captured app
 * ID pair, request, session state and flush statistics are passed with the response to
 * AppEventQueue.e under the crash shield.
 */
package unnamed;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventCollection;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushStatistics;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

// Case 0 sorts fetched permissions by status; any other case hands the response to the app event queue.
public final class GraphResponseHandler implements GraphRequest.Callback {

	public final int kind;

	/**
	 * This field is an AtomicBoolean for kind 0 and an AccessTokenAppIdPair otherwise. The other
	 * three fields change type with kind in the same way.
	 */
	public final Serializable flagOrAppId;

	public final Object grantedOrRequest;

	public final Object declinedOrState;

	public final Object expiredOrStatistics;

	public GraphResponseHandler(Serializable flagOrAppId, Object grantedOrRequest, Object declinedOrState, Object expiredOrStatistics, int kind) {
	    this.kind = kind;
	    this.flagOrAppId = flagOrAppId;
	    this.grantedOrRequest = grantedOrRequest;
	    this.declinedOrState = declinedOrState;
	    this.expiredOrStatistics = expiredOrStatistics;
	}

	@Override
	public final void a(GraphResponse graphResponse) {
	    switch (this.kind) {
	        case 0:
	            {
	                AtomicBoolean succeeded = (AtomicBoolean) this.flagOrAppId;
	                HashSet granted = (HashSet) this.grantedOrRequest;
	                HashSet declined = (HashSet) this.declinedOrState;
	                HashSet expired = (HashSet) this.expiredOrStatistics;
	                JSONObject result = graphResponse.d;
	                // A missing body or a missing data array returns without touching the flag or
	                // the sets.
	                if (result != null) {
	                    JSONArray jSONArray = result.optJSONArray("data");
	                    if (jSONArray != null) {
	                        // The flag is set as soon as the array exists, even when it holds no
	                        // entries or only entries that are skipped.
	                        succeeded.set(true);
	                        int length = jSONArray.length();
	                        for (int index = 0; index < length; index++) {
	                            JSONObject entry = jSONArray.optJSONObject(index);
	                            if (entry != null) {
	                                String permission = entry.optString("permission");
	                                String status = entry.optString("status");
	                                // Entries where Utility.z holds for either string are dropped
	                                // without a warning.
	                                if (!Utility.z(permission) && !Utility.z(status)) {
	                                    // Locale.US keeps the lowercasing independent of the
	                                    // device locale, so "GRANTED" matches "granted" on every
	                                    // device.
	                                    String s = status.toLowerCase(Locale.US);
	                                    int hashCode = s.hashCode();
	                                    // Each hash test only narrows the choice and the equals
	                                    // call decides. A match continues to the next entry.
	                                    if (hashCode != -1309235419) {
	                                        if (hashCode != 280295099) {
	                                            if (hashCode == 568196142 && s.equals("declined")) {
	                                                declined.add(permission);
	                                                continue;
	                                            }
	                                        } else if (s.equals("granted")) {
	                                            granted.add(permission);
	                                            continue;
	                                        }
	                                    } else if (s.equals("expired")) {
	                                        expired.add(permission);
	                                        continue;
	                                    }
	                                    // Any other status, such as "revoked", is logged, and its
	                                    // permission goes into none of the sets.
	                                    Log.w("AccessTokenManager", "Unexpected status: ".concat(s));
	                                }
	                            }
	                        }
	                    }
	                }
	                return;
	            }
	        default:
	            {
	                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) this.flagOrAppId;
	                GraphRequest request = (GraphRequest) this.grantedOrRequest;
	                SessionEventsState session = (SessionEventsState) this.declinedOrState;
	                FlushStatistics flushStatistics = (FlushStatistics) this.expiredOrStatistics;
	                AppEventCollection appEventCollection = AppEventQueue.a;
	                // The work is skipped while AppEventQueue is listed in CrashShieldHandler.a.
	                // Any throwable is routed to CrashShieldHandler.a instead of escaping the
	                // callback.
	                if (!CrashShieldHandler.a.contains(AppEventQueue.class)) {
	                    try {
	                        AppEventQueue.e(accessTokenAppIdPair, request, graphResponse, session, flushStatistics);
	                    } catch (Throwable t) {
	                        CrashShieldHandler.a(AppEventQueue.class, t);
	                    }
	                }
	                return;
	            }
	    }
	}
}
