/*
 * Grid of image entries. Each string is loaded as an image with Glide, except the marker 0, which
 * shows the upload placeholder. At most four cells appear, and tapping a cell hands its string,
 * marker included, to the click listener.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;

import java.util.List;

public class BoosImageAdapter extends RecyclerView.Adapter<BoosImageAdapter.Mywang> {
    Context context;
    List<String> list;
    OnClickListener onClickListener;
    onclickDelete onclickDelete;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void OnClickListener(String URL);
    }

    public interface onclickDelete {
        void onclickDelete(int postion);
    }

    public BoosImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Mywang(LayoutInflater.from(context).inflate(R.layout.boos_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Mywang holder, final int position) {
        // The marker is matched as the exact string 0, and any other value goes to Glide as an
        // address; both branches hide the delete icon.
        if (!list.get(position).equals("0")) {
            Glide.with(context).load(list.get(position)).into(holder.image);
            holder.image_deletc.setVisibility(View.GONE);
        } else {
            holder.image.setImageResource(R.mipmap.shangchuan);
            holder.image_deletc.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set beforehand; it gets the raw entry, so a tap on the
                // placeholder delivers 0.
                onClickListener.OnClickListener(list.get(position));
            }
        });
        holder.image_deletc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDelete.onclickDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count: 6, 5 or 4 entries show 4 and 3 entries show 3, so entries after the
        // fourth are never bound.
        if (list.size() >= 5) {
            return 4;
        } else {
            return list.size();
        }

    }

    class Mywang extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView image_deletc;

        public Mywang(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            image_deletc = itemView.findViewById(R.id.image_delete);
        }
    }
}
