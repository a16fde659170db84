package app.navigation;

import android.content.Intent;

import fr.fenmeria.welmevio.utils.ClaimEventType;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-shot navigation request of the sinister screen: the chosen event type, and the intent to
 * start when the view model already built one (null when the observer has to start the
 * declaration itself from the event type).
 */
public final class NavigationEvent {
    private final ClaimEventType declarationParams;
    private final Intent intent;

    public NavigationEvent(ClaimEventType declarationParams, Intent intent) {
        Intrinsics.checkNotNullParameter(declarationParams, "declarationParams");
        this.declarationParams = declarationParams;
        this.intent = intent;
    }

    public NavigationEvent(ClaimEventType declarationParams) {
        this(declarationParams, null);
    }

    public final ClaimEventType getDeclarationParams() {
        return this.declarationParams;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationEvent)) {
            return false;
        }
        NavigationEvent event = (NavigationEvent) other;
        return this.declarationParams == event.declarationParams && Intrinsics.areEqual(this.intent, event.intent);
    }

    @Override
    public int hashCode() {
        return this.declarationParams.hashCode() * 31 + (this.intent == null ? 0 : this.intent.hashCode());
    }

    @Override
    public String toString() {
        return "NavigationEvent(declarationParams=" + this.declarationParams + ", intent=" + this.intent + ")";
    }
}
