/*
 * Pairs a UserDetail search result with a profile id. No constructor takes them, so both stay null
 * until their setters run.
 */
package com.mivavan.chat.app.events;

import com.mivavan.chat.app.data.entity.UserDetail;

public class ResultSearchEvent {
    private UserDetail search;
    private String idProfile;

    public String getIdProfile() {
        return idProfile;
    }

    public UserDetail getSearch() {
        return search;
    }

    public void setIdProfile(String idProfile) {
        this.idProfile = idProfile;
    }

    public void setSearch(UserDetail search) {
        this.search = search;
    }
}
