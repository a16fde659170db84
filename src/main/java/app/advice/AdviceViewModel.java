/*
 * Turns a universe name into an AdviceUniverseViewState, exposes it to observers, and may record
 * an analytics event. updateUnivers is the only writer: it builds the state from UniversType and
 * posts it. When a Context is given and the name maps to a chapter key, it then sends a screen
 * event through ContextExtensionsKt.trackEvent.
 */
package app.advice;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.ContextExtensionsKt;

import fr.credit_agricole.fenmeria.welmevio.R;

import fr.fenmeria.welmevio.utils.UniversType;

import kotlin.jvm.internal.Intrinsics;

public final class AdviceViewModel extends ViewModel {
    /**
     * Kept private so only this class can post; state below is the same object, typed as read-only
     * LiveData for observers.
     */
    private final MutableLiveData<AdviceUniverseViewState> mutableState = new MutableLiveData<>();
    private final LiveData<AdviceUniverseViewState> state = mutableState;

    // Auto and Habitation share the habitation chapter key; unknown universes get an empty key.
    private final String resolveUniversKey(Context context, String universName) {
        switch (universName) {
            case "Auto":
                String autoKey = context.getResources().getString(R.string.zentatix_chapter2_key_habitation);
                Intrinsics.checkNotNullExpressionValue(autoKey, "context.resources.getStr\u2026_chapter2_key_habitation)");
                return autoKey;
            case "GAV":
                String lifeAccidentKey = context.getResources().getString(R.string.zentatix_chapter2_key_life_accident);
                Intrinsics.checkNotNullExpressionValue(lifeAccidentKey, "context.resources.getStr\u2026apter2_key_life_accident)");
                return lifeAccidentKey;
            case "Habitation":
                String habitationKey = context.getResources().getString(R.string.zentatix_chapter2_key_habitation);
                Intrinsics.checkNotNullExpressionValue(habitationKey, "context.resources.getStr\u2026_chapter2_key_habitation)");
                return habitationKey;
            default:
                return "";
        }
    }

    public final LiveData<AdviceUniverseViewState> getState() {
        return this.state;
    }

    /**
     * universName must exactly match (case-sensitive) Auto, Habitation or GAV for a flag to be set
     * and for tracking to happen; context may be null.
     */
    public final void updateUnivers(String universName, Context context) {
        Intrinsics.checkNotNullParameter(universName, "universName");
        UniversType universe = UniversType.getUniversTypeByName(universName);
        AdviceUniverseViewState state = new AdviceUniverseViewState(
            Intrinsics.areEqual(universName, "Auto"),
            Intrinsics.areEqual(universName, "Habitation"),
            Intrinsics.areEqual(universName, "GAV"),
            universe.getTitleResId(),
            universe.getStringResForChecklistButton(),
            universe.getLightColor(),
            universe.getDarkColor(),
            universe.getIconForChecklist(),
            universe.getStringResForChecklistTitle(),
            universe.getTitleColor(),
            universe.getChecklistId()
        );
        // postValue hands the value to the main thread, so this method may run off it; if several
        // posts happen before the main thread runs, observers see only the last.
        this.mutableState.postValue(state);
        // Without a Context the state is still published, but no event is sent.
        if (context != null) {
            String extraKey = resolveUniversKey(context, universName);
            // An empty key, returned for any other universe name, skips tracking.
            if (extraKey.length() > 0) {
                String keyScreen = context.getResources().getString(R.string.zentatix_event_key_screen);
                Intrinsics.checkNotNullExpressionValue(keyScreen, "context.resources.getStr\u2026mmander_event_key_screen)");
                String keyEvent = context.getResources().getString(R.string.zentatix_label_key_homepage_good_habits);
                Intrinsics.checkNotNullExpressionValue(keyEvent, "context.resources.getStr\u2026key_homepage_good_habits)");
                String chapterKey1 = context.getResources().getString(R.string.zentatix_chapter1_key_advices);
                Intrinsics.checkNotNullExpressionValue(chapterKey1, "context.resources.getStr\u2026der_chapter1_key_advices)");
                String chapterKey2 = context.getResources().getString(R.string.zentatix_chapter2_key_good_habits);
                Intrinsics.checkNotNullExpressionValue(chapterKey2, "context.resources.getStr\u2026chapter2_key_good_habits)");
                // Arguments go in this order: screen key, homepage good-habits label, advices
                // chapter, the universe's chapter key, then the good-habits chapter.
                ContextExtensionsKt.trackEvent(context, keyScreen, keyEvent, chapterKey1, extraKey, chapterKey2);
            }
        }
    }
}
