package app.ui.toast

class LanguageChecker {
    /**
     * Exact, case-sensitive match, so null and tags like "en-US" return false.
     */
    fun isSupportedLanguage(langCode: String?): Boolean {
        return langCode == "en" || langCode == "th" || langCode == "zh"
    }
    companion object {
        /**
         * The app's language under the three names its callers use; LannenixApplication sets all
         * three from the stored choice.
         */
        @JvmField
        var defaultLanguage = "en"
        @JvmField
        var language = defaultLanguage
        @JvmField
        var currentLanguage = defaultLanguage
    }
}
