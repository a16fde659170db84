package parcours3;

import f9.l_2;

import app.seance.OutilUIData;

import g9.i_2;
import g9.j_2;

import u8.u_2;

// Click handler for the tools list; a click does nothing.
final class NoOpOutilClickListener extends j_2 implements l_2 {
  public static final NoOpOutilClickListener instance = new NoOpOutilClickListener();

  NoOpOutilClickListener() {
    super(1);
  }

  public final void onOutilClick(OutilUIData outil) {
    i_2.f(outil, "item");
  }

  /**
   * The argument is cast, so anything other than an OutilUIData fails here.
   */
  @Override
  public Object g(Object o) {
    onOutilClick((OutilUIData) o);
    return u_2.a;
  }
}
