package app.config

object TextHolder {
    /**
     * Holds a single process-wide string, which starts out empty.
     */
    private var text: String = ""

    fun setText(value: String) {
        text = value
    }

    fun getText(): String = text
}
