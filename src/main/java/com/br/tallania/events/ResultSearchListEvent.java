/*
 * Carries a list of user details returned by a search. The list stays null until
 * setResultSearchList is called.
 */
package com.br.tallania.events;

import com.mivavan.chat.app.data.entity.UserDetail;

import java.util.List;

public class ResultSearchListEvent {

    private List<UserDetail> resultSearchList;

    public List<UserDetail> getResultSearchList() {
        return resultSearchList;
    }

    public void setResultSearchList(List<UserDetail> resultSearchList) {
        this.resultSearchList = resultSearchList;
    }
}
