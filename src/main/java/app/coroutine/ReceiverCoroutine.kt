/*
 * Runs the same two-step state machine as ContextCoroutine, built on RestrictedContinuationImpl
 * with only a completion and no context. Label 0 invokes block, label 1 returns the resumed
 * result, and later calls throw.
 */
package app.coroutine

import da.RestrictedContinuationImpl
import kotlin.coroutines.Continuation

class ReceiverCoroutine(
    @JvmField val receiver:Any?,completion:Continuation<Any?>?,
    function:Function2<Any?, Any?, Any?>?)
: RestrictedContinuationImpl(
    completion as Continuation<Any?>) {
    @JvmField var label = 0
    @JvmField val block = function
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            1 -> {
                label = 2
                throwOnFailure(result)
                return result
            }
            0 -> {
                // Label is advanced before block runs, so a resumption lands in case 1 and not in
                // case 0.
                label = 1
                throwOnFailure(result)
                return (block as Function2<Any?, Any?, Any?>).invoke(receiver,this)
            }
           else -> throw IllegalStateException("This coroutine had already completed".toString())
    }
}
}
