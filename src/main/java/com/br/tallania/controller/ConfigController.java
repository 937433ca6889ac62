/*
 * Keeps name/value configuration strings in ConfigDao through a lazily created singleton. sync
 * posts a request on the EventBus carrying the current user id. receive then parses the incoming
 * JSON array, upserts each entry through insert, and posts an UpdateAppEvent when the minimum app
 * version entry arrives. needUpdate compares that stored minimum with AppConstants.VERSION, and a
 * group of helpers keeps a search counter under total_buscas as a decimal string.
 */
package com.br.tallania.controller;

import com.br.tallania.dao.ConfigDao;
import com.br.tallania.events.UpdateAppEvent;
import com.br.tallania.socket.events.SyncConfigSocketEvent;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigController {
    private static final String TAG = ConfigController.class.getSimpleName();
    private ConfigDao confDao = ConfigDao.getInstance();
    private static ConfigController instance = null;
    private boolean isEmulator = false;

    public void sync() {
        EventBus.getDefault().post(new SyncConfigSocketEvent(UserController.getInstance().getUserId()));
    }

    /**
     * Returns true only when the stored minimal_app_version parses as an integer greater than
     * AppConstants.VERSION; for example, a stored "42" with VERSION 40 gives true. An absent value
     * gives false, and so does a parse failure, which is logged to Crashlytics.
     */
    public boolean needUpdate() {

        try {
            String version = ConfigController.getInstance().getConfig("minimal_app_version");

            if (!AppUtils.isEmpty(version)) {

                int verserverVersion = Integer.parseInt(version);

                if (AppConstants.VERSION < verserverVersion)
                    return true;
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return false;
    }

    /**
     * Expects a JSON array of objects with name and value fields, reading non-string values as
     * longs and storing their decimal text. Entries with an empty name or value are not stored,
     * yet the update event still fires for minimal_app_version. Because the try wraps the whole
     * loop, the first malformed entry stops processing of all later ones.
     */
    public void receive(String values) {
        try {


            if (AppUtils.isEmpty(values))
                return;

            JSONArray jsonArray = new JSONArray(values);

            if (jsonArray.length() <= 0)
                return;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject configObj = jsonArray.getJSONObject(i);

                String name = configObj.getString("name");
                String value = "";

                if (configObj.get("value") instanceof String) {
                    value = configObj.getString("value");
                } else {
                    value = String.valueOf(configObj.getLong("value"));
                }

                if (!name.isEmpty() && !value.isEmpty()) {
                    ConfigController.getInstance().insert(name, value);
                }

                if (name.equalsIgnoreCase("minimal_app_version")) {
                    EventBus.getDefault().post(new UpdateAppEvent());
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public static ConfigController getInstance() {
        if (instance == null)
            instance = new ConfigController();

        return instance;
    }

    public String getConfig(String domain) {
        return confDao.getValue(domain);
    }

    /**
     * Upsert: updates the value when the key already exists, otherwise inserts it.
     */
    public void insert(String domain, String value) {
        if (confDao.exist(domain)) {
            confDao.update(domain, value);
        } else confDao.insert(domain, value);
    }

    public void remove(String domain) {
        confDao.delete(domain);
    }

    public boolean needWaitEvalProfile() {
        return confDao.getValue("need_eval_talk_list").equalsIgnoreCase("true") || confDao.getValue("need_eval_talk_list").isEmpty();
    }

    public boolean getRemoveAds() {
        return confDao.getValue("no_ads").equalsIgnoreCase("true");
    }

    public long getCountAds() {
        if (confDao.exist("total_buscas"))
            return Long.parseLong(confDao.getValue("total_buscas"));
        else
            return 0;
    }

    /**
     * Reads the counter, adds one and writes it back; when the key is absent it is created at 1.
     */
    public void incrementCountAds() {
        if (confDao.exist("total_buscas")) {
            long value = Long.parseLong(confDao.getValue("total_buscas"));
            confDao.update("total_buscas", String.valueOf(++value));
        } else {
            confDao.insert("total_buscas", String.valueOf(1));
        }
    }

    /**
     * Writes through update alone, without the existence check the other counter methods make.
     */
    public void setCountAds(int count) {
        confDao.update("total_buscas", String.valueOf(count));
    }

    /**
     * Resets to 1 rather than 0, the same value incrementCountAds gives a newly created key.
     */
    public void resetCountAds() {
        try {
            if (confDao.exist("total_buscas")) {
                confDao.update("total_buscas", String.valueOf(1));
            } else {
                confDao.insert("total_buscas", String.valueOf(1));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public String getBackground() {
        return confDao.getValue("bg");
    }

    public boolean isEmulator() {
        return isEmulator;
    }
}
