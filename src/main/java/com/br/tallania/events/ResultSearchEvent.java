/*
 * Carries one user detail found by a search together with a profile id string. Both fields start
 * null and are filled only through the setters.
 */
package com.br.tallania.events;

import com.br.tallania.entity.UserDetail;

public class ResultSearchEvent {

    private UserDetail search;
    private String idProfile;

    public UserDetail getSearch() {
        return search;
    }

    public void setSearch(UserDetail search) {
        this.search = search;
    }

    public String getIdProfile() {
        return idProfile;
    }

    public void setIdProfile(String idProfile) {
        this.idProfile = idProfile;
    }

}
