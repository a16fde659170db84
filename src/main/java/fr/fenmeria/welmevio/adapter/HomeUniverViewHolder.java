/*
 * Renders one universe tile on the home screen and routes its tap. bindUniver applies the title,
 * colours and icon, and stores the id and the pending and unread counts. It then calls
 * updateNotifBadge to show or hide the notification area and applyTriangleColors to recolour two
 * vector triangles. The id and counts live in fields because the badge logic and the click handler
 * read them after binding. A tap on the container opens BottomNavigationUniverseActivity for three
 * universes and UniversesActivity for the rest.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devs.vectorchildfinder.VectorChildFinder;
import com.devs.vectorchildfinder.VectorDrawableCompat;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.utils.Universe2;

import java.util.Locale;

public class HomeUniverViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.itemHomeContainer)
    protected ConstraintLayout itemHomeContainer;
    @BindView(R.id.textHome)
    protected TextView textHome;
    @BindView(R.id.iconHome)
    protected ImageView iconHomeIV;
    @BindView(R.id.diagoHome)
    protected ImageView diagoHomeIV;
    @BindView(R.id.diagoHomeNotif)
    protected ImageView diagoHomeNotifIV;
    @BindView(R.id.notifContainer)
    protected LinearLayout notifContainer;
    @BindView(R.id.notif1)
    protected TextView notif1;

    private Context context;
    /**
     * Read by handleClickOnUniver to choose the target screen; it is zero until bindUniver runs.
     */
    private int universId;
    private Class universeClass;
    /**
     * pendingCount and unreadCount are kept so updateNotifBadge can read them; their sum is the
     * badge number.
     */
    private int pendingCount;
    private int unreadCount;

    public HomeUniverViewHolder(View v, Context context) {
        super(v);
        ButterKnife.bind(this, v);
        this.context = context;
    }

    public void bindUniver(
            String universTitle,
            String contentDescription,
            int iconDrawableId,
            int universColor,
            int secondaryColor,
            int universId,
            Class universeClass,
            int pendingCount,
            int unreadCount
    ) {
        this.itemHomeContainer.setContentDescription(contentDescription);
        this.itemHomeContainer.setBackgroundColor(universColor);
        // Upper-cased with the device locale, so the result can differ by language; Turkish, for
        // example, maps i to a dotted capital.
        this.textHome.setText(universTitle.toUpperCase(Locale.getDefault()));
        this.textHome.setBackgroundColor(secondaryColor);
        this.iconHomeIV.setImageResource(iconDrawableId);
        this.universId = universId;
        this.universeClass = universeClass;

        // The badge container gets the same colour as the tile background.
        this.notifContainer.setBackgroundColor(universColor);

        // Dallalio notif -----
        this.pendingCount = pendingCount;
        this.unreadCount = unreadCount;

        // The counts must be stored before this call, since the badge reads the fields, not
        // parameters.
        this.updateNotifBadge();

        applyTriangleColors(universColor, secondaryColor);

    }

    /**
     * Recolours vector_triangle so its back path takes the secondary colour and its triangle path
     * the universe colour, then sets only the triangle path of vector_triangle_notif.
     */
    private void applyTriangleColors(int universColor, int diagoColor) {
        // Both paths are looked up on the same vector so each keeps its colour
        VectorChildFinder triangleFinder = new VectorChildFinder(context, R.drawable.vector_triangle, diagoHomeIV);
        VectorDrawableCompat.VFullPath backPath = triangleFinder.findPathByName("back");
        VectorDrawableCompat.VFullPath trianglePath = triangleFinder.findPathByName("triangle");
        backPath.setFillColor(diagoColor);
        trianglePath.setFillColor(universColor);
        // invalidate makes each ImageView redraw with the new fill colours.
        diagoHomeIV.invalidate();

        new VectorChildFinder(context, R.drawable.vector_triangle_notif, diagoHomeNotifIV)
                .findPathByName("triangle")
                .setFillColor(universColor);
        diagoHomeNotifIV.invalidate();
    }

    private void updateNotifBadge()
    {
        // With pending 2 and unread 1, the badge shows 3 through the multiple format; with both at
        // 0, the container is hidden.
        if (hasNotifications()) {
            diagoHomeNotifIV.setVisibility(View.VISIBLE);
            this.notifContainer.setVisibility(View.VISIBLE);

            int sinCount = unreadCount + pendingCount;

            notif1.setVisibility(View.VISIBLE);
            if (sinCount > 0)
            {
                notif1.setVisibility(View.VISIBLE);
                setNotifText(notif1, sinCount);
            }
        } else {
            this.notifContainer.setVisibility(View.GONE);
        }
    }

    private void setNotifText(TextView textView, int nb){
        // Exactly 1 picks the single-form string and any other count the multiple one;
        // updateNotifBadge only calls this with counts above 0.
        textView.setText(
                nb == 1 ? String.format(context.getString(R.string.item_home_notif_dallalio_single), String.valueOf(nb)) : String.format(context.getString(R.string.item_home_notif_dallalio_multiple), String.valueOf(nb))
        );
    }

    private boolean hasNotifications(){
        // True when either count is positive; negative counts count as none.
        return (pendingCount > 0 || unreadCount > 0);
    }

    @OnClick(R.id.itemHomeContainer)
    public void handleClickOnUniver() {
        // UNIVERS_AUTO, UNIVERS_HABITATION and UNIVERS_ACCIDENT_VIE open the bottom-navigation
        // screen; every other id opens UniversesActivity with the id under "universId".
        if (universId == Universe2.UNIVERS_AUTO.getUniversId()
                || universId == Universe2.UNIVERS_HABITATION.getUniversId()
                || universId == Universe2.UNIVERS_ACCIDENT_VIE.getUniversId()) {
            BottomNavigationUniverseActivity.Companion.start(context, universId, false);
        } else {
            Intent i = new Intent(context, UniversesActivity.class);
            // FLAG_ACTIVITY_SINGLE_TOP reuses an UniversesActivity already at the top of the task,
            // which then gets this intent through onNewIntent instead of a new instance being
            // created.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("universId", universId);
            context.startActivity(i);
        }
    }
}
