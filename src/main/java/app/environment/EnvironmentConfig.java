/*
 * Maps environment names to authentication base URLs and lists the six names offered. Matching is
 * exact and case-sensitive, so a name outside the list takes the default branch. The key and alias
 * lookups return the same result for every input. isDefaultCountry compares two equal literals, so
 * it returns true.
 */
package app.environment;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentConfig extends ViewModel {

    public static final Companion companion = new Companion(null);

    public final String getBaseUrl(String str) {
        // A null name throws here, before the switch is reached.
        Intrinsics.checkNotNullParameter(str, "selectedEnv");
        switch (str) {
            case "DEV":
                return "https://authentnet.dev.insurer.example/frontal-authent/";
            case "RCI":
                return "https://authentnet.rci.insurer.example/frontal-authent/";
            case "RCU":
                return "https://authentnet.rcu.insurer.example/frontal-authent/";
            case "PROD":
                return "https://authentnet.insurer.example/frontal-authent/";
            case "FORMATION":
                return "https://form-authentnet.insurer.example/frontal-authent/";
            case "PREPROD":
                return "https://authentnet.preprod.insurer.example/frontal-authent/";
            default:
                return "";
        }
    }

    public final String checkEnvironmentKey(String str) {
        Intrinsics.checkNotNullParameter(str, "selectedEnv");
        // Every environment resolves to an empty key.
        switch (str) {
            case "DEV":
            case "RCI":
            case "RCU":
            case "PROD":
            case "FORMATION":
            case "PREPROD":
            default:
                return "";
        }
    }

    public final String checkEnvironmentAlias(String str) {
        Intrinsics.checkNotNullParameter(str, "selectedEnv");
        // Every environment resolves to an empty alias.
        switch (str) {
            case "DEV":
            case "RCI":
            case "RCU":
            case "PROD":
            case "FORMATION":
            case "PREPROD":
            default:
                return "";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final boolean isDefaultCountry() {
        return "CA".equals("CA");
    }

    /**
     * Builds a new mutable list on each call, so a caller may change it without affecting others.
     * Its order, with RCI first, differs from the switch order.
     */
    public final List<String> getEnvironments() {
        return CollectionsKt.mutableListOf("RCI", "DEV", "RCU", "PREPROD", "FORMATION", "PROD");
    }
}
