/*
 * Hosts one screen that shows a ContractDetailsFragment built from the SsoEsesameContext carried
 * in the launching intent. onCreate inflates the layout, installs the toolbar, subscribes to the
 * view model's accueil result and then, if a context is present, styles the toolbar from it and
 * puts the fragment into the content frame. The fragment reference is kept so that back presses
 * and API results can reach it. A loading result shows its progress, any other result triggers
 * back navigation, and back first reloads or steps back inside the fragment's web view before it
 * leaves the activity.
 */
package fr.fenmeria.welmevio.esesame;

import app.binding.SsoEsesameActivityBinding;
import app.binding.ToolbarLayoutBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.model.ws.ResultApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import sso.esesame.viewmodel.ContractDetailsFragment;
import sso.esesame.viewmodel.SsoEsesameViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Generic Sso Esesame Activity
 */
public final class SsoEsesameActivity extends SessionActivity {
    /**
     * Static entry point; callers use newIntent or start to build the intent whose extra
     * getSsoContext later reads.
     */
    public static final SsoEsesameActivityCompanion Companion = new SsoEsesameActivityCompanion(null);
    private SsoEsesameActivityBinding binding;

    /**
     * Null until loadContentFragment runs, and it stays null when the intent has no context; every
     * back path then falls through to the default activity back behaviour.
     */
    private ContractDetailsFragment contentFragment;
    /**
     * The view model is created on the first getValue, which happens in observeApiResult during
     * onCreate; the provider gets this activity as owner and no qualifier or parameters.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new SsoEsesameViewModelProvider(this, null, null));
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SsoEsesameActivity() {
    }

    private final void loadContentFragment(SsoEsesameContext ssoContext) {
        // The field is stored before the null check, so it always holds what newInstance returned;
        // replace removes any fragment already in contentFrame.
        ContractDetailsFragment fragment = ContractDetailsFragment.Companion.newInstance(ssoContext);
        this.contentFragment = fragment;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, fragment).commit();
        }
    }

    private static final void observeApiResult$lambda$0(SsoEsesameActivity ssoEsesameActivity, ResultApi resultApi) {
        Intrinsics.checkNotNullParameter(ssoEsesameActivity, "this$0");
        // Only the Loading state is handled in place, by showing the fragment's progress; every
        // other ResultApi variant leaves the screen through navigateBack.
        if (resultApi instanceof ResultApi.Loading) {
            ContractDetailsFragment contractDetailsFragment = ssoEsesameActivity.contentFragment;
            if (contractDetailsFragment != null) {
                contractDetailsFragment.setProgressVisible(true);
                return;
            }
            return;
        }
        ssoEsesameActivity.navigateBack();
    }

    private final void observeApiResult() {
        SsoEsesameActivity activity = this;
        // Observation is tied to this activity's lifecycle. It is registered before the context
        // check, so it runs even when no fragment was loaded.
        this.getViewModel().getAccueilResult().observe(this, resultApi -> observeApiResult$lambda$0(activity, resultApi));
    }

    public final void navigateBack() {
        ContractDetailsFragment ContractDetailsFragment = this.contentFragment;
        boolean z = false;
        // Steps back within the web view history when it has an entry; otherwise the activity's
        // default back behaviour runs.
        if (ContractDetailsFragment != null && ContractDetailsFragment.canGoBackInWebView()) {
            z = true;
        }
        if (z) {
            ContractDetailsFragment ContractDetailsFragment2 = this.contentFragment;
            if (ContractDetailsFragment2 != null) {
                ContractDetailsFragment2.navigateBack();
            }
        } else {
            // Calls the superclass directly rather than this.onBackPressed, which would re-run the
            // refresh check and could loop back here.
            super.onBackPressed();
        }
    }


    private final SsoEsesameViewModel getViewModel() {
        return (SsoEsesameViewModel) this.viewModel$delegate.getValue();
    }

    private final SsoEsesameContext getSsoContext() {
        // Reads the extra under the same key that newIntent writes; it returns null when the
        // activity is started without it.
        return (SsoEsesameContext)this.getIntent().getParcelableExtra("SSO_CONTEXT");
    }

    private final void applyContext(SsoEsesameContext ssoContext) {
        // Requires onCreate to have set binding first; otherwise this throws.
        SsoEsesameActivityBinding ssoEsesameActivityBinding = binding;
        if (ssoEsesameActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarLayoutBinding toolbarLayoutBinding = ssoEsesameActivityBinding.toolbar;

        // The two declaration contexts get a close icon, while ContractDetails keeps the up arrow
        // enabled in onCreate.
        if(ssoContext instanceof SsoEsesameContext.SelfcareNonAuto || ssoContext instanceof SsoEsesameContext.SelfcareBDG){
            toolbarLayoutBinding.toolbar.setNavigationIcon(R.drawable.ic_close_white);
        }
        toolbarLayoutBinding.toolbarTitle.setText(ssoContext.getTitle());
        // The title and background colour are applied for every context type.
        toolbarLayoutBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));
        return;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SsoEsesameActivityBinding inflate = SsoEsesameActivityBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        SsoEsesameActivityBinding ssoActivityBinding;
        if (inflate != null) {
           ssoActivityBinding = inflate;
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(ssoActivityBinding.getRoot());
        SsoEsesameActivityBinding ssoEsesameActivityBinding = this.binding;
        if (ssoEsesameActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar must become the support action bar before getSupportActionBar can return it
        // for the up-arrow setting.
        setSupportActionBar(ssoEsesameActivityBinding.toolbar.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        observeApiResult();
        SsoEsesameContext context= getSsoContext();
        // Without a context the screen stays empty: no title and no fragment, but the result
        // observer is already active.
        if (context == null) {
           return;
        }

        applyContext(context);
        loadContentFragment(context);
    }

    @Override
    public void onBackPressed() {
        ContractDetailsFragment contractDetailsFragment = this.contentFragment;
        // Defaults to false when there is no fragment, so back then goes straight to navigateBack.
        boolean shouldRefresh= false;
        if( contractDetailsFragment != null) {
            shouldRefresh = contractDetailsFragment.getShouldRefresh();
        }
        // While the fragment asks for a refresh, back reloads its web view and stays on this
        // screen instead of navigating.
        if(shouldRefresh){
            ContractDetailsFragment contractDetailsFragment2= this.contentFragment;
            if(contractDetailsFragment2 != null){
                contractDetailsFragment2.reloadWebView();
            }
        } else this.navigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar's up or close button goes through the same back logic as the system back
        // key.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public static final class SsoEsesameActivityCompanion {

        private SsoEsesameActivityCompanion( ) {
        }

        public SsoEsesameActivityCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent newIntent(Context context, SsoEsesameContext ssoEsesameContext) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(ssoEsesameContext, "ssoEsesameContext");
            Intent intent = new Intent(context, SsoEsesameActivity.class);
            // The context travels as a Parcelable, so it must survive a round trip through its
            // CREATOR before getSsoContext reads it.
            intent.putExtra("SSO_CONTEXT", ssoEsesameContext);
            return intent;
        }

        public final void start(Context context, SsoEsesameContext ssoContext) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(ssoContext, "ssoEsesameContext");
            context.startActivity(this.newIntent(context, ssoContext));
        }
    }
}
