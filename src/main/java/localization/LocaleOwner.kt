package localization

/**
 * An activity whose language [LocaleDelegate] manages.
 */
interface LocaleOwner {
    /** The activity's locale has been applied, as it is created. */
    fun onLocaleReady()

    /** Another language was chosen; the activity is recreated in it next. */
    fun onLanguageChanged()
}
