package transforms

/** Turns one value into another, e.g. a boxed state into its value. */
fun interface Transform<in A, out B> {
    fun apply(input: A): B
}
