/*
 * Binds the four text views and three image buttons of a GlacierPageFragment and connects each
 * button to its handler: timetable to onBtnTimeClick, call to onBtnCallClick and directions to
 * onBtnGoClick. Every lookup throws if the view is missing or has the wrong class. unbind nulls
 * the fields, detaches the three listeners and clears the target, so it can succeed only once.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class GlacierPageFragment_ViewBinding
  implements Unbinder
{
  private GlacierPageFragment target;
  /**
   * The three button views are kept apart from the fragment fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View viewTimetable;
  private View viewCall;
  private View viewGo;
  
  public GlacierPageFragment_ViewBinding(final GlacierPageFragment fragment, View source)
  {
    this.target = fragment;
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.frag_glacier_tv_name, "field 'tvName'", TextView.class);
    fragment.tvDistance = Utils.findRequiredViewAsType(source, R.id.frag_glacier_tv_distance, "field 'tvDistance'", TextView.class);
    fragment.tvAddress = Utils.findRequiredViewAsType(source, R.id.frag_glacier_tv_address, "field 'tvAddress'", TextView.class);
    fragment.tvCity = Utils.findRequiredViewAsType(source, R.id.frag_glacier_tv_city, "field 'tvCity'", TextView.class);
    // Each button is fetched untyped, cast to ImageButton for its field and reused as the click
    // target, so one lookup serves both the field and the handler.
    View timetableView = Utils.findRequiredView(source, R.id.frag_glacier_ib_timetable, "field 'ibTimetable' and method 'onBtnTimeClick'");
    fragment.ibTimetable = Utils.castView(timetableView, R.id.frag_glacier_ib_timetable, "field 'ibTimetable'", ImageButton.class);
    this.viewTimetable = timetableView;
    // The debouncing listener drops further taps until the main thread has handled the pending
    // one, so a quick double tap opens one dialog.
    timetableView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onBtnTimeClick();
      }
    });
    View callView = Utils.findRequiredView(source, R.id.frag_glacier_ib_call, "field 'ibCall' and method 'onBtnCallClick'");
    fragment.ibCall = Utils.castView(callView, R.id.frag_glacier_ib_call, "field 'ibCall'", ImageButton.class);
    this.viewCall = callView;
    callView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onBtnCallClick();
      }
    });
    View goView = Utils.findRequiredView(source, R.id.frag_glacier_ib_go, "field 'ibGo' and method 'onBtnGoClick'");
    fragment.ibGo = Utils.castView(goView, R.id.frag_glacier_ib_go, "field 'ibGo'", ImageButton.class);
    this.viewGo = goView;
    goView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onBtnGoClick();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    GlacierPageFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;
    fragment.tvName = null;
    fragment.tvDistance = null;
    fragment.tvAddress = null;
    fragment.tvCity = null;
    fragment.ibTimetable = null;
    fragment.ibCall = null;
    fragment.ibGo = null;
    // Removing each listener drops the views' references to the fragment, which the anonymous
    // listeners capture.
    this.viewTimetable.setOnClickListener(null);
    this.viewTimetable = null;
    this.viewCall.setOnClickListener(null);
    this.viewCall = null;
    this.viewGo.setOnClickListener(null);
    this.viewGo = null;
  }
}
