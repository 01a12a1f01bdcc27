package ads.provider

/**
 * A named source of config values; a null answer means the source has no value for the key.
 */
abstract class ValueProvider(val name: String) {
    /**
     * Null means the source has no value, which is not the same as false, zero or a blank string.
     */
    abstract fun getBoolean(key: String): Boolean?
    abstract fun getLong(key: String): Long?
    abstract fun getString(key: String): String?
}
