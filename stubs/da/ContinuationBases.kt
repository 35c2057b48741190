// Stand-in for kotlin's internal ContinuationImpl and RestrictedContinuationImpl, which Kotlin code outside
// the standard library cannot extend: each resume runs the step invokeSuspend once.
package da

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A failed resume as invokeSuspend receives it; throwOnFailure rethrows it. */
class StepFailure(@JvmField val exception: Throwable)

abstract class StepContinuation(@JvmField val completion: Continuation<Any?>) : Continuation<Any?> {
    protected abstract fun invokeSuspend(result: Any?): Any?

    protected fun throwOnFailure(result: Any?) {
        if (result is StepFailure) throw result.exception
    }

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.fold({ it }, { StepFailure(it) }))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}

abstract class ContinuationImpl(completion: Continuation<Any?>, private val ownContext: CoroutineContext?) : StepContinuation(completion) {
    override val context: CoroutineContext
        get() = ownContext ?: completion.context
}

abstract class RestrictedContinuationImpl(completion: Continuation<Any?>) : StepContinuation(completion) {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
