/*
 * Completion handler for a Graph API request: an error goes to onFailure with the error's i value,
 * otherwise the JSON body is put into ProfileInformationCache.a under the captured key before
 * onSuccess is called with it.
 */
package unnamed;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ProfileInformationCache;
import com.facebook.internal.Utility;

import org.json.JSONObject;

public final class ProfileMeResponseCallback implements GraphRequest.Callback {
    public final /* synthetic */ Utility.GraphMeRequestWithCacheCallback callback;
    public final /* synthetic */ String cacheKey;

    public /* synthetic */ ProfileMeResponseCallback(Utility.GraphMeRequestWithCacheCallback graphMeRequestWithCacheCallback, String str) {
        this.callback = graphMeRequestWithCacheCallback;
        this.cacheKey = str;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        FacebookRequestError facebookRequestError = graphResponse.c;
        JSONObject jSONObject = graphResponse.d;
        Utility.GraphMeRequestWithCacheCallback graphMeRequestWithCacheCallback = this.callback;
        // An error takes priority even if a body is present, and the cache is not written in that
        // case.
        if (facebookRequestError != null) {
            graphMeRequestWithCacheCallback.onFailure(facebookRequestError.i);
        } else {
            if (jSONObject != null) {
                String str = this.cacheKey;
                // Caching happens before onSuccess, so code run from the callback already finds
                // the entry; a null body with no error reaches neither callback method and goes to
                // ThrowHelperConstructor.throwIllegalState instead.
                ProfileInformationCache.a.put(str, jSONObject);
                graphMeRequestWithCacheCallback.onSuccess(jSONObject);
            } else {
                ThrowHelperConstructor.throwIllegalState("Required value was null.");
            }
        }
    }
}
