// Stand-in for the maker's com.ly.tool library (not served by any registry): base screen that
// inflates its view binding, wires the title views and the EventBus registration.
package com.ly.tool.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.vellezo.cwerppsd.R
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/** The ViewBinding class given as type argument somewhere up [cls]'s superclass chain. */
internal fun bindingClass(cls: Class<*>): Class<*> {
    var type = cls.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    error("No ViewBinding type argument on ${cls.name}")
}

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    val context: Context
        get() = this

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingClass(javaClass).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        findViewById<View>(R.id.llReturn)?.setOnClickListener { setTitleReturnClick() }
        if (useEventBus()) EventBus.getDefault().register(this)
        init(savedInstanceState)
        createObserver()
    }

    override fun onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun useEventBus(): Boolean = false

    open fun setTitleReturnClick() {
        finish()
    }

    fun setTitleCenter(text: String) {
        findViewById<TextView>(R.id.tvTitleCenter)?.text = text
    }

    fun setTitleRightImageView(res: Int) {
        findViewById<ImageView>(R.id.ivRight)?.apply {
            setImageResource(res)
            visibility = View.VISIBLE
        }
    }
}
