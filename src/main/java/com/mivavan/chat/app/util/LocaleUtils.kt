/*
 * Turns language codes and tags into java.util.Locale objects, builds the locale lists used for
 * language choice, and gives each language a readable label. list() keeps a fixed set of regional
 * locales, skipping any the running JVM does not report as available. languageList() reduces these
 * to one locale per language, preferring the region named in canonicalLocalesByLanguage, and can
 * put a user's locale in front. findLocale normalizes the input and is the entry point that
 * findLanguageEntry and languageList build on. Each of the three lists is built on its first call
 * and then kept in a private field for the object's lifetime.
 */
package com.mivavan.chat.app.util

import java.util.Locale

object LocaleUtils {

    /**
     * Keyed by bare language code; simpleLanguageLabel checks this first, so these labels do not
     * depend on the JVM's display-name data.
     */
    private val languageLabelsByCode = mapOf(
        "ar" to "العربية",
        "bg" to "Български",
        "bn" to "বাংলা",
        "ca" to "Català",
        "cs" to "Čeština",
        "da" to "Dansk",
        "de" to "Deutsch",
        "el" to "Ελληνικά",
        "en" to "English",
        "es" to "Español",
        "fa" to "فارسی",
        "fi" to "Suomi",
        "fr" to "Français",
        "he" to "עברית",
        "hi" to "हिन्दी",
        "hr" to "Hrvatski",
        "hu" to "Magyar",
        "id" to "Bahasa Indonesia",
        "it" to "Italiano",
        "ja" to "日本語",
        "ko" to "한국어",
        "lt" to "Lietuvių",
        "lv" to "Latviešu",
        "ms" to "Bahasa Melayu",
        "nb" to "Norsk",
        "nl" to "Nederlands",
        "pl" to "Polski",
        "pt" to "Português",
        "ro" to "Română",
        "ru" to "Русский",
        "sk" to "Slovenčina",
        "sl" to "Slovenščina",
        "sr" to "Srpski",
        "sv" to "Svenska",
        "ta" to "தமிழ்",
        "te" to "తెలుగు",
        "th" to "ไทย",
        "tl" to "Filipino",
        "tr" to "Türkçe",
        "uk" to "Українська",
        "ur" to "اردو",
        "vi" to "Tiếng Việt",
        "zh" to "中文",
    )

    /**
     * Insertion order is kept, so it sets the base order of languageList(); each value goes
     * through findLocale, and a language whose entry is unavailable can still come in from list().
     */
    private val canonicalLocalesByLanguage = linkedMapOf(
        "ar" to "ar_EG",
        "bn" to "bn_BD",
        "bg" to "bg_BG",
        "ca" to "ca_ES",
        "cs" to "cs_CZ",
        "da" to "da_DK",
        "de" to "de_DE",
        "el" to "el_GR",
        "en" to "en_US",
        "es" to "es_ES",
        "fa" to "fa_IR",
        "fi" to "fi_FI",
        "fr" to "fr_FR",
        "he" to "he_IL",
        "hi" to "hi_IN",
        "hr" to "hr_HR",
        "hu" to "hu_HU",
        "id" to "id_ID",
        "it" to "it_IT",
        "ja" to "ja_JP",
        "ko" to "ko_KR",
        "lt" to "lt_LT",
        "lv" to "lv_LV",
        "ms" to "ms_MY",
        "nb" to "nb_NO",
        "nl" to "nl_NL",
        "pl" to "pl_PL",
        "pt" to "pt_BR",
        "ro" to "ro_RO",
        "ru" to "ru_RU",
        "sk" to "sk_SK",
        "sl" to "sl_SI",
        "sr" to "sr_RS",
        "sv" to "sv_SE",
        "ta" to "ta_IN",
        "te" to "te_IN",
        "th" to "th_TH",
        "tl" to "tl_PH",
        "tr" to "tr_TR",
        "uk" to "uk_UA",
        "ur" to "ur_PK",
        "vi" to "vi_VN",
        "zh" to "zh_CN",
    )

