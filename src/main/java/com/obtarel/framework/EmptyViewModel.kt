package com.obtarel.framework

/**
 * For screens that need no view model of their own.
 */
class EmptyViewModel : BaseViewModel()
