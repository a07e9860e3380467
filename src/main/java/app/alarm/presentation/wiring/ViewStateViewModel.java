/*
 * Base view model holding one state LiveData, which has no value until a subclass sets one.
 */
package app.alarm.presentation.wiring;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class ViewStateViewModel<ViewState> extends ViewModel {
    public final MutableLiveData<ViewState> state = new MutableLiveData<>();
}
