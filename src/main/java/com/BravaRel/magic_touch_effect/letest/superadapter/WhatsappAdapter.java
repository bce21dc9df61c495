/*
 * Shows status files in a grid and copies a chosen one into the Video Player/WDownload folder
 * under external storage. Each bind decodes a thumbnail through the static thumbnail method, which
 * the saved and album grids also call, and sets the button from the model's saved flag. A
 * successful copy marks the model saved, appends a new saved entry to
 * WCreationFragment.creationList and rebinds the row, so the button then reads Saved and stays
 * disabled.
 */
package com.BravaRel.magic_touch_effect.letest.superadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.BravaRel.magic_touch_effect.letest.superfragment.WCreationFragment;
import com.BravaRel.magic_touch_effect.letest.supermodel.WhatsappModel;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Status grid: a thumbnail per status, and a button that saves it into the download folder or
 * tells that it is saved.
 */
public class WhatsappAdapter extends RecyclerView.Adapter<WhatsappAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied: every bind and count reads the caller's list as it is at that
     * moment.
     */
    private ArrayList<WhatsappModel> list;

    public WhatsappAdapter(Context context, ArrayList<WhatsappModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A small bitmap of a photo, or a frame of a video.
     */
    public static Bitmap thumbnail(String path) {
        // Extensions are matched case-sensitively; a path that ends any other way goes to the
        // image decoder.
        if (path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".avi") || path.endsWith(".3gp")) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes every fourth pixel in each direction, so a 4000 by 3000 photo becomes a 1000 by
        // 750 bitmap, a sixteenth of the memory.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.superitem_whatsapp, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WhatsappModel model = list.get(position);
        holder.ivThumb.setImageBitmap(thumbnail(model.getPath()));
        holder.btnSave.setText(model.isSaved() ? "Saved" : "Save");
        // A disabled button keeps an already saved status from being copied again from this row.
        holder.btnSave.setEnabled(!model.isSaved());
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File source = new File(model.getPath());
                // The copy keeps the status's file name, and REPLACE_EXISTING overwrites a file of
                // that name instead of failing.
                File directory = new File(Environment.getExternalStorageDirectory() + "/Video Player/WDownload/");
                File target = new File(directory, source.getName());
                try {
                    // The result of mkdirs is not checked; if the folder can't be made, the copy
                    // throws and the toast below reports it.
                    directory.mkdirs();
                    Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    Toast.makeText(context, "Error! Not saved", Toast.LENGTH_SHORT).show();
                    // Returning here leaves the model unsaved and creationList unchanged when the
                    // copy fails.
                    return;
                }
                model.setSaved(true);
                WCreationFragment.creationList.add(new WhatsappModel(target.getAbsolutePath(), true));
                // The holder's position is read at click time, since items may have moved since
                // this bind; the rebind redraws the button as Saved.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        Button btnSave;

        public ViewHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            btnSave = itemView.findViewById(R.id.btnSave);
        }
    }
}