    /**
     * Null until languageList() first runs; built from canonicalLocalesByLanguage and list(), so
     * it also fills listCache.
     */
    private var languageListCache: List<Locale>? = null
    private var listCache: List<Locale>? = null
    private var appSupportedListCache: List<Locale>? = null

    private fun addLocale(language: String, list: MutableList<Locale>) {
        // Codes the JVM does not offer are dropped without notice, so list() can hold fewer
        // entries than there are calls.
        getLocale(language)?.let(list::add)
    }

    private fun getLocale(language: String): Locale? {
        // Linear scan on every call, matching Locale.toString() ignoring case, so "EN_us" finds
        // en_US; a locale with a script or variant has a longer string and is not matched by a
        // bare code.
        Locale.getAvailableLocales().forEach { locale ->
            if (locale.toString().equals(language, ignoreCase = true)) return locale
        }
        return null
    }

    /**
     * Portuguese appears twice, as pt-PT and pt-BR, because findSupportedAppLocale matches whole
     * language tags.
     */
    fun appSupportedList(): List<Locale> = appSupportedListCache ?: listOf(
        Locale.ENGLISH,
        Locale.forLanguageTag("ar"),
        Locale.forLanguageTag("pt-PT"),
        Locale.forLanguageTag("pt-BR"),
        Locale.GERMAN,
        Locale.forLanguageTag("es"),
        Locale.FRENCH,
        Locale.forLanguageTag("hu"),
        Locale.ITALIAN,
        Locale.JAPANESE,
        Locale.KOREAN,
        Locale.forLanguageTag("ro"),
        Locale.forLanguageTag("tr"),
        Locale.forLanguageTag("hi"),
        Locale.forLanguageTag("id"),
    ).also { appSupportedListCache = it }

    /**
     * Only the language part is compared, so "EN" is found through the en_US entry; the first call
     * builds languageList().
     */
    fun containsLanguageCode(languageCode: String?): Boolean {
        if (languageCode.isNullOrBlank()) return false
        return languageList().any { it.language.equals(languageCode, ignoreCase = true) }
    }

    fun containsUserLanguage(): Boolean {
        return containsLanguageCode(Locale.getDefault().language)
    }

    /**
     * Returns the list's entry for the same language, not the exact region: "en-GB" parses to
     * en_GB, but the en_US entry is returned; an unlisted language gets the parsed locale itself.
     */
    fun findLanguageEntry(languageIso: String?): Locale? {
        val locale = findLocale(languageIso) ?: return null
        return languageList().firstOrNull { it.language.equals(locale.language, ignoreCase = true) } ?: locale
    }

    fun findLocale(languageIso: String?): Locale? {
        if (languageIso.isNullOrBlank()) return null
        // Lets both "pt-BR" and "pt_BR" reach the same lookups.
        val normalized = languageIso.replace('-', '_')

        getLocale(normalized)?.let { return it }

        // A value like "_US" has an empty first segment and ends as null.
        val languageCode = normalized.split('_').getOrNull(0).orEmpty()
        if (languageCode.isNotBlank()) {
            // The fallback can return a locale the JVM does not list; an ill-formed tag gives an
            // empty language and is rejected just below.
            val locale = Locale.forLanguageTag(normalized.replace('_', '-'))
            if (locale.language.isNotBlank()) {
                return locale
            }
        }
        return null
    }

    fun findSupportedAppLocale(languageTag: String): Locale? {
        if (languageTag.isBlank()) return null
        // Whole-tag match ignoring case: "pt-br" finds pt-BR, but "pt" finds nothing because no
        // plain Portuguese entry exists.
        return appSupportedList().firstOrNull { it.toLanguageTag().equals(languageTag, ignoreCase = true) }
    }

