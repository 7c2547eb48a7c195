// Stand-in for the maker's com.ly.tool library (not served by any registry): base fragment that
// inflates its view binding, registers with EventBus while its view lives and toasts request errors.
package com.ly.tool.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ly.tool.ext.toast
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingClass(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus()) EventBus.getDefault().register(this)
        init(savedInstanceState)
        createObserver()
    }

    override fun onDestroyView() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun useEventBus(): Boolean = false

    fun useRequest(viewModel: BaseViewModel) {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { requireContext().toast(it) }
    }
}
