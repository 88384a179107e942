/*
 * Builds ThrowableViewModel with the factory's id, and any other requested class throws
 * IllegalArgumentException.
 */
package throwable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThrowableViewModelFactory(private val throwableId: Long): ViewModelProvider.NewInstanceFactory() {
  /**
   * The unchecked cast holds because modelClass was just matched against ThrowableViewModel.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T: ViewModel> create(modelClass: Class<T>): T {
    return if (modelClass == ThrowableViewModel::class.java) {
      ThrowableViewModel(throwableId) as T
    } else {
      throw IllegalArgumentException(
        "Cannot create " + modelClass
      )
    }
  }
}
