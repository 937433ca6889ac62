/*
 * Holds app-wide constants and mutable global settings. These include the string keys used with
 * ConfigController, intent extras, activity request codes, preference keys, menu flags, and the
 * socket and upload server base URLs. The two server URLs are chosen once, at class load, by
 * isEmulator. ISO_FORMAT is completed in the static block at the end, which fixes it to UTC.
 */
package com.br.tallania.util;

import android.os.Build;

import com.br.tallania.R;
import com.br.tallania.entity.SearchType;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class AppConstants {



    /**
     * Constantes das chaves de configuracao
     */
    public static final String CONF_TOKEN = "token";
    /**
     * These values are the keys that ConfigController reads and writes, so changing one makes
     * reads miss entries written under the old value.
     */
    public static final String CONF_NICK = "apelido";
    public static final String CONF_LANGUAGE = "language";
    public static final String CONF_LANGUAGE_ISO = "language_iso";
    public static final String CONF_COUNTRY = "language_country";
    public static final String CONF_GENDER = "sexo";
    public static final String CONF_AGE = "idade";
    public static final String CONF_AGE_TO = "idade_ate";
    public static final String CONF_AGE_FROM = "idade_de";
    public static final String CONF_IMG_PROFILE = "imagem_perfil";
    public static final String CONF_IMG_PROFILE_THUMB = "imagem_perfil_thumb";
    public static final String CONF_BACKGROUND = "bg";
    public static final String CONF_IMG_BLOCKED = "img_blocked";
    public static final String CONF_IMG_BLOCKED_TIME = "img_blocked_time";
    public static final String CONF_IMG_MD5 = "image_md5";
    /**
     * The upload task copies this value into the user's image MD5 only when the upload succeeds.
     */
    public static final String CONF_IMG_MD5_TEMP = "image_md5_temp";
    /**
     * Holds the URI of a photo waiting to be uploaded; an empty string means nothing is pending,
     * and the upload task resets it to that after each finished attempt.
     */
    public static final String CONF_IMG_TEMP = "image_temp";
    public static final String CONF_EMAIL = "email";
    public static final String CONF_GOOGLE_UID = "google_uid";
    public static final String CONF_OLD_UID = "old_uid";
    public static final String CONF_APP_VERSION = "app_version";
    public static final String CONF_MINIMAL_APP_VERSION = "minimal_app_version";
    public static final String CONF_NO_ADS = "no_ads";
    public static final String CONF_NEED_EVAL = "need_eval";
    public static final String CONF_DEVICE_ID = "device_id";
    public static final String CONF_BANNED = "banned";
    public static final String CONF_BANNED_TIME = "banned_time";
    public static final String CONF_SEARCH_ONLINE = "search_online";
    public static final String CONF_SEARCH_WITH_IMAGE = "search_with_image";
    public static final String CONF_COUNT_SEARCH = "total_buscas";
    public static final String CONF_DEACTIVATE_PROFILE = "DEACTIVATE_PROFILE";
    public static final String CONF_SHOW_CAPTCHA = "show_captcha";
    public static final String CONF_SPAM_COUNT = "spam_count";
    public static final String CONF_GENDER_SEARCH = "sexo_search";
    /**
     * These single-letter codes are gender values compared against stored settings, not config
     * keys.
     */
    public static final String CONF_GENDER_MAN = "H";
    public static final String CONF_GENDER_GIRL = "M";
    public static final String CONF_GENDER_OTHER = "O";
    public static final String NOVA_EXTRA = "nova";
    public static final String IMAGE_URL = "image_url";
    public static final String IMAGE_URL_SHARE = "image_url_uri";
    public static final String URl_SEND_UPLOAD = "url_upload";
    public static final String PENDING_UPDATE_PROFILE = "PENDING_UPDATE_PROFILE";

    /**
     * These request codes must stay distinct from one another so activity results can be told
     * apart.
     */
    public static final int REQUEST_IMAGE_UPLOAD = 300;
    public static final int REQUEST_IMAGE_UPLOAD_OK = 301;
    public static final int REQUEST_CHANGE_BACKGROUND = 3;

    /**
     * Envio de conteudos intent
     */
    public static final String INTENT_IMAGE_TYPE = "image/*";
    public static final String TALK_EXTRA = "conversa";
    public static final String FILE_EXTRA = "file";
    public static final String PRESENCE_EXTRA = "presence";

    /**
     * Configuracoes preferidas do usuario
     */
    public static final String PREF_NOTIFICATION = "prefNotificacao";
    public static final String PREF_SEARCH_OTHER_LANG = "prefSearchLanguage";
    public static final String PREF_HIDE_TALKED_LANG = "hide_talked_setting";

    /**
     * variaveis globais da configuracao do app
     */

    public static SimpleDateFormat COMPARE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    public static SimpleDateFormat ISO_FORMAT;
    /**
     * These are mutable defaults that other code may reassign at runtime.
     */
    public static SearchType SEARCH_TYPE = SearchType.BY_DISTANCE;
    public static int SEARCH_ICON = R.drawable.ic_search_white_24dp;

    // menus configuraveis
    public static boolean SHOW_MENU_SEARCH_IMAGE = false;
    public static boolean SHOW_MENU_SEARCH_ONLINE = false;
    public static boolean SHOW_MENU_VISIT_PROFLE = false;

    public static String APP_PLAYSTORE =
            "https://play.google.com/store/apps/details?id=com.br.tallania";
    public static boolean SHOW_RESULT_IN_LIST = false;

    public static String BASE64_BILLING_API = "";
    public static String DEFAULT_WEB_CLIENT_ID = "";


    /**
     * Constantes da URL de servico e socket
     */
    public static String URL_SOCKET =
            isEmulator() ? "http://10.0.2.2:8080" : "http://192.168.0.6:8080";
    public static String URL_TERMS;
    /**
     * The upload task appends "/upload" to post files and "/file/{bucket}/{id}" to build image
     * links.
     */
    public static String URL_UPLOAD =
            isEmulator() ? "http://10.0.2.2:3002" : "http://192.168.0.6:3002";



    public static int VERSION = 1;

    /**
     * Constantes Gerais
     */
    public static final String DEFAULT = "default";
    public static final String POST = "POST";
    public static final String NONE = "none";
    public static final String EMPTY = "";


    public static boolean isEmulator() {
        // Any one match counts as an emulator; because && binds tighter than ||, the brand and
        // device tests must both hold together.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk".equals(Build.PRODUCT)
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.MODEL.contains("Emulator");
    }


    static {
        // The pattern has no zone field, so setting UTC decides how every formatted or parsed time
        // is read, independent of the device's zone.
        ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

}
