/*
 * Reads and writes named string settings stored through ConfigDao and turns server pushes into
 * stored settings. receive(String) parses a JSON array into ServerConfig items and hands them to
 * receive(List), which upserts each through insert and posts an UpdateAppEvent when the minimal
 * app version arrives. Getters return the stored value or fall back to a default when it is empty,
 * and the update checks compare stored minimum versions against the fixed value 148.
 */
package com.mivavan.chat.app.controller;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.mivavan.chat.app.dao.ConfigDao;
import com.mivavan.chat.app.entity.ServerConfig;
import com.mivavan.chat.app.events.UpdateAppEvent;
import com.mivavan.chat.app.socket.events.SyncConfigSocketEvent;
import com.mivavan.chat.app.util.AppConstants;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfigController {

    private static final String TAG = "ConfigController";

    private ConfigDao confDao;

    public ConfigController() {

        this.confDao = ConfigDao.getInstance();
    }

    public static ConfigController getInstance() {
        return ConfigController.Loader.INSTANCE;
    }


    public void deleteAll() {
        ConfigDao.getInstance().deleteAll();

    }

    public String getBackground() {
        return this.confDao.getValue("bg");
    }

    public String getConfig(String name) {
        return this.confDao.getValue(name);
    }

    /**
     * Falls back to value whenever AppUtils.isEmpty reports the stored entry as empty, so an entry
     * saved as an empty string also yields the default.
     */
    public String getConfigOrDefault(String name, final String value) {

        String temp = this.confDao.getValue(name);
        if (AppUtils.isEmpty(temp)) return value;
        return temp;
    }

    public boolean getRemoveAds() {
        return this.confDao.getValue("no_ads").equalsIgnoreCase("true");
    }


    /**
     * Uses the server_ip setting when present, otherwise AppConstants.URL_SOCKET; getUploadIp
     * follows the same pattern with upload_ip and AppConstants.URL_UPLOAD.
     */
    public String getServerIp() {
        String temp = this.confDao.getValue("server_ip");
        if (AppUtils.isEmpty(temp)) return AppConstants.URL_SOCKET;

        return temp;
    }


    public String getUploadIp() {
        String temp = this.confDao.getValue("upload_ip");
        if (AppUtils.isEmpty(temp)) return AppConstants.URL_UPLOAD;
        return temp;
    }

    /**
     * Upsert: checking exist first makes a repeated name update the existing entry rather than
     * insert a second one.
     */
    public void insert(String propName, String value) {

        if (this.confDao.exist(propName)) {
            this.confDao.update(propName, value);
        } else {
            this.confDao.insert(propName, value);
        }
    }

    /**
     * Same upsert as insert, run through SingletonExecutor.execute; exceptions are logged inside
     * the task rather than thrown to the caller.
     */
    public void insertExecutor(final String propName, final String value) {

        SingletonExecutor.execute(() -> {
            try {

                if (ConfigController.this.confDao.exist(propName)) {
                    ConfigController.this.confDao.update(propName, value);
                } else {
                    ConfigController.this.confDao.insert(propName, value);
                }

            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }
        });
    }


    /**
     * True only when minimal_app_version parses to an integer above 148: a stored "150" returns
     * true, "148" or an empty value returns false, and "abc" throws NumberFormatException, which
     * is logged and yields false.
     */
    public boolean needUpdate() {

        try {
            String temp;
            temp = getInstance().getConfig("minimal_app_version");
            if (!AppUtils.isEmpty(temp)) {
                int minRequiredVersion = Integer.parseInt(temp);
                if (148 < minRequiredVersion) {
                    return true;
                }
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return false;
    }


    /**
     * Same check as needUpdate, applied to the minimal_register_version setting.
     */
    public boolean needUpdateRegister() {

        try {
            String temp;
            temp = getInstance().getConfig("minimal_register_version");
            if (!AppUtils.isEmpty(temp)) {
                int minRequiredRegister = Integer.parseInt(temp);
                if (148 < minRequiredRegister) {
                    return true;
                }
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return false;
    }


    public void receive(String content) {
        try {

            if (AppUtils.isEmpty(content)) {
                return;
            }

            // The anonymous TypeToken subclass captures the generic type ArrayList<ServerConfig>
            // so Gson deserializes each element as a ServerConfig.
            Type types = new TypeToken<ArrayList<ServerConfig>>() {
            }.getType();
            List<ServerConfig> changes = AppUtils.gson().fromJson(content, types);
            this.receive(changes);

        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);

        }
    }


    public void receive(final List<ServerConfig> list) {
        try {
            if (list != null) {

                for (ServerConfig shr : list) {

                    ConfigController.getInstance().insert(shr.getName(), shr.getValue());

                    // Checked after the insert, so the new value is already stored when the event
                    // is posted; a list carrying minimal_app_version twice posts two events.
                    if (shr.getName().equalsIgnoreCase("minimal_app_version")) {
                        EventBus.getDefault().post(new UpdateAppEvent());
                    }
                }

            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }

    }

    public void remove(String name) {

        this.confDao.delete(name);
    }


    public void sync() {
        // Fetches nothing itself: it only posts a SyncConfigSocketEvent carrying the current user
        // id to the default EventBus.
        EventBus.getDefault().post(new SyncConfigSocketEvent(UserController.getInstance().getUserId()));
    }

    private static class Loader {

        static volatile ConfigController INSTANCE = new ConfigController();
    }


}
