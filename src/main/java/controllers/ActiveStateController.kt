package controllers

import androidx.compose.runtime.State

/** Something that acts when it is active: IndexedAction kind 11 calls onActive only while isActive holds true. */
interface ActiveStateController {
    val isActive: State<Boolean>

    fun onActive()
}
