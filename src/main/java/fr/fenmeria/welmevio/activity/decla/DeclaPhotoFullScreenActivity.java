/*
 * Shows one photo full screen. The photo path comes from the "photo_url" intent extra, is loaded
 * through AppHelpers.loadScaledBitmap into imgPhoto, and the bitmap is recycled when the activity
 * is destroyed. The optional "argUniverse" extra selects the theme, so it is read first in
 * onCreate.
 */
package fr.fenmeria.welmevio.activity.decla;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.LogUtils;

public class DeclaPhotoFullScreenActivity extends SessionActivity {

    @BindView(R.id.act_decla_photo)
    ImageView imgPhoto;
    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;

    private String universe;

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            universe = extras.getString("argUniverse");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // universe must be set before applyEvenementTheme, which runs ahead of super.onCreate and
        // setContentView, so the inflated views get that theme.
        readExtras();
        applyEvenementTheme(universe);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decla_photo_full_screen);

        ButterKnife.bind(this);

        //toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(getLightColor());
        // onCreate runs on the UI thread, so the Runnable runs immediately instead of being
        // queued, and the bitmap loads synchronously.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Bitmap fullsize = AppHelpers.loadScaledBitmap(getIntent().getStringExtra("photo_url"), false);
                imgPhoto.setImageBitmap(fullsize);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // getDrawable() is null if no image was set, which fails the instanceof check. After
        // recycle the bitmap can no longer be drawn.
        if (imgPhoto.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) imgPhoto.getDrawable()).getBitmap() != null) {
            LogUtils.logInfo("onDestroy", "recycle");
            ((BitmapDrawable) imgPhoto.getDrawable()).getBitmap().recycle();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
