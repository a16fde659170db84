package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import periodfilter.MonitoringViewModel;

final class PlainObjectViewModelFactory extends Lambda<MonitoringViewModel> implements Function2<bb.a_2, ya.a_2, MonitoringViewModel> {
    public static final PlainObjectViewModelFactory INSTANCE = new PlainObjectViewModelFactory();

    PlainObjectViewModelFactory() {
        super(2);
    }

    /**
     * Both arguments are only null-checked. Every call returns a new MonitoringViewModel, and
     * nothing is looked up.
     */
    @Override
    public final MonitoringViewModel invoke(bb.a_2 $this$viewModel, ya.a_2 it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MonitoringViewModel();
    }
}
