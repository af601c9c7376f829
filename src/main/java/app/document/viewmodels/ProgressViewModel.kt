/*
 * Holds one loading flag, true from construction until a caller clears it.
 */
package app.document.viewmodels

import androidx.lifecycle.MutableLiveData
import com.calsanor.all.document.base.DocumentViewModel

class ProgressViewModel : DocumentViewModel(){

    val loading: MutableLiveData<Boolean> = MutableLiveData(true)


}
