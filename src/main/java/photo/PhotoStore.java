package photo;

/**
 * Host of the declaration photo slots: told which empty slot was tapped so it can fill it.
 */
public interface PhotoStore {
    void onPhotoSlotClicked(int position);
}
