package com.obtarel.framework.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes view models through their constructor of parameter types types, with args.
 */
class ArgsFactory(private val types: Array<out Class<*>>, private vararg val args: Any) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(*types).newInstance(*args)
}
