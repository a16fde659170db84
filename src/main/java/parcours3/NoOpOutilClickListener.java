package parcours3;

import kotlin.jvm.functions.Function1;

import app.seance.OutilUIData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Click handler for the tools list; a click does nothing.
final class NoOpOutilClickListener extends Lambda implements Function1 {
  /**
   * One shared instance is enough because the handler holds no state.
   */
  public static final NoOpOutilClickListener instance = new NoOpOutilClickListener();

  NoOpOutilClickListener() {
    // Declares an arity of one for Kotlin's Lambda base class.
    super(1);
  }

  public final void onOutilClick(OutilUIData outil) {
    // The null check is the only work, so a null argument throws.
    Intrinsics.checkNotNullParameter(outil, "item");
  }

  @Override
  public Object invoke(Object o) {
    // Any argument that is not an OutilUIData throws ClassCastException.
    onOutilClick((OutilUIData) o);
    return Unit.INSTANCE;
  }
}
