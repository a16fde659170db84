/*
 * Keeps the home screen's selection in LiveData. It starts with nothing selected and begin
 * disabled, and each selectProcedureType call replaces the whole state.
 */
package fenrevan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class FenreVanHomeViewModel extends ViewModel {
    private final MutableLiveData<FenreVanHomeViewState> state = new MutableLiveData<>();

    public FenreVanHomeViewModel() {
        // postValue delivers the value on the main thread later, so getValue can still return null
        // right after construction.
        this.state.postValue(new FenreVanHomeViewState(false, false, false, false));
    }

    public final LiveData<FenreVanHomeViewState> getState() {
        return this.state;
    }

    public final void selectProcedureType(FenreVanType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Exactly one of the three flags is true, and begin becomes enabled.
        this.state.postValue(new FenreVanHomeViewState(type == FenreVanType.OPTIC, type == FenreVanType.DENTAL, type == FenreVanType.AUDIO, true));
    }
}
