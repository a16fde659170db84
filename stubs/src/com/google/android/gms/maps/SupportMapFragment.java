/*
 * Stand-in for the Google Maps SDK's SupportMapFragment (the SDK needs Google Play services, which
 * can't run here): a fragment whose plain view is the map; getMapAsync hands the map to its
 * callbacks on the main thread once the view has its size.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private GoogleMapOptions options;
    private GoogleMap map;
    private boolean ready;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (ready) {
            GoogleMap readyMap = map;
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(readyMap));
        } else {
            waiting.add(callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurface view = new MapSurface(inflater.getContext());
        map = new GoogleMap(view, options);
        view.map = map;
        view.onFirstLayout = () -> {
            ready = true;
            for (OnMapReadyCallback callback : waiting) {
                callback.onMapReady(map);
            }
            waiting.clear();
        };
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ready = false;
        map.release();
    }
}
