/*
 * Builds the Home grid synchronously in onCreateView: each category from the string array, in
 * array order, adds its asset images in the order the asset manager lists them, all into one
 * three-column grid.
 */
package com.wallpaper.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.blackwallpapers.R;
import com.wallpaper.app.adapters.ImageAdapter;
import com.wallpaper.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The Home page: the wallpapers of every category in one grid. */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> prefixPaths = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (String folder : getResources().getStringArray(R.array.categories)) {
            for (String image : Utils.getFolderImages(getContext(), folder)) {
                prefixPaths.add("file:///android_asset/" + folder + "/");
                images.add(image);
            }
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(new ImageAdapter(getContext(), prefixPaths, images));
        return recyclerView;
    }
}
