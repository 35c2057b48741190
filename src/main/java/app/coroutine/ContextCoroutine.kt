package app.coroutine

import ba.d_2
import ba.h_2
import com.google.android.gms.internal.measurement.v4_2
import da.c_2
import ia.e_2

class ContextCoroutine(completion:d_2?,context:h_2?,
                                     function:e_2?,
                                     @JvmField val receiver:Any?): c_2(
    completion as d_2,
    context) {
    @JvmField var label = 0
    @JvmField val block = function
    override fun p(result: Any?): Any? {
        // Same three-state machine as the receiver-only form: the first call runs the block with
        // receiver and this, and the second returns its result.
        when (label) {
            1 -> {
                label = 2
                v4_2.x(result)
                return result
            }
            0 -> {
                label = 1
                v4_2.x(result)
                return (block as e_2).e(receiver,this)
            }
           else -> throw IllegalStateException("This coroutine had already completed".toString())
    }
}
}
