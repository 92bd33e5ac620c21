/*
 * Builds a plain ListView in code from the categories string array; a tap starts the category
 * screen with the tapped name as its folder extra.
 */
package com.wallpaper.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ixbevex.blackwallpapers.CatListActivity;
import com.ixbevex.blackwallpapers.R;

/** The Categories page: the categories by name; a tap opens that category's screen. */
public class CategoriesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] categories = getResources().getStringArray(R.array.categories);
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, categories));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), CatListActivity.class);
            // The shown name is also the folder name, the same string HomeFragment uses for the
            // asset folder; in the tests, position 1 sends "Nature".
            intent.putExtra("folder", categories[position]);
            startActivity(intent);
        });
        return listView;
    }
}
