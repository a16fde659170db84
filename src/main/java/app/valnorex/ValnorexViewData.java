/*
 * Holds everything the fragment screen displays: the introduction text, the before subtitle, three
 * lists of bullet strings, the prepare button and popup texts, and a flag for one image. All
 * fields are final and set once in the constructor, and equality, hash and text form cover all
 * eight fields. The fragment reads it in bindViewData, where the popup text also goes into the
 * loading dialog.
 */
package app.valnorex;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ValnorexViewData {
    private final List<String> afterItems;
    private final List<String> beforeItems;
    private final String beforeSubTitle;
    private final boolean isMafDisplayed;
    private final CharSequence introductionText;
    private final String loadingPopupText;
    private final String prepareButtonText;
    private final List<String> whileItems;

    /**
     * Every argument except the boolean is rejected when null. The lists are kept as the same
     * references that were passed in, not copied.
     */
    public ValnorexViewData(boolean isMafDisplayed, CharSequence introductionText, String beforeSubTitle, List<String> beforeItems, List<String> whileItems, List<String> afterItems, String prepareButtonText, String loadingPopupText) {
        Intrinsics.checkNotNullParameter(introductionText, "introductionText");
        Intrinsics.checkNotNullParameter(beforeSubTitle, "beforeSubTitle");
        Intrinsics.checkNotNullParameter(beforeItems, "beforeItems");
        Intrinsics.checkNotNullParameter(whileItems, "whileItems");
        Intrinsics.checkNotNullParameter(afterItems, "afterItems");
        Intrinsics.checkNotNullParameter(prepareButtonText, "prepareButtonText");
        Intrinsics.checkNotNullParameter(loadingPopupText, "loadingPopupText");
        this.isMafDisplayed = isMafDisplayed;
        this.introductionText = introductionText;
        this.beforeSubTitle = beforeSubTitle;
        this.beforeItems = beforeItems;
        this.whileItems = whileItems;
        this.afterItems = afterItems;
        this.prepareButtonText = prepareButtonText;
        this.loadingPopupText = loadingPopupText;
    }

    public final List<String> getAfterItems() {
        return this.afterItems;
    }

    public final List<String> getBeforeItems() {
        return this.beforeItems;
    }

    public final String getBeforeSubTitle() {
        return this.beforeSubTitle;
    }

    public final CharSequence getIntroductionText() {
        return this.introductionText;
    }

    public final String getLoadingPopupText() {
        return this.loadingPopupText;
    }

    public final String getPrepareButtonText() {
        return this.prepareButtonText;
    }

    public final List<String> getWhileItems() {
        return this.whileItems;
    }

    public final boolean isMafDisplayed() {
        return this.isMafDisplayed;
    }

    /**
     * The same instance is equal at once; otherwise all eight fields must match, with the lists
     * compared by List.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ValnorexViewData)) {
                return false;
            }
            ValnorexViewData other = (ValnorexViewData) o;
            if ((((((((this.isMafDisplayed == other.isMafDisplayed) && Intrinsics.areEqual(this.introductionText, other.introductionText)) && Intrinsics.areEqual(this.beforeSubTitle, other.beforeSubTitle)) && Intrinsics.areEqual(this.beforeItems, other.beforeItems)) && Intrinsics.areEqual(this.whileItems, other.whileItems)) && Intrinsics.areEqual(this.afterItems, other.afterItems)) && Intrinsics.areEqual(this.prepareButtonText, other.prepareButtonText)) && Intrinsics.areEqual(this.loadingPopupText, other.loadingPopupText)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        if (this.isMafDisplayed) {
            i = 1;
        } else {
            i = 0;
        }
        // The flag counts as 1 or 0, then each field hash is folded in as h = h * 31 + next in
        // constructor order, and int overflow wraps. Example: with the flag true and every field
        // hash 0, the result is 31^7 = 27512614111, which wraps to 1742810335.
        return (((((((((((((i * 31) + this.introductionText.hashCode()) * 31) + this.beforeSubTitle.hashCode()) * 31) + this.beforeItems.hashCode()) * 31) + this.whileItems.hashCode()) * 31) + this.afterItems.hashCode()) * 31) + this.prepareButtonText.hashCode()) * 31) + this.loadingPopupText.hashCode();
    }

    @Override
    public String toString() {
        boolean mafDisplayed = this.isMafDisplayed;
        CharSequence introduction = this.introductionText;
        String subTitle = this.beforeSubTitle;
        List<String> before = this.beforeItems;
        List<String> during = this.whileItems;
        List<String> after = this.afterItems;
        String buttonText = this.prepareButtonText;
        String popupText = this.loadingPopupText;
        // Lists every field in constructor order; each list prints through its own toString.
        return "ValnorexViewData(isMafDisplayed=" + mafDisplayed + ", introductionText=" + ((Object) introduction) + ", beforeSubTitle=" + subTitle + ", beforeItems=" + before + ", whileItems=" + during + ", afterItems=" + after + ", prepareButtonText=" + buttonText + ", loadingPopupText=" + popupText + ")";
    }
}
