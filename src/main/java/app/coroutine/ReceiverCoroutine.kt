package app.coroutine

import ba.d_2
import com.google.android.gms.internal.measurement.v4_2
import da.f_2
import ia.e_2

class ReceiverCoroutine(
    @JvmField val receiver:Any?,completion:d_2?,
    function:e_2?)
: f_2(
    completion as d_2) {
    @JvmField var label = 0
    @JvmField val block = function
    override fun p(result: Any?): Any? {
        // Label 0 runs the block once, label 1 returns the resumed result, and any further resume
        // throws.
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
