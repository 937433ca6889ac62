/*
 * Builds a fixed, lazily cached list of Locale objects for the languages and regions the app
 * supports, keeping only those the running platform reports as available. list fills the static
 * listCache on its first call by passing each locale code to addLocale, which resolves it through
 * getLocale. Later calls return that same list instance. getLocale scans
 * Locale.getAvailableLocales for a case-insensitive toString match, and containsUserLanguage
 * checks the device default locale against the cached list.
 */
package com.br.tallania.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {

    /**
     * Null until list() first runs. After that it holds the resolved locales in the order they
     * were added. The list is returned directly to callers, so a change one caller makes is seen
     * by every later call.
     */
    private static List<Locale> listCache;

    public static List<Locale> list() {
        // The null check means the lookups run only once. If no code resolves, the result is an
        // empty but non-null list, so it is not retried.
        if (listCache == null) {
            listCache = new ArrayList<>();
            //Arabic
            addLocale("ar_EG", listCache);
            addLocale("ar_IL", listCache);
            //Bulgarian
            addLocale("bg_BG", listCache);
            //Catalan
            addLocale("ca_ES", listCache);
            //Chinese
            addLocale("zh_CN", listCache);
            addLocale("zh_TW", listCache);
            //Croatian
            addLocale("hr_HR", listCache);
            //Czech
            addLocale("cs_CZ", listCache);
            //Danish
            addLocale("da_DK", listCache);
            //Dutch
            addLocale("nl_BE", listCache);
            addLocale("nl_NL", listCache);
            //English
            addLocale("en_AU", listCache);
            addLocale("en_GB", listCache);
            addLocale("en_CA", listCache);
            addLocale("en_IN", listCache);
            addLocale("en_IE", listCache);
            addLocale("en_NZ", listCache);
            addLocale("en_SG", listCache);
            addLocale("en_ZA", listCache);
            addLocale("en_US", listCache);
            //Finnish
            addLocale("fi_FI", listCache);
            //French
            addLocale("fr_BE", listCache);
            addLocale("fr_CA", listCache);
            addLocale("fr_FR", listCache);
            addLocale("fr_CH", listCache);
            //German
            addLocale("de_AT", listCache);
            addLocale("de_DE", listCache);
            addLocale("de_LI", listCache);
            addLocale("de_CH", listCache);
            //Greek Modern
            addLocale("el_GR", listCache);
            //Hebrew
            addLocale("he_IL", listCache);
            //Hindi
            addLocale("hi_IN", listCache);
            //Hungarian
            addLocale("hu_HU", listCache);
            //Indonesian
            addLocale("id_ID", listCache);
            //Italian
            addLocale("it_IT", listCache);
            addLocale("it_CH", listCache);
            //Japanese
            addLocale("ja_JP", listCache);
            //Korean
            addLocale("ko_KR", listCache);
            //Latvian
            addLocale("lv_LV", listCache);
            //Lithuanian
            addLocale("lt_LT", listCache);
            //Norwegian Bokmål
            addLocale("nb_NO", listCache);
            //Polish
            addLocale("pl_PL", listCache);
            //Portuguese
            addLocale("pt_BR", listCache);
            addLocale("pt_PT", listCache);
            //Romanian
            addLocale("ro_RO", listCache);
            //Serbian
            addLocale("sr_RS", listCache);
            //Slovak
            addLocale("sk_SK", listCache);
            //Slovene
            addLocale("sl_SI", listCache);
            //Spanish
            addLocale("es_ES", listCache);
            addLocale("es_US", listCache);
            //Swedish
            addLocale("sv_SE", listCache);
            //Tagalog
            addLocale("tl_PH", listCache);
            //Thai
            addLocale("th_TH", listCache);
            //Turkish
            addLocale("tr_TR", listCache);
            //Ukrainian
            addLocale("uk_UA", listCache);
            //Vietnamese
            addLocale("vi_VN", listCache);
        }
        return listCache;
    }

    /**
     * Codes the platform does not offer resolve to null and are dropped without notice, so the
     * list can be shorter than the number of addLocale calls.
     */
    private static void addLocale(String localeName, List<Locale> listCache) {
        Locale locale = getLocale(localeName);
        if (locale != null) {
            listCache.add(locale);
        }
    }

    /**
     * Returns the first available locale whose toString equals localeName ignoring case, or null
     * when none matches. For example, "PT_br" matches the locale printed as "pt_BR". Each call
     * rescans the whole platform array.
     */
    public static Locale getLocale(String localeName) {
        Locale[] locales = Locale.getAvailableLocales();
        for (int i = 0; i < locales.length; i++) {
            Locale locale = locales[i];
            if (locale.toString().equalsIgnoreCase(localeName)) {
                return locale;
            }
        }
        return null;
    }

    /**
     * Compares the full toString of the default locale. A default of "pt_BR" matches, but one
     * printed as just "pt" never does, because every code added to the list has a country part.
     * Calling this fills the cache through list() if it is still empty.
     */
    public static boolean containsUserLanguage() {
        List<Locale> localeList = list();
        for (int i = 0; i < localeList.size(); i++) {
            Locale locale = localeList.get(i);
            if (locale.toString().equalsIgnoreCase(Locale.getDefault().toString())) {
                return true;
            }
        }
        return false;
    }
}
