/*
 * Runs block once as a two-step state machine driven by label: the first invokeSuspend passes
 * receiver and this object to block, a resumption returns its result, and any later call throws.
 * The context is handed to ContinuationImpl.
 */
package app.coroutine

import da.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextCoroutine(completion:Continuation<Any?>?,context:CoroutineContext?,
                                     function:Function2<Any?, Any?, Any?>?,
                                     @JvmField val receiver:Any?): ContinuationImpl(
    completion as Continuation<Any?>,
    context) {
    @JvmField var label = 0
    @JvmField val block = function
    override fun invokeSuspend(result: Any?): Any? {
        // Label 0 means not started, 1 means waiting for resumption, and 2 means done.
        when (label) {
            1 -> {
                label = 2
                throwOnFailure(result)
                return result
            }
            0 -> {
                label = 1
                throwOnFailure(result)
                return (block as Function2<Any?, Any?, Any?>).invoke(receiver,this)
            }
           else -> throw IllegalStateException("This coroutine had already completed".toString())
    }
}
}
