/*
 * Local stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served by the
 * package registry here), written for this project. A user signed in by the FirebaseAuth
 * stand-in; its id token is the one the chat-server stand-in accepts.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public final class FirebaseUser implements UserInfo {

    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;

    private final String uid;
    /** "anonymous", "password", "google.com" or "facebook.com". */
    private final String provider;
    private final FirebaseUserMetadata metadata;

    FirebaseUser(String uid, String provider, FirebaseUserMetadata metadata) {
        this.uid = uid;
        this.provider = provider;
        this.metadata = metadata;
    }

    public String getUid() {
        return uid;
    }

    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    public boolean isAnonymous() {
        return "anonymous".equals(provider);
    }

    /** Always "firebase", the id of the account system itself. */
    @Override
    public String getProviderId() {
        return "firebase";
    }

    /** Empty for an anonymous user, else one entry with the sign-in provider's id. */
    public List<UserInfo> getProviderData() {
        if (isAnonymous()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(() -> provider);
    }

    /**
     * Completes at once with a new token, whatever forceRefresh says: "stub." followed by the
     * unpadded base64url of the UTF-8 JSON {"uid":...,"provider":...,"exp":...}, where exp is
     * epoch millis one hour from now. The token has no signature.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long exp = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS;
        String json = "{\"uid\":\"" + uid + "\",\"provider\":\"" + provider
                + "\",\"exp\":" + exp + "}";
        String token = "stub." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return Tasks.forResult(new GetTokenResult(token));
    }

    /** Users are never deleted here, so a reload always succeeds. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
