/*
 * Shows an error page made of a title and a text, both taken from the fragment's arguments under
 * "arg_title" and "arg_text". onCreate reads the arguments, then onCreateView inflates the layout,
 * binds the two text views and fills them.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;

public class GlacierErrorPageFragment
  extends Fragment
{
  private String title;
  private String text;
  @BindView(R.id.frag_glacier_error_tv_text)
  protected TextView tvText;
  @BindView(R.id.frag_glacier_error_tv_title)
  protected TextView tvTitle;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Without arguments both strings stay null and are passed to setText as they are.
    if (getArguments() != null)
    {
      this.title = getArguments().getString("arg_title");
      this.text = getArguments().getString("arg_text");
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_glacier_error_page, container, false);
    // The returned Unbinder is not kept, so this class never releases these bindings.
    ButterKnife.bind(this, view);
    this.tvTitle.setText(this.title);
    this.tvText.setText(this.text);
    return view;
  }
}
