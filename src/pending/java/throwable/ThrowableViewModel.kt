/*
 * Exposes the recorded throwable with the given id as LiveData read from ThrowableRepository,
 * whose value may be null.
 */
package throwable

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.model.RecordedThrowable
import repository.ThrowableRepository

class ThrowableViewModel(
  throwableId: Long
): ViewModel() {
  
  val liveData: LiveData<RecordedThrowable?> =
    ThrowableRepository.throwables().liveData(throwableId)
}
