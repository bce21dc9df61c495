/*
 * Shows one thumbnail per entry of a list the caller supplies, using WhatsappAdapter.thumbnail for
 * both photos and videos. The list is kept by reference, so entries the caller adds appear once
 * the adapter is notified.
 */
package com.BravaRel.magic_touch_effect.letest.superadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.BravaRel.magic_touch_effect.letest.supermodel.WhatsappModel;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

import java.util.ArrayList;

/**
 * Saved grid: a thumbnail per file of the download folder.
 */
public class WhatsappCreationAdapter extends RecyclerView.Adapter<WhatsappCreationAdapter.ViewHolder> {

    private Context context;
    /**
     * Not copied: the item count is the current size of this caller-owned list.
     */
    private ArrayList<WhatsappModel> list;

    public WhatsappCreationAdapter(Context context, ArrayList<WhatsappModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.superitem_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivThumb.setImageBitmap(WhatsappAdapter.thumbnail(list.get(position).getPath()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view must itself be an ImageView; any other root fails this
            // cast when a holder is made.
            ivThumb = (ImageView) itemView;
        }
    }
}
