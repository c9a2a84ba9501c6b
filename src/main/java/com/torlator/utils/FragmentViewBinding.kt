package com.torlator.utils

import android.os.Looper
import android.support.annotation.IdRes
import android.view.View

import com.torlator.base.CoreFragment

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Used to simplify binding to views in a [CoreFragment].
 *
 * The [id] is the id of the view looked up in the fragment's view.
 */
class FragmentViewBinding<T : View>(
    @IdRes val id: Int
) : ReadOnlyProperty<CoreFragment, T> {

    private var _value: T? = null

    override fun getValue(thisRef: CoreFragment, property: KProperty<*>): T {
        assert(Looper.myLooper() == Looper.getMainLooper()) { "must be called on main thread" }
        if (_value == null) {
            // Looked up once and cached; the fragment's view must already exist or this throws.
            _value = thisRef.view!!.findViewById(id)
            // Registration happens only on a fresh lookup, after the cache was empty.
            thisRef.registerViewBinding(this)
        }
        @Suppress("UNCHECKED_CAST")
        return _value as T
    }

    fun unbind() {
        assert(Looper.myLooper() == Looper.getMainLooper()) { "must be called on main thread" }
        // The next getValue looks the view up again and registers again.
        _value = null
    }
}
