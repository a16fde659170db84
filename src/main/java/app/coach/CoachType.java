/*
 * Lists the two coach kinds, each pairing the title the activity shows for that coach with a
 * numeric type id.
 */
package app.coach;

public enum CoachType {
    BIEN_ETRE("Mon coach bien-être", 2),
    SANTE("Mon coach Santé", 1);

    private final String screenTitle;
    private final int typeId;

    CoachType(String screenTitle, int typeId) {
        this.screenTitle = screenTitle;
        this.typeId = typeId;
    }

    public final String getScreenTitle() {
        return screenTitle;
    }

    public final int getTypeId() {
        return typeId;
    }
}
