package fr.fenmeria.welmevio.activity.map;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.Region;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.RegionUtils;
import fr.fenmeria.welmevio.views.BanqueChalusButton;
import fr.fenmeria.welmevio.views.RegionsKt;
import fr.fenmeria.welmevio.views.RobotoPCKEditText;

import listeners.BackKeyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Map of the regions:
 * - the user selects a region by touching the map (the touched pixel color of a selection bitmap identifies the region),
 *   by entering a department code, or with the Banque Chalus button
 * - the map zooms on the selected region and the matching logo is shown
 * - the selected region is returned as the activity result
 */
public class RegionMapActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener, BackKeyListener {

    private final static String TAG = RegionMapActivity.class.getName();

    private boolean zoomed = false;
    private int halfScreenWidth; // Center of the screen to compute translate according to user selection
    private int halfScreenHeight;
    private int translateX;
    private int translateY;
    private Bitmap mapBitmap;
    ArrayList<Region> regions;
    private Region selectedRegion = null; // Region selected on the map, via the department search or with the Banque Chalus button

    private Unbinder unbinder;

    @BindView(R.id.act_map_edit)
    protected RobotoPCKEditText mEditDep;

    @BindView(R.id.act_map_butt_dep)
    protected Button mButtDep;

    @BindView(R.id.act_map_logo)
    protected ImageView imgLogoCR;

    /** Map to show the large version of the region and/or to detect a click on it, through a color  */
    @BindView(R.id.carte_nrm)
    protected ImageView imgMapFrance;

    @BindView(R.id.act_map_editbackground)
    protected LinearLayout mEditDepBackground;

