/*
 * Plays a video link full screen. Callers start it through Companion.start, which puts the link in
 * the "VIDEO_LINK_TAG" extra, and the session checks come from SessionActivity. A MediaController
 * anchored to the root layout drives the VideoView, and its show and hide overrides also show and
 * hide the close button; tapping the root shows the controls for 3000 ms. The playback position is
 * taken in onPause, sought to and resumed in onResume, and carried across recreation in
 * "VIDEO_PLAY_TIME". Views are found through a per-instance id cache.
 */
package fr.fenmeria.welmevio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.di.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.credit_agricole.fenmeria.welmevio.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoFullScreenActivity extends SessionActivity {
    /**
     * Position in milliseconds from VideoView.getCurrentPosition; onResume seeks to it.
     */
    private int videoPlayTime;
    /**
     * Entry point for other code; its start method builds the launch intent.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * show(3000) keeps the controls up for 3000 ms; when they time out, the hide override hides
     * the close button again.
     */
    private static final void onVideoAreaClicked(final MediaController mediaController, final VideoFullScreenActivity videoFullScreenActivity, View view) {
        Intrinsics.checkNotNullParameter(mediaController, "$mediaController");
        Intrinsics.checkNotNullParameter(videoFullScreenActivity, "this$0");
        mediaController.show(3000);
        ((FloatingActionButton) videoFullScreenActivity.findViewCached(ViewIds.close_floating_btn)).setVisibility(View.VISIBLE);
    }

    private static final void onCloseClicked(VideoFullScreenActivity videoFullScreenActivity, View view) {
        Intrinsics.checkNotNullParameter(videoFullScreenActivity, "this$0");
        videoFullScreenActivity.finish();
    }

    /**
     * Maps view ids to views already found; a failed lookup is not stored, so it is searched again
     * on each call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findViewCached(int i) {
        Map<Integer, View> map = viewCache;
        Integer valueOf = Integer.valueOf(i);

        View view = map.get(valueOf);

        if (view == null) {

            view = this.findViewById(i);

            if (view == null) {
                view = null;
            } else {
                map.put(valueOf, view);
            }
        }

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // In landscape the video fills the parent in both directions (-1 is MATCH_PARENT).
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((VideoView) findViewCached(ViewIds.videoView)).setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((VideoView) findViewCached(ViewIds.videoView)).setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
            // In portrait the height wraps the content (-2 is WRAP_CONTENT). Sides 6, 7, 3 and 4
            // are ConstraintSet START, END, TOP and BOTTOM, each tied to the parent with margin 0.
            // The opposing top and bottom links center the wrapped video vertically.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) findViewCached(ViewIds.constraint_parent));
            constraintSet.connect(((VideoView) findViewCached(ViewIds.videoView)).getId(), 6, ((ConstraintLayout) findViewCached(ViewIds.constraint_parent)).getId(), 6, 0);
            constraintSet.connect(((VideoView) findViewCached(ViewIds.videoView)).getId(), 7, ((ConstraintLayout) findViewCached(ViewIds.constraint_parent)).getId(), 7, 0);
            constraintSet.connect(((VideoView) findViewCached(ViewIds.videoView)).getId(), 3, ((ConstraintLayout) findViewCached(ViewIds.constraint_parent)).getId(), 3, 0);
            constraintSet.connect(((VideoView) findViewCached(ViewIds.videoView)).getId(), 4, ((ConstraintLayout) findViewCached(ViewIds.constraint_parent)).getId(), 4, 0);
            constraintSet.applyTo((ConstraintLayout) findViewCached(ViewIds.constraint_parent));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the
        // framework throws.
        requestWindowFeature(1);
        setContentView(R.layout.activity_video_fullscreen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        System.gc();

        Bundle extras = this.getIntent().getExtras();

        // Inside this anonymous class, findViewCached resolves to the activity's method, so both
        // overrides use the activity's cache.
        final MediaController mediaController = new MediaController(this) {
            public Map<Integer, View> viewCache;

            @Override
            public void hide() {
                super.hide();
                ((FloatingActionButton) findViewCached(ViewIds.close_floating_btn)).setVisibility(View.GONE);
            }

            @Override
            public void show() {
                super.show();
                ((FloatingActionButton) findViewCached(ViewIds.close_floating_btn)).setVisibility(View.VISIBLE);
            }

            {
                this.viewCache = new LinkedHashMap<>();
            }
        };

        mediaController.setAnchorView((ConstraintLayout) findViewCached(ViewIds.constraint_parent));
        VideoView videoView = (VideoView) findViewCached(ViewIds.videoView);
        // Without the VideoView, no player, path or saved position is set up.
        if (videoView != null) {
            mediaController.setMediaPlayer(videoView);
            videoView.requestFocus();
            videoView.setMediaController(mediaController);
            // The path is null when the intent carries no extras.
            videoView.setVideoPath(extras == null ? null : extras.getString("VIDEO_LINK_TAG"));
            // 0 on first launch, so playback starts at the beginning.
            videoPlayTime = savedInstanceState == null ? 0 : savedInstanceState.getInt("VIDEO_PLAY_TIME");
        }

        final VideoFullScreenActivity activity = this;
        ((ConstraintLayout) this.findViewCached(ViewIds.constraint_parent)).setOnClickListener((view) -> {
            onVideoAreaClicked(mediaController, activity, view);
        });
        ((FloatingActionButton) this.findViewCached(ViewIds.close_floating_btn)).setOnClickListener((view) -> {
            onCloseClicked(activity, view);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoView videoView = (VideoView) this.findViewCached(ViewIds.videoView);
        // The position is taken before pausing, so onResume and onSaveInstanceState use the point
        // where playback stopped.
        this.videoPlayTime = videoView == null ? 0 : videoView.getCurrentPosition();
        videoView = (VideoView) this.findViewCached(ViewIds.videoView);
        if (videoView != null) {
            videoView.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoView videoView = (VideoView) this.findViewCached(ViewIds.videoView);
        if (videoView != null) {
            // Seeks before starting, so a resumed video continues at videoPlayTime rather than at
            // 0.
            videoView.seekTo(this.videoPlayTime);
        }

        videoView = (VideoView) this.findViewCached(ViewIds.videoView);
        if (videoView != null) {
            videoView.start();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onSaveInstanceState(savedInstanceState);
        // onCreate reads this key back when the activity is recreated.
        savedInstanceState.putInt("VIDEO_PLAY_TIME", this.videoPlayTime);
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Only forwards to the private constructor; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments must be non-null, or checkNotNullParameter throws; the link becomes the
         * VideoView's path in onCreate.
         */
        public final void start(Context context, String link) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(link, "videoLink");
            Intent intent = new Intent(context, VideoFullScreenActivity.class);
            intent.putExtra("VIDEO_LINK_TAG", link);
            context.startActivity(intent);
        }

    }
}
