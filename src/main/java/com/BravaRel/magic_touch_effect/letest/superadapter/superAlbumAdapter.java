/*
 * Binds albums straight from the shared superConstants.superAlbumListNew rather than from a list
 * of its own, so count and contents follow whatever superAppUtils last loaded and sorted. After
 * that shared list is refilled or reordered, the RecyclerView still has to be told of the change
 * before it redraws.
 */
package com.BravaRel.magic_touch_effect.letest.superadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BravaRel.magic_touch_effect.letest.supermodel.superAlbumModel;
import com.BravaRel.magic_touch_effect.letest.superutils.superConstants;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

/**
 * Albums of superConstants.superAlbumListNew: mode 0 as grid items, mode 1 as list rows, each
 * with the cover, the folder name and the photo count.
 */
public class superAlbumAdapter extends RecyclerView.Adapter<superAlbumAdapter.ViewHolder> {

    private Context context;
    private int mode;

    public superAlbumAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 0 picks the grid item; every other value, not only 1, picks the list row.
        int layout = mode == 0 ? R.layout.superitem_album_grid : R.layout.superitem_album_list;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        superAlbumModel album = superConstants.superAlbumListNew.get(position);
        // The cover is the album's first photo, scaled down by the same routine as the status
        // grids.
        holder.ivCover.setImageBitmap(WhatsappAdapter.thumbnail(album.getCoverPath()));
        holder.tvName.setText(album.getFolderName());
        // setText with an int would be read as a resource id, so the count is turned into a string
        // first.
        holder.tvCount.setText(String.valueOf(album.getPhotoCount()));
    }

    @Override
    public int getItemCount() {
        return superConstants.superAlbumListNew.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
