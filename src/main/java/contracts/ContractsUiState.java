/*
 * Immutable holder of one contract list. Equality and hash delegate to the list, so two states
 * whose lists hold equal contracts in the same order compare equal.
 */
package contracts;

import java.util.List;

import app.contract2.ContractEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contracts of a universe as published by ContractsViewModel, one item per contract.
 */
public final class ContractsUiState {
    private final List<ContractEntity> contracts;

    public ContractsUiState(List<ContractEntity> contracts) {
        Intrinsics.checkNotNullParameter(contracts, "contracts");
        this.contracts = contracts;
    }

    /**
     * Returns the same list reference the constructor received, so changes to that list show here
     * and change the hash.
     */
    public final List<ContractEntity> getContracts() {
        return this.contracts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ContractsUiState) && Intrinsics.areEqual(this.contracts, ((ContractsUiState) other).contracts);
    }

    @Override
    public int hashCode() {
        return this.contracts.hashCode();
    }

    @Override
    public String toString() {
        return "ContractsUiState(contracts=" + this.contracts + ")";
    }
}
