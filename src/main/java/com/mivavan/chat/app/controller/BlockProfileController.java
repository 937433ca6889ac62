/*
 * Keeps the list of blocked profiles by passing each call straight to BlockedDao: writes go
 * through insert, delete or updateDetail, while list and verifyBlocked read the DAO's in-memory
 * cache. One lazily created instance is held by a nested holder class.
 */
package com.mivavan.chat.app.controller;

import com.mivavan.chat.app.dao.BlockedDao;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.util.SingletonExecutor;

import java.util.Collection;

public class BlockProfileController {

    private BlockProfileController() {

    }

    public static BlockProfileController getInstance() {
        return BlockProfileController.Loader.INSTANCE;
    }

    public void add(TalkChat talkChat) {
        BlockedDao.getInstance().insert(talkChat);
    }

    /**
     * Same insert as add, but wrapped in SingletonExecutor.execute instead of running directly on
     * the calling thread.
     */
    public void addExecutor(final TalkChat talkChat) {
        SingletonExecutor.execute(() -> BlockedDao.getInstance().insert(talkChat));
    }

    public Collection<TalkChat> list() {
        return BlockedDao.getInstance().cache();
    }

    public void remove(String profileId) {
        SingletonExecutor.execute(() -> BlockedDao.getInstance().delete(profileId));
    }

    public void update(TalkChat tc) {
        BlockedDao.getInstance().updateDetail(tc);
    }

    public boolean verifyBlocked(String value) {
        return BlockedDao.getInstance().inCache(value);
    }

    private static class Loader {

        static volatile BlockProfileController INSTANCE = new BlockProfileController();
    }
}
