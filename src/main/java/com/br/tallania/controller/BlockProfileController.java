/*
 * Exposes the blocked-profile list through a lazily created singleton, forwarding each list, add,
 * update, lookup and removal call to the BlockedDao singleton, with reads served by its cache()
 * and inCache() methods.
 */
package com.br.tallania.controller;

import com.br.tallania.dao.BlockedDao;
import com.br.tallania.entity.TalkChat;

import java.util.Collection;

public class BlockProfileController {

    private static BlockProfileController instance = null;

    private BlockProfileController() {
    }

    public static BlockProfileController getInstance() {
        if (instance == null) {
            instance = new BlockProfileController();
        }

        return instance;
    }

    public Collection<TalkChat> list(){
        return BlockedDao.getInstance().cache();
    }

    public void add(TalkChat talk){
        BlockedDao.getInstance().insert(talk);
    }

    public void update(TalkChat talk){
        BlockedDao.getInstance().updateDetail(talk);
    }

    /**
     * The answer comes from BlockedDao's cached entries via inCache rather than from a fresh
     * query.
     */
    public boolean verifyBlocked(String b){
        return BlockedDao.getInstance().inCache(b);
    }

    public void remove(String talkId) {
        BlockedDao.getInstance().delete(talkId);
    }
}
