/*
 * Lists the app's private downloads folder on a background AsyncTask when the view is created,
 * sorts the absolute paths and, back on the main thread, gives them to a three-column grid. The
 * grid has no adapter until the task finishes, and files saved later show only once the view is
 * created again.
 */
package com.wallpaper.app.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wallpaper.app.adapters.ImageAdapter;
import com.wallpaper.app.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Download page: the saved wallpapers, read again each time the tab is selected. */
public class DownloadFragment extends Fragment {

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        new LoadDownloadsTask().execute();
        return recyclerView;
    }

    /** Lists the saved files off the main thread and hands them to the grid. */
    public class LoadDownloadsTask extends AsyncTask<Void, Void, List<String>> {

        /**
         * Read when the task is constructed inside onCreateView, so both callbacks keep this
         * context even after the fragment detaches.
         */
        public Context context = getContext();

        @Override
        public List<String> doInBackground(Void... voids) {
            List<String> files = new ArrayList<>();
            for (File file : Utils.getDownloadsFolder(context).listFiles()) {
                files.add(file.getAbsolutePath());
            }
            Collections.sort(files);
            return files;
        }

        @Override
        public void onPostExecute(List<String> files) {
            // Absolute paths need no prefix, so each prefix is the empty string; nCopies gives one
            // per file, keeping both lists the same length.
            recyclerView.setAdapter(new ImageAdapter(context, Collections.nCopies(files.size(), ""), files));
        }
    }
}
