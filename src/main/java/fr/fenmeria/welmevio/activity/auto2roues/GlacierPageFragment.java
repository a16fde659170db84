/*
 * Shows one garage as a page: name, address, postcode and city, distance, and three round buttons
 * to call it, get directions or see its hours. The garage arrives as JSON through newInstance and
 * is parsed in onCreate; onCreateView then styles the buttons, fills the texts and hides the
 * distance and any button that has no data. The click handlers read the parsed garage. The
 * Unbinder kept in onCreateView is released in onDestroyView, so onCreateView must have run before
 * the view is destroyed.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.GsonBuilder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.assercar.Garage;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.logging.Level;
import java.util.logging.Logger;

public class GlacierPageFragment
  extends Fragment
{
  /**
   * Parsed from the "glacier" argument in onCreate; it stays null when the fragment has no
   * arguments, and onCreateView then leaves the texts unset.
   */
  private Garage garage;
  @BindView(R.id.frag_glacier_ib_call)
  protected ImageButton ibCall;
  @BindView(R.id.frag_glacier_ib_go)
  protected ImageButton ibGo;
  @BindView(R.id.frag_glacier_ib_timetable)
  protected ImageButton ibTimetable;
  /**
   * Set in onCreateView and used in onDestroyView to release the bound views.
   */
  private Unbinder unbinder;
  @BindView(R.id.frag_glacier_tv_address)
  protected TextView tvAddress;
  @BindView(R.id.frag_glacier_tv_city)
  protected TextView tvCity;
  @BindView(R.id.frag_glacier_tv_distance)
  protected TextView tvDistance;
  @BindView(R.id.frag_glacier_tv_name)
  protected TextView tvName;
  
  /**
   * The JSON is stored under "glacier", the key onCreate reads back, so the garage is rebuilt from
   * the arguments bundle whenever the fragment is re-created.
   */
  public static GlacierPageFragment newInstance(String garageJson)
  {
    GlacierPageFragment fragment = new GlacierPageFragment();
    Bundle bundle = new Bundle();
    bundle.putString("glacier", garageJson);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @OnClick({2131297027})
  public void onBtnCallClick()
  {
    Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
    // An account whose cptDemo equals "O" gets an informational dialog instead of the call dialog;
    // a null personne or cptDemo falls through to the call dialog.
    if ((personne != null) && (personne.getCptDemo() != null) && ("O".equals(personne.getCptDemo()))) {
      AlertDialogs.showTitledDialog(getActivity(), getString(R.string.cpt_demo_title), getString(R.string.cpt_demo_call), getString(R.string.ok));
    } else {
      AlertDialogs.showCallGarageDialog(getActivity(), getString(R.string.act_glaciers_call_garage_title), this.garage.getNom(), this.garage.getTel());
    }
  }
  
  @OnClick({2131297028})
  public void onBtnGoClick()
  {
    try
    {
      // The destination is passed as "lat,lon" in the daddr query; for example, lat 48.85 and lon
      // 2.35 give daddr=48.85,2.35.
      String destination = this.garage.getLat() + "," + this.garage.getLon();
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=".concat(String.valueOf(destination))));
      // The intent is pinned to one maps activity by class name; if that app is not installed,
      // startActivity throws ActivityNotFoundException, which is only logged, so the tap has no
      // visible effect.
      intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
      startActivity(intent);
    }
    catch (ActivityNotFoundException exception)
    {
      Logger.getAnonymousLogger().log(Level.WARNING, "exception thrown", exception);
    }
  }
  
  @OnClick({2131297029})
  public void onBtnTimeClick()
  {
    // The dialog opens only for non-empty hours; onCreateView hides the button only when the hours
    // are null, so an empty string leaves it visible and a tap does nothing.
    if ((this.garage.getHoraires() != null) && (!this.garage.getHoraires().isEmpty()))
    {
      // The popup is inflated without a parent because the dialog becomes its container; the HTML
      // hours are shown as plain text, with getFermeture in a second field.
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_horaire_layout, null);
      ((RobotoTextView)view.findViewById(R.id.popup_horaire_week)).setText(Html.fromHtml(this.garage.getHoraires()).toString());
      ((RobotoTextView)view.findViewById(R.id.popup_horaire_close)).setText(this.garage.getFermeture());
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle(this.garage.getNom());
      builder.setView(view);
      // Not cancelable, so back or an outside tap does not close it; the OK button is the only way
      // out.
      builder.setCancelable(false);
      builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
          dialog.cancel();
        }
      });
      builder.create().show();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (getArguments() != null)
    {
      String str = getArguments().getString("glacier");
      // Gson maps the JSON onto Garage fields, and a null string yields a null garage.
      this.garage = new GsonBuilder().create().fromJson(str, Garage.class);
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_glacier_page, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    int timetableColor = ContextCompat.getColor(getContext(), R.color.univers_auto_mosaic_3);
    int callColor = ContextCompat.getColor(getContext(), R.color.univers_auto_dark);
    int goColor = ContextCompat.getColor(getContext(), R.color.univers_auto_mosaic_2);
    // The ripple colour is derived from -1 (0xFFFFFFFF, opaque white as an Android colour int) and
    // the factor 0.6666667, and all three buttons share it over their own background colours.
    int rippleColor = DrawableUtils.withAlpha(-1, 0.6666667F);
    this.ibTimetable.setBackgroundDrawable(DrawableUtils.createRippleDrawable(timetableColor, rippleColor));
    this.ibCall.setBackgroundDrawable(DrawableUtils.createRippleDrawable(callColor, rippleColor));
    this.ibGo.setBackgroundDrawable(DrawableUtils.createRippleDrawable(goColor, rippleColor));
    // The black icons are tinted with the same -1 white.
    this.ibTimetable.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_access_time_black_36dp), -1));
    this.ibCall.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_call_black_36dp), -1));
    this.ibGo.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_directions_black_36dp), -1));
    if (this.garage != null)
    {
      this.tvName.setText("" + this.garage.getNom());
      this.tvAddress.setText("" + this.garage.getAdresse());
      this.tvCity.setText(this.garage.getCp() + ", " + this.garage.getVille());
      // Distance is shown in metres below 1000 and in kilometres from 1000 up: 850 gives "850 m",
      // while 2400 gives the value of 2400 / 1000 followed by " km". A distance of 0 hides the
      // view.
      if ((this.garage.getDistance() != 0) && (this.garage.getDistance() < 1000))
      {
        this.tvDistance.setText(this.garage.getDistance() + " m");
      }
      else if ((this.garage.getDistance() != 0) && (this.garage.getDistance() >= 1000))
      {
        this.tvDistance.setText(this.garage.getDistance() / 1000 + " km");
      }
      else
      {
        this.tvDistance.setVisibility(View.GONE);
      }
      // No hours hides the timetable button and no phone number hides the call button; the
      // directions button is never hidden here.
      if (this.garage.getHoraires() == null) {
        this.ibTimetable.setVisibility(View.GONE);
      }
      if (this.garage.getTel() == null) {
        this.ibCall.setVisibility(View.GONE);
      }
    }
    return view;
  }
  
  /**
   * unbind clears the bound fields and the click listeners; the binding throws
   * IllegalStateException if it is called a second time.
   */
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.unbinder.unbind();
  }
}