    fun languageList(userLanguageIso: String? = null): List<Locale> {
        if (languageListCache == null) {
            // Keys are lowercased language codes, so there is one entry per language.
            val byLanguage = linkedMapOf<String, Locale>()
            canonicalLocalesByLanguage.values.forEach { iso ->
                findLocale(iso)?.let { byLanguage[it.language.lowercase()] = it }
            }
            // putIfAbsent fills only languages still missing, using the first region list() holds;
            // if ar_EG were unavailable, ar_IL would stand in for Arabic.
            list().forEach { locale ->
                byLanguage.putIfAbsent(locale.language.lowercase(), locale)
            }
            languageListCache = byLanguage.values.toList()
        }

        val cache = languageListCache!!
        // A null, blank or unparseable user code leaves the cached list as it is.
        val preferred = findLocale(userLanguageIso) ?: return cache
        // Prepends only when the language is absent, e.g. "eo" gives [eo] plus the cache; a new
        // list is returned and the cache is not changed.
        if (cache.none { it.language.equals(preferred.language, ignoreCase = true) }) {
            return listOf(preferred) + cache
        }
        return cache
    }

    fun list(): List<Locale> {
        if (listCache == null) {
            val list = ArrayList<Locale>()
            // The same ArrayList is stored before it is filled, and that instance is what every
            // call returns.
            listCache = list

            addLocale("ar_EG", list)
            addLocale("ar_IL", list)
            addLocale("bn_BD", list)
            addLocale("bg_BG", list)
            addLocale("ca_ES", list)
            addLocale("zh_CN", list)
            addLocale("zh_TW", list)
            addLocale("hr_HR", list)
            addLocale("cs_CZ", list)
            addLocale("da_DK", list)
            addLocale("nl_BE", list)
            addLocale("nl_NL", list)
            addLocale("en_AU", list)
            addLocale("en_GB", list)
            addLocale("en_CA", list)
            addLocale("en_IN", list)
            addLocale("en_IE", list)
            addLocale("en_NZ", list)
            addLocale("en_SG", list)
            addLocale("en_ZA", list)
            addLocale("en_US", list)
            addLocale("fa_IR", list)
            addLocale("fi_FI", list)
            addLocale("fr_BE", list)
            addLocale("fr_CA", list)
            addLocale("fr_FR", list)
            addLocale("fr_CH", list)
            addLocale("de_AT", list)
            addLocale("de_DE", list)
            addLocale("de_LI", list)
            addLocale("de_CH", list)
            addLocale("el_GR", list)
            addLocale("he_IL", list)
            addLocale("hi_IN", list)
            addLocale("hu_HU", list)
            addLocale("id_ID", list)
            addLocale("it_IT", list)
            addLocale("it_CH", list)
            addLocale("ja_JP", list)
            addLocale("ko_KR", list)
            addLocale("lv_LV", list)
            addLocale("lt_LT", list)
            addLocale("ms_MY", list)
            addLocale("nb_NO", list)
            addLocale("pl_PL", list)
            addLocale("pt_BR", list)
            addLocale("pt_PT", list)
            addLocale("ro_RO", list)
            addLocale("ru_RU", list)
            addLocale("sr_RS", list)
            addLocale("sk_SK", list)
            addLocale("sl_SI", list)
            addLocale("es_ES", list)
            addLocale("es_US", list)
            addLocale("sv_SE", list)
            addLocale("ta_IN", list)
            addLocale("te_IN", list)
            addLocale("tl_PH", list)
            addLocale("th_TH", list)
            addLocale("tr_TR", list)
            addLocale("uk_UA", list)
            addLocale("ur_PK", list)
            addLocale("vi_VN", list)
        }
        return listCache!!
    }

    fun simpleLanguageLabel(locale: Locale): String {
        // Falls back from the fixed label, to the language's name in its own language, to the raw
        // code when the JVM has no name.
        return languageLabelsByCode[locale.language]
            ?: locale.getDisplayLanguage(locale).ifBlank { locale.language }
    }
}
