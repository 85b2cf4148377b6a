package app.ui.toast

class LanguageChecker {
    /**
     * Exact, case-sensitive match, so null and tags like "en-US" return false.
     */
    fun isSupportedLanguage(langCode: String?): Boolean {
        return langCode == "en" || langCode == "th" || langCode == "zh"
    }
    companion object {
        var defaultLanguage = "en"
    }
}
