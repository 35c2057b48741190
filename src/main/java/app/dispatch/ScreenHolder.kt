package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the screens built by a `*BindingInflater`: it inflates the binding with the inflater it
 * is given and keeps it in [binding].
 */
abstract class ScreenHolder<VB : ViewBinding>(
    private val bindingInflater: Function1<LayoutInflater, *>
) : Fragment() {

    lateinit var binding: VB
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater.invoke(inflater) as VB
        return binding.root
    }
}
