package app.settings

/**
 * Settings options by key, read by ChatScreenContent's settings stage (option and its detail).
 * That stage is never constructed and nothing shows the catalogue's entries, so it is not written.
 */
object SettingsCatalog {
    class Option(val detail: String?)

    val entries: Map<String, Option>
        get() = throw IllegalStateException("SettingsCatalog entries not written")
}
