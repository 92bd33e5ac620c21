/*
 * A RecyclerView adapter whose rows are plain ImageViews built in code rather than inflated; Glide
 * fills each row, and a tap starts the crop screen. The row count follows the name list alone, so
 * the prefix list needs at least as many entries, in the same order.
 */
package com.wallpaper.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixbevex.blackwallpapers.CropWallActivity;
import com.wallpaper.app.utils.Utils;

import java.util.List;

/**
 * Shows wallpapers in a grid. Each image is prefixPaths[i] + images[i]; a tap hands both on to
 * CropWallActivity as "prefixPath" and "image_url".
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    public Context context;
    public List<String> prefixPaths;
    public List<String> images;

    public ImageAdapter(Context context, List<String> prefixPaths, List<String> images) {
        this.context = context;
        this.prefixPaths = prefixPaths;
        this.images = images;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Every row is a fixed 160 dp tall, converted with the system display density (160 dp is
        // 320 px at density 2), and as wide as its grid cell.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utils.dpToPx(160f)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(2, 2, 2, 2);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Glide.with(context).load(prefixPaths.get(position) + images.get(position)).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CropWallActivity.class);
            // Prefix and name travel as separate extras so the crop screen can join them again;
            // downloaded files pass an empty prefix because their names are already absolute
            // paths.
            intent.putExtra("prefixPath", prefixPaths.get(position));
            intent.putExtra("image_url", images.get(position));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