    @BindView(R.id.act_map_chalus_btn)
    protected BanqueChalusButton mChalusBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);
        unbinder = ButterKnife.bind(this);

        regions = RegionUtils.loadRegions(this);

        mEditDep.setOnEditorActionListener(editorActionListener);
        mEditDep.setOnActionBckListner(this);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        mEditDep.setTypeface(tf);

        mButtDep.setOnClickListener(this);
        // Stays disabled until a region is zoomed; setSearchActive and resetButtonColors toggle
        // it.
        mButtDep.setEnabled(false);
        imgMapFrance.setOnTouchListener(this);

        // Runs after layout, so the ImageView has its real width and height; decodeScaledBitmap
        // and computeMapPoint would read 0 before that. mapBitmap must be set before
        // applyIntentRegion, which divides by its size.
        imgMapFrance.post(() -> {
            // Original map as a bitmap to detect the color
            mapBitmap = decodeScaledBitmap(R.drawable.img_carte_selection, imgMapFrance);
            imgMapFrance.setImageBitmap(decodeScaledBitmap(R.drawable.img_carte_normal, imgMapFrance));
            applyIntentRegion();
        });

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        halfScreenWidth = size.x / 2;
        // The zoom target is 50dp above the vertical midpoint of the screen.
        halfScreenHeight = size.y / 2 - AppHelpers.dpToPx(50,this);
        deselectChalus();

        mChalusBtn.setOnClickListener(this::onChalusClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Drawable d = imgMapFrance.getDrawable();
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        }
        d = imgLogoCR.getDrawable();
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        }
        regions.clear();
        regions = null;
        unbinder.unbind();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first contact selects a region; moves and lifts are ignored. Returning false
        // lets the ImageView run its own touch handling as well.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            hideKeyboard();
            selectRegionAtTouch(event);
        }

        // To pass event to the next
        return false;
    }

    @Override
    public void onBackPressed() {
        LogUtils.logInfo(TAG, "scale " + imgMapFrance.getScaleX());
        // The first back press unzooms; only an unzoomed map finishes the activity.
        if (zoomed) {
            resetMap();
        } else {
            finish();
        }
    }

    // Click on the department button
    @Override
    public void onClick(View v) {
        // A region other than the stored one returns RESULT_OK with its id and name. No selection
        // searches the typed department and keeps the activity open. The stored region returns
        // RESULT_CANCELED.
        if (selectedRegion != null && !selectedRegion.getName().equals(AppPreferences.getInstance().getCrName())) {
            Intent i = new Intent();
            i.putExtra(AppConstants.EXTRA_REGION_ID, selectedRegion.getId());
            i.putExtra(AppConstants.EXTRA_REGION_NAME, selectedRegion.getName());
            setResult(Activity.RESULT_OK, i);
        } else if (selectedRegion == null) {
            searchRegionByName();
            return;
        } else { // Case when selectedRegion is the current region
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onActionBack() {
        hideKeyboard();
    }

    /**
     * Stores the bitmap of the large map used to detect which region is selected.
     */
    static void runSetMapBitmap(RegionMapActivity aThis, Bitmap setMapBitmap) {
        aThis.mapBitmap = setMapBitmap;
    }

    /**
     * Applies the region passed in the intent.
     */
    static void runApplyIntentRegion(RegionMapActivity aThis) {
        aThis.applyIntentRegion();
    }

    /**
     * Util function to decode a scaled bitmap according to the size of the ImageView.
     */
    static Bitmap runDecodeScaledBitmap(RegionMapActivity aThis, int resId, ImageView img) {
        return aThis.decodeScaledBitmap(resId, img);
    }

    /**
     * Hide the keyboard.
     */
    static void runHideKeyboard(RegionMapActivity aThis) {
        aThis.hideKeyboard();
    }

    /**
     * Searches the regions matching the entered department.
     */
    static void runSearchRegion(RegionMapActivity aThis) {
        aThis.searchRegionByName();
    }

    /**
     * Moves the already zoomed map to the current translation.
     */
    private void animateToSelection() {

        // Only moves the map; the scale set by zoomIn is kept.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(imgMapFrance, "translationX", translateX),
                ObjectAnimator.ofFloat(imgMapFrance, "translationY", translateY)
        );
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(500);
        set.start();

        setSearchActive(true);
    }

    /**
     * Shows the whole map again, unzoomed and untranslated.
     */
    private void resetMap() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translateX = ObjectAnimator.ofFloat(imgMapFrance, "translationX", 0);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(imgMapFrance, "translationY", 0);
        set.playTogether(
                ObjectAnimator.ofFloat(imgMapFrance, "scaleX", 1.0f),
                ObjectAnimator.ofFloat(imgMapFrance, "scaleY", 1.0f),
                translateX,
                translateY
        );
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(500);
        set.start();
        try {
            imgMapFrance.setImageBitmap(decodeScaledBitmap(R.drawable.img_carte_normal, imgMapFrance));
        }catch(Exception ex){
            LogUtils.logInfo(TAG, "" + ex.getMessage());
        }

        // selectChalus marks the button selected before calling this, so the Banque Chalus
        // selection and logo 764 are kept. Any other reset clears both the selection and the logo.
        if (mChalusBtn.isSelected()) {
            loadLogoImage(764);
        } else {
            // And have neither selected region nor selected logo
            selectedRegion = null;
            imgLogoCR.setImageBitmap(null);
        }

        zoomed = false;
        mEditDep.setText("");

        // Leaves the department button disabled; selectChalus enables it again afterwards.
        setSearchActive(false);
    }

    /**
     * Zooms the map and moves it to the current translation.
     */
    private void zoomIn() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translateX = ObjectAnimator.ofFloat(imgMapFrance, "translationX", this.translateX);
        ObjectAnimator translateXInverse = ObjectAnimator.ofFloat(imgMapFrance, "translationY", this.translateY);

        // Scale 1.5 must equal the factor in computeTranslation, or the selected point does not
        // land on the screen target.
        set.playTogether(
                ObjectAnimator.ofFloat(imgMapFrance, "scaleX", 1.5f),
                ObjectAnimator.ofFloat(imgMapFrance, "scaleY", 1.5f),
                translateX,
                translateXInverse
        );
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(500);
        set.start();

        zoomed = true;

        setSearchActive(true);
    }

    /**
     * Shows the region whose id is passed as an intent extra, unless it is the Banque Chalus one.
     */
    private void applyIntentRegion() {
        String regionId = getIntent().getStringExtra(AppConstants.EXTRA_REGION_ID);


        // Integer.parseInt throws NumberFormatException on a non-numeric extra. Id 764 is skipped
        // here; it is the logo id shown while the Banque Chalus button is selected.
        if(regionId != null && 764 != Integer.parseInt(regionId)) {
            Region region = null;
            // If several regions share the id, the last one wins.
            for (int i = 0; i < regions.size(); i++) {
                Region findRegion = regions.get(i);
                if (findRegion.getId() == Integer.parseInt(regionId)) {
                    region = findRegion;
                }
            }
            if (region != null) {
                selectedRegion = region;
                showRegion(region);
                float[] coordinates = computeMapPoint(region);
                computeTranslation((int)coordinates[0], (int)coordinates[1]);
                if (!zoomed) {
                    zoomIn();
                } else {
                    animateToSelection();
                }
            }
        }

    }

    /**
     * Calculates the subsampling according to the height and width.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Height and width of the original image.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 2000x1600 image for a 500x400 view has halves 1000x800. Step 1 gives 2. Then
        // 800/2 = 400 is not above 400, so the result is 2, decoding at 1000x800.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Largest power of 2 keeping both halved dimensions above the requested size
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        LogUtils.logInfo("inSampleSize", "" + inSampleSize);

        return inSampleSize;
    }

    /**
     * Converts the region center, given on a 674x809 reference map, to a position in the map view.
     *
     * @return [x, y]
     */
    private float[] computeMapPoint(Region region) {
        float[] coordinates = {0, 0};

        int x = region.getSmartphoneMapPoint().getCenterX();
        int y = region.getSmartphoneMapPoint().getCenterY();

        // Example: a center x of 337 on a bitmap 1348 wide gives bitmapX 337 * 2 = 674.
        float bitmapX = x * (mapBitmap.getWidth() / 674f);
        float bitmapY = y * (mapBitmap.getHeight() / 809f);

        // Bitmap pixels to view pixels; the result is relative to the view's own origin.
        float originalToScaleRatioX = ((float) imgMapFrance.getWidth() / mapBitmap.getWidth());
        float originalToScaleRatioY = ((float) imgMapFrance.getHeight() / mapBitmap.getHeight());

        coordinates[0] = (bitmapX * originalToScaleRatioX);
        coordinates[1] = (bitmapY * originalToScaleRatioY);

        return coordinates;
    }

    /**
     * Sets the active colors of the department search zone and enables the button.
     */
    private void resetButtonColors() {
        mButtDep.setBackgroundColor(getResources().getColor(R.color.regional_map_accent));
        mButtDep.setTextColor(getResources().getColor(R.color.white));
        mButtDep.setEnabled(true);

        mEditDepBackground.setBackgroundColor(getResources().getColor(R.color.white));
        mEditDep.setHintTextColor(getResources().getColor(R.color.gray_light));

    }

    /**
     * Decodes resource id at a size derived from both the view size and the resource size. The
     * view must already be laid out.
     */
    private Bitmap decodeScaledBitmap(int id, ImageView img) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds pass allocates no pixels; it only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.getResources(), id, options);
        int imgWidth = img.getWidth();
        int imgHeight = img.getHeight();

        LogUtils.logInfo("imgWidth",""+imgWidth);
        LogUtils.logInfo("imgHeight",""+imgHeight);
        LogUtils.logInfo("originalBitmap W",""+options.outWidth);
        LogUtils.logInfo("originalBitmap H",""+options.outHeight);

        int inSampleSize = calculateInSampleSize(options, imgWidth, imgHeight);
        int scaleFactor = 1;

        // Example: a view 1080 wide and a resource 1500 wide keep the resource size, since 1080 >
        // 750. A view 600 wide gets the midpoint, (1500 + 600) / 2 = 1050.
        if (imgWidth > options.outWidth / 2) {
            imgWidth = options.outWidth;
            imgHeight = options.outHeight;
        }
        else if (imgWidth < (options.outWidth + imgWidth) / 2) {
            imgWidth = (options.outWidth + imgWidth) / 2;
            imgHeight = (options.outHeight + imgHeight) / 2;
        }
        else {
            scaleFactor = inSampleSize;
        }

        // Decoding with an inSampleSize
        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;

        LogUtils.logInfo("scaleFactor",""+scaleFactor);

        Bitmap scaledBitmapLoadWithOptions = BitmapFactory.decodeResource(this.getResources(), id, options);

        // Compared with outWidth and outHeight of the real decode, since decodeResource may scale
        // for screen density. With filter false, scaling is nearest-neighbour. The selection
        // bitmap then keeps only its source colours, with no blended edge pixels.
        if (imgWidth != options.outWidth || imgHeight != options.outHeight) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(scaledBitmapLoadWithOptions, imgWidth, imgHeight, false);
            // createScaledBitmap returns a new bitmap here because the size differs, so the
            // decoded one can be freed.
            scaledBitmapLoadWithOptions.recycle();
            LogUtils.logInfo("scaledBitmap W",""+scaledBitmap.getWidth());
            LogUtils.logInfo("scaledBitmap H",""+scaledBitmap.getHeight());
            return scaledBitmap;
        }

        return scaledBitmapLoadWithOptions;
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEditDep.getWindowToken(), 0);
        // Moves focus off the department field.
        findViewById(R.id.act_map_focu).requestFocus();
    }

    /**
     * Launches the search and hides the keyboard when the done action of the keyboard is pressed.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false in both cases lets the keyboard also run its own handling of the
            // action.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                runSearchRegion(RegionMapActivity.this);
                runHideKeyboard(RegionMapActivity.this);
                return false;
            }
            return false;
        }
    };

    /** Hides the keyboard on the back key */
    View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                runHideKeyboard(RegionMapActivity.this);
                return false;
            }
            return false;
        }
    };

    private void onChalusClick(View view) {
        selectChalus();
    }

    /**
     * Shows the regions matching the entered department, or an error message when there are none.
     */
    private void searchRegionByName() {
        String regionName = mEditDep.getText().toString();

        // Empty input shows the error and stops. No dialog is shown once the activity is
        // finishing.
        if (regionName.isEmpty() && !isFinishing()) {
            AlertDialogs.showMessageDialog(this, getString(R.string.act_region_map_err_msg_dep_invalid), getString(R.string.ok));
            return;
        }

        List<Region> filteredRegions = RegionUtils.filterByDepartment(regions, regionName);

        if (filteredRegions == null || filteredRegions.size() == 0) {
            if (!isFinishing()) {
                AlertDialogs.showMessageDialog(this, getString(R.string.act_region_map_err_msg_dep_invalid), getString(R.string.ok));
            }
            return;
        }

        deselectChalus();

        // showRegions sorts filteredRegions in place by id, so the zoom below targets the lowest
        // id.
        showRegions(filteredRegions);

        // Applying the 1st map point on the region zoomed in section
        float[] coordinates = computeMapPoint(filteredRegions.get(0));
        computeTranslation((int)coordinates[0], (int)coordinates[1]);

        if (!zoomed) {
            zoomIn();
        } else {
            animateToSelection();
        }

        // Several matches disable the department button and clear the logo; only a single match
        // becomes selectedRegion.
        if (filteredRegions.size() > 1) {
            setSearchActive(false);
            imgLogoCR.setImageDrawable(null);

        } else {
            selectedRegion = filteredRegions.get(0);
        }
    }

    /**
     * Set the selection on the Chalus banner and the corresponding Banque Chalus button.
     */
    private void selectChalus() {
        if (mChalusBtn.isSelected()) {
            return;
        }

        // Must be set before resetMap, which keeps the selection and logo only while the button is
        // selected.
        mChalusBtn.setSelected(true);
        mChalusBtn.setText(getString(R.string.banque_chalus_btn_text_selected));

        selectedRegion = RegionsKt.findBankRegion(regions);

        resetMap();
        // Runs after resetMap, which deactivated the search zone, so the button ends enabled to
        // return Banque Chalus.
        resetButtonColors();
    }

    /**
     * Load the logo based on its name, by the value passed.
     */
    private void loadLogoImage(int id) {
        String drawable = "drawable/img_logoca_" + id;

        try {
            // getIdentifier returns 0 when no drawable has this name.
            int resId = getResources().getIdentifier(drawable, null, getPackageName());
            imgLogoCR.setImageResource(resId);

        } catch (Exception e) {
            LogUtils.logInfo(TAG, "Load Image Exception" + e.getMessage());
        }
    }

    // Sets the Banque Chalus button as unselected.
    private void deselectChalus() {
        mChalusBtn.setSelected(false);
        mChalusBtn.setText(getString(R.string.banque_chalus_btn_text_unelected));
    }

    /**
     * Calculates the translation to apply to the region image, once zoomed,
     * positions x & y given in relation to the image origin.
     */
    private void computeTranslation(int x ,int y) {
        // Distance to the screen center, multiplied by the zoom factor
        translateX = (int) ((halfScreenWidth - (imgMapFrance.getLeft() + x)) * 1.5f);
        // Example: halfScreenWidth 540, getLeft 0 and x 340 give translateX (540 - 340) * 1.5 =
        // 300.
        translateY = (int) ((halfScreenHeight - (imgMapFrance.getTop() + y)) * 1.5f);

    }

    /**
     * Show a single region after mouse selection.
     */
    private void showRegion(Region region) {
        // Example: region id 12 looks up drawable/img_carte_12.
        String drawableName =  "drawable/img_carte" + "_" + region.getId();

        try {
            int resId = getResources().getIdentifier(drawableName, null, getPackageName());
            imgMapFrance.setImageBitmap(decodeScaledBitmap(resId, imgMapFrance));
        } catch (Exception e) {
            LogUtils.logInfo(TAG, "Load Image Exception" + e.getMessage());
        }

        loadLogoImage(region.getId());
    }

    /**
     * Show multiple regions as a result of a search.
     */
    private void showRegions(List<Region> regions) {
        if (regions == null || regions.size() == 0) {
            return;
        }

        // Sorted by ascending ID, the order used in the drawable names
        Collections.sort(regions, new Comparator<Region>() {
            @Override
            public int compare(Region r1, Region r2) {
                return r1.getId() - r2.getId();
            }
        });

        // Example: ids 12 and 45 build drawable/img_carte_12_45 and drawable/img_logoca_12_45. The
        // ids must be ascending to match these names.
        StringBuilder drawableNameBuilder = new StringBuilder();
        drawableNameBuilder.append("drawable/img_carte");
        StringBuilder logoDrawableNameBuilder = new StringBuilder();
        logoDrawableNameBuilder.append("drawable/img_logoca");

        for (int i = 0; i < regions.size(); i++) {
            Region region = regions.get(i);
            drawableNameBuilder.append("_");
            drawableNameBuilder.append(region.getId());

            logoDrawableNameBuilder.append("_");
            logoDrawableNameBuilder.append(region.getId());
        }

        try {
            int resId = getResources().getIdentifier(drawableNameBuilder.toString(), null, getPackageName());
            imgMapFrance.setImageBitmap(decodeScaledBitmap(resId, imgMapFrance));
        } catch (Exception e) {
            LogUtils.logInfo(TAG, "Load Image Exception" + e.getMessage());
        }

        try {
            int resId = getResources().getIdentifier(logoDrawableNameBuilder.toString(), null, getPackageName());
            imgLogoCR.setImageResource(resId);

        } catch (Exception e) {
            LogUtils.logInfo(TAG, "Load Image Exception" + e.getMessage());
        }
    }

    /**
     * Allow on touch clicking the image to select a region to zoom regarding the touched location
     */
    private void selectRegionAtTouch(MotionEvent event) {
        float clickedX = event.getX();
        float clickedY = event.getY();

        // These are view coordinates, used directly as bitmap pixels when the sizes match.
        int x = (int) clickedX;
        int y = (int) clickedY;

        if (mapBitmap != null) {
            // When the sizes differ, the inverted image matrix maps view coordinates into bitmap
            // pixels.
            if (mapBitmap.getHeight() != imgMapFrance.getHeight() || mapBitmap.getWidth() != imgMapFrance.getWidth()) {
                float[] eventXY = new float[]{clickedX, clickedY};
                Matrix invertMatrix = new Matrix();
                ImageView imgMap = imgMapFrance;
                ((ImageView) imgMap).getImageMatrix().invert(invertMatrix);

                invertMatrix.mapPoints(eventXY);
                x = (int) eventXY[0];
                y = (int) eventXY[1];
            }

            // Clamped because getPixel throws IllegalArgumentException outside the bitmap.
            if (x < 0) {
                x = 0;
            } else if (x > mapBitmap.getWidth() - 1) {
                x = mapBitmap.getWidth() - 1;
            }

            if (y < 0) {
                y = 0;
            } else if (y > mapBitmap.getHeight() - 1) {
                y = mapBitmap.getHeight() - 1;
            }

            int clickedRGB = mapBitmap.getPixel(x, y);

            // Transparent pixels lie outside every region and select nothing.
            if (clickedRGB != Color.TRANSPARENT) {
                Region region = RegionUtils.findRegionByColor(regions, clickedRGB);

                if (region != null) {
                    deselectChalus();
                    mEditDep.setText("");
                    selectedRegion = region;

                    showRegion(region);

                    // Applying the mapped touch point on the region displayed
                    float[] coordinates = computeMapPoint(region);
                    computeTranslation((int)coordinates[0], (int)coordinates[1]);

                    if (!zoomed) {
                        zoomIn();
                    } else {
                        animateToSelection();
                    }
                }
            }
        }
        // Reads selectedRegion, which may come from an earlier selection or from Banque Chalus
        // when this touch matched nothing.
        if (selectedRegion != null) {
            imgMapFrance.announceForAccessibility("vous venez de choisir le département de " + selectedRegion.getName());
        }
    }

    /**
     * The parameter shadows the zoomed field and does not change it; the argument is returned
     * unchanged.
     */
    public boolean setSearchActive(boolean zoomed) {
        if (zoomed) {
            resetButtonColors();
        } else {

            // Inactive colors of the department search zone
            mButtDep.setBackgroundColor(getResources().getColor(R.color.white));
            mButtDep.setTextColor(getResources().getColor(R.color.regional_map_accent));

            mEditDepBackground.setBackgroundColor(getResources().getColor(R.color.pck_map_bg_input));
            mEditDep.setHintTextColor(getResources().getColor(R.color.gray_medium));

            mButtDep.setEnabled(false);

        }
        return zoomed;
    }
}
