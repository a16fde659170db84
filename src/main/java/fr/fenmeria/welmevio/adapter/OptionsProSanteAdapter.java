/*
 * Shows a list of option labels, one row each, with an info icon per row. When a row is bound, its
 * label goes to the text view and ProOptionTextResolver maps the label to a string resource.
 * Tapping the icon shows that resource's text in a message dialog. A resource id of 0 makes the
 * tap do nothing.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.ProOptionTextResolver;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.List;

public class OptionsProSanteAdapter extends RecyclerView.Adapter <OptionsProSanteAdapter.ViewHolder> {
    private List<String> options;
    /**
     * This context is passed to every holder and used to resolve the message text and show the
     * dialog.
     */
    private Context context;

    public OptionsProSanteAdapter(Context context , List<String> options ) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        String option = options.get(i);
        holder.setOptionText(option);
        // 0 means the option has no popup text. The info icon then shows nothing.
        int resId = ProOptionTextResolver.getOptionPopupTextRes(option);
        // The id is set on every bind because holders are reused. Without this, a recycled row
        // whose new option has no text would still show the previous option's message.
        holder.setMessageResId(resId);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public OptionsProSanteAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_option_pro_sante, viewGroup, false);
        return new OptionsProSanteAdapter.ViewHolder(view , context);
    }



    /**
     * This is a non-static inner class, so each holder also references its adapter. Its own
     * context field hides the adapter's field of the same name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.option_pro_tv)
        protected RobotoTextView option_pro_tv;
        private Context context;
        private int messageResId;
        public ViewHolder(View v , Context context){
            super(v);
            ButterKnife.bind(this, v);
            this.context = context;
        }
        public void setOptionText(String name){
            option_pro_tv.setText(name);
        }
        public void setMessageResId(int id) {
            this.messageResId = id;
        }

        @OnClick(R.id.option_pro_info_iv)
        public void handleOptionInfoClick() {
            // Resource id 0 is never valid, so calling getString with it would throw. This early
            // return is what turns 0 into "no popup".
            if (messageResId == 0) {
                return;
            }
            AlertDialogs.showMessageDialog(
                    context,
                    context.getResources().getString(messageResId),
                    "OK");
        }
    }
}
