package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The profile's full name as last saved by the edit screen.
 */
object ProfileState {
    private val fullName: MutableStateFlow<String> = MutableStateFlow("")

    fun fullNameFlow(): MutableStateFlow<String> = fullName
}
