package fenrevan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import g9.i_2;

/**
 * Holds the selection for the procedure-type picker and exposes it to observers only as LiveData.
 */
public final class FenreVanHomeViewModel extends ViewModel {
    private final v_2<FenreVanHomeViewState> state = new v_2<>();

    public FenreVanHomeViewModel() {
        // The initial state has no type selected and begin disabled.
        this.state.l(new FenreVanHomeViewState(false, false, false, false));
    }

    public final LiveData<FenreVanHomeViewState> getState() {
        return this.state;
    }

    /**
     * Any call enables begin, and each flag is compared with type, so at most one selection flag
     * is true afterwards.
     */
    public final void selectProcedureType(FenreVanType type) {
        i_2.f(type, "type");
        this.state.l(new FenreVanHomeViewState(type == FenreVanType.OPTIC, type == FenreVanType.DENTAL, type == FenreVanType.AUDIO, true));
    }
}
