package parcours3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.outils.OutilsAdapter;
import app.seance.OutilUIData;
import app.seance.ParcoursUIData;
import app.seance.Seance;
import app.seance.SeanceResult2;
import app.seance.ToolsResult;
import app.util.ContextExtensionsKt;

import org.koin.core.scope.Scope;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


import kotlin.jvm.functions.Function1;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dradevan.DradeVanViewModel;

import seance.list.SeanceAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Shows one parcours: header image, title, description, seance and tool lists and a progress bar.
 * Nothing is set up unless setParcours ran before the view was created.
 */
public final class DradeVanFragment extends Fragment {

    private final Lazy viewModel;
    private ParcoursUIData parcoursData;
    public Map<Integer, View> viewCache;

    public DradeVanFragment() {
        Scope session = org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this).getScope("session");
        this.viewCache = new LinkedHashMap();
        // The view model comes from the "session" scope, with this fragment as owner and no
        // qualifier or parameters.
        this.viewModel = LazyKt.lazy(new SessionViewModelInitializer(session, this, null, null));
    }

    private final void setOutils(List<OutilUIData> list) {
        RecyclerView.Adapter adapter = ((RecyclerView) findViewCachedById(ViewIds.parcours_details_outils_rv)).getAdapter();
        OutilsAdapter outilsAdapter = null;
        if (adapter instanceof OutilsAdapter) {
            outilsAdapter = (OutilsAdapter) adapter;
        }
        // Does nothing if the tools list has no OutilsAdapter yet, as before setupOutilsList has
        // run.
        if (outilsAdapter != null) {
            outilsAdapter.submitItems(list);
        }
    }

    private final void setSeances(List<Seance> list) {
        RecyclerView.Adapter adapter = ((RecyclerView) findViewCachedById(ViewIds.parcours_details_seance_rv)).getAdapter();
        SeanceAdapter seanceAdapter = null;
        if (adapter instanceof SeanceAdapter) {
            seanceAdapter = (SeanceAdapter) adapter;
        }
        if (seanceAdapter != null) {
            seanceAdapter.submitSeances(list);
        }
    }

    private final void setupSeancesList(ParcoursUIData parcours) {
        RecyclerView rv = (RecyclerView) findViewCachedById(ViewIds.parcours_details_seance_rv);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Created with an initial list; the real seances arrive through setSeances when the view
        // model reports success.
        rv.setAdapter(new SeanceAdapter(kotlin.collections.CollectionsKt.emptyList(), new Function1() {
            public final void onItemClick(Seance item) {
                Intrinsics.checkNotNullParameter(item, "item");
                // The host must be a UniversesActivity; once the fragment is detached the click is
                // dropped.
                UniversesActivity activity = (UniversesActivity) DradeVanFragment.this.getActivity();
                if (activity != null) {
                    activity.showSeance(item);
                }
            }

            @Override
            public Object invoke(Object arg) {
                onItemClick((Seance) arg);
                return Unit.INSTANCE;
            }
        }));
        // Tied to the view lifecycle owner because the handler touches views whose cache is
        // cleared in onDestroyView.
        getViewModel().getSeancesResult().observe(getViewLifecycleOwner(), result -> onSeancesChanged(this, result));
    }

    /**
     * Empty keeps the spinner visible; Success and Error hide it, Error first showing the timeout
     * dialog if a context is still available. Other result types change nothing.
     */
    private static final void onSeancesChanged(DradeVanFragment this$0, SeanceResult2 result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result instanceof SeanceResult2.Success) {
            ((ProgressBar) this$0.findViewCachedById(ViewIds.progressSeances)).setVisibility(View.GONE);
            this$0.setSeances(((SeanceResult2.Success) result).getSeances());
        } else if (result instanceof SeanceResult2.Empty) {
            ((ProgressBar) this$0.findViewCachedById(ViewIds.progressSeances)).setVisibility(View.VISIBLE);
        } else if (result instanceof SeanceResult2.Error) {
            Context context = this$0.getContext();
            if (context != null) {
                ContextExtensionsKt.showTimeoutDialog(context);
            }
            ((ProgressBar) this$0.findViewCachedById(ViewIds.progressSeances)).setVisibility(View.GONE);
        }
    }

    private final void setupOutilsList(ParcoursUIData parcours) {
        RecyclerView rv = (RecyclerView) findViewCachedById(ViewIds.parcours_details_outils_rv);
        rv.setNestedScrollingEnabled(false);
        Context requireContext = requireContext();
        rv.setLayoutManager(new LinearLayoutManager(requireContext));
        Context context = rv.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Tool clicks go to a listener that does nothing.
        rv.setAdapter(new OutilsAdapter(context, NoOpOutilClickListener.instance));
        getViewModel().getParcoursState().observe(getViewLifecycleOwner(), result -> onOutilsChanged(this, result));
    }

    /**
     * Only Success updates the list; any other state leaves the tools already shown.
     */
    private static final void onOutilsChanged(DradeVanFragment this$0, ToolsResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result instanceof ToolsResult.Success) {
            this$0.setOutils(((ToolsResult.Success) result).getTools());
        }
    }

    private final void loadHeaderImage(String headerUrl) {
        Glide.with(requireContext()).load(headerUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Once the image is shown, lift the header so it overlaps the picture.
                LinearLayout linearLayout = (LinearLayout) DradeVanFragment.this.findViewCachedById(ViewIds.parcours_details_header_layout);
                if (linearLayout != null) {
                    // Translation is in pixels, so this 80-pixel lift covers a different share of
                    // the image on each screen density.
                    linearLayout.setTranslationY(-80.0f);
                }
                return false;
            }
        }).into((ImageView) findViewCachedById(ViewIds.parcours_details_iv));
    }

    /**
     * The maximum is set before observing because ProgressBar clamps progress to its max; values
     * above it show as full.
     */
    private final void setupProgress() {
        ((ProgressBar) findViewCachedById(ViewIds.parcours_details_progressbar)).setMax(getViewModel().getMaxProgress());
        getViewModel().getProgressPercent().observe(getViewLifecycleOwner(), percent -> onProgressChanged(this, percent));
    }

    private static final void onProgressChanged(DradeVanFragment this$0, Integer percent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProgressBar) this$0.findViewCachedById(ViewIds.parcours_details_progressbar)).setProgress(percent.intValue());
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Finds a view in the fragment's layout; only views that were found are cached.
    public View findViewCachedById(int id) {
        Map<Integer, View> viewMap = this.viewCache;
        View view = viewMap.get(id);
        if (view == null) {
            View parent = getView();
            if (parent != null) {
                view = parent.findViewById(id);
                if (view != null) {
                    viewMap.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Ignored until setParcours has supplied the parcours.
     */
    public final void onSeanceSelected(Seance seanceUIData) {
        Intrinsics.checkNotNullParameter(seanceUIData, "seanceUIData");
        ParcoursUIData parcoursUIData = parcoursData;
        if (parcoursUIData != null) {
            getViewModel().markSeanceFinished(seanceUIData, parcoursUIData);
        }
    }

    public final DradeVanViewModel getViewModel() {
        return (DradeVanViewModel) this.viewModel.getValue();
    }

    /**
     * Must be called before onViewCreated, which reads the parcours once to build the screen;
     * setting it later changes only onSeanceSelected.
     */
    public final void setParcours(ParcoursUIData parcoursUIDataParam) {
        Intrinsics.checkNotNullParameter(parcoursUIDataParam, "parcoursUIDataParam");
        parcoursData = parcoursUIDataParam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.coach_parcours_details_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout and must not be returned for the next one.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        UniversesActivity activity = (UniversesActivity) getActivity();
        if (activity != null) {
            activity.setTitleText(getResources().getString(R.string.coach_parcours_details_screen_name));
        }
        ParcoursUIData parcoursUIData = this.parcoursData;
        // Every setup step needs the parcours; without it the screen stays as inflated.
        if (parcoursUIData != null) {
            getViewModel().fetchSeances(parcoursUIData);
            loadHeaderImage(parcoursUIData.getImageUrl());
            setupSeancesList(parcoursUIData);
            setupOutilsList(parcoursUIData);
            setupProgress();
            ((RobotoTextView) findViewCachedById(ViewIds.parcours_details_title)).setText(parcoursUIData.getTitle());
            ((RobotoTextView) findViewCachedById(ViewIds.parcours_details_description)).setText(parcoursUIData.getDescription());
        }
    }
}
