package app.professional.model;

import org.jetbrains.annotations.NotNull;

/**
 * A category of care professionals, from the CBP network (CbpCategory) or from OptiSantis
 * (OptiSantisCategory).
 */
public interface Category {

    @NotNull
    String getName();

    @NotNull
    String getCode();
}
