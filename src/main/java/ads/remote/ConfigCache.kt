/*
 * Keeps one shared map of default config values: Builder.build() stores a ConfigCache over the
 * given map, or a new empty HashMap if null, and requireInstance() returns it, throwing
 * IllegalStateException before any build.
 */
package ads.remote

class ConfigCache private constructor(val values: Map<String, Any>)  {

    class Builder(private var values: Map<String, Any>?) {
        fun build() {
            setAndGet(ConfigCache(values ?: HashMap<String, Any>().also { values = it }))
        }
    }

    companion object {
        private var instance: ConfigCache? = null

        private fun setAndGet(config: ConfigCache): ConfigCache? {
            instance = config
            return instance
        }

        fun requireInstance(): ConfigCache? {
            checkNotNull(instance) { "You should initialize first!" }
            return instance
        }
    }
}
