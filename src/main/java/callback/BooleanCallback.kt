/*
 * Contract for delivering a Boolean result to a listener lambda.
 */
package callback

interface BooleanCallback {
    fun observeResult(onResult: (Boolean) -> Unit)
}
