package app.ads.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.HideMovies;
import com.welvilix.calculatorvault.data.HidePhotos;
import com.welvilix.calculatorvault.photovideomanager.MoviePlayerActivity;
import com.welvilix.calculatorvault.photovideomanager.PhotoActivity;
import com.welvilix.calculatorvault.photovideomanager.PhotosPagerActivity;

import java.util.ArrayList;

/**
 * The grid of one folder's hidden photos or movies in PhotoActivity, with multi-select. Exactly
 * one of the two lists is set. A long press enters selection mode; in it a tap toggles a tile,
 * otherwise a tap opens the photo pager or the movie player.
 */
public class MediaAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<HidePhotos> photos;
    public ArrayList<HideMovies> movies;
    /**
     * The selected photos (photo list) and the selected movies (movie list).
     */
    public ArrayList<HidePhotos> selectedPhotos = new ArrayList<>();
    public ArrayList<HideMovies> selectedMovies = new ArrayList<>();
    /**
     * Selection mode: taps toggle tiles instead of opening them. It ends when nothing is selected.
     */
    public boolean selectionMode = false;
    /**
     * Set with select-all: each tile bound after that is selected. Cleared, each tile bound is
     * deselected, so a rebind (notifyDataSetChanged) selects all or none.
     */
    public boolean selectAll = false;

    public MediaAdapter(Context context, ArrayList<HidePhotos> photos, ArrayList<HideMovies> movies, RecyclerView recyclerView) {
        this.context = context;
        this.photos = photos;
        this.movies = movies;
    }

    public int getSelectedCount() {
        return photos != null ? selectedPhotos.size() : selectedMovies.size();
    }

    @Override
    public int getItemCount() {
        if (photos != null) {
            return photos.size();
        }
        return movies != null ? movies.size() : 0;
    }

    public final ArrayList items() {
        return photos != null ? photos : movies;
    }

    public final ArrayList selectedItems() {
        return photos != null ? selectedPhotos : selectedMovies;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MediaViewHolder holder = (MediaViewHolder) viewHolder;
        String path = photos != null ? photos.get(position).getNewPathUrl() : movies.get(position).getNewPathUrl();
        Glide.with(context).asDrawable()
                .load(path)
                .into(holder.thumbnail);
        holder.play.setVisibility(photos != null ? View.GONE : View.VISIBLE);

        // Items no longer listed (unhidden) leave the selection.
        ArrayList selected = selectedItems();
        selected.retainAll(items());
        Object item = items().get(position);
        if (selectAll) {
            if (!selected.contains(item)) {
                selected.add(item);
            }
        } else {
            selected.remove(item);
        }
        showSelection(holder, selected.contains(item));
        updateSelection();

        // Listeners capture this position and are replaced on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionMode) {
                    toggleSelection(holder, position);
                } else {
                    open(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectionMode = true;
                toggleSelection(holder, position);
                return true;
            }
        });
    }

    public final void toggleSelection(MediaViewHolder holder, int position) {
        ArrayList selected = selectedItems();
        Object item = items().get(position);
        if (selected.contains(item)) {
            selected.remove(item);
            // Not everything is selected any more, so a later rebind does not select this tile
            // again.
            selectAll = false;
        } else {
            selected.add(item);
        }
        showSelection(holder, selected.contains(item));
        updateSelection();
    }

    public final void showSelection(MediaViewHolder holder, boolean checked) {
        int padding = context.getResources().getDimensionPixelSize(checked ? R.dimen.image_checked_padding : R.dimen.image_unChecked_padding);
        holder.itemView.setPadding(padding, padding, padding, padding);
        holder.itemView.setBackgroundColor(checked ? context.getResources().getColor(R.color.color_overlay) : Color.TRANSPARENT);
        holder.check.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * The done button shows while anything is selected; an empty selection ends selection mode.
     * The menu is rebuilt for the select, deselect and share items.
     */
    public final void updateSelection() {
        PhotoActivity activity = (PhotoActivity) context;
        if (getSelectedCount() > 0) {
            activity.doneButton.setVisibility(View.VISIBLE);
        } else {
            activity.doneButton.setVisibility(View.GONE);
            selectionMode = false;
        }
        activity.invalidateOptionsMenu();
    }

    /**
     * A photo opens the pager over this folder's photos at the tapped one, a movie the player.
     * Both come back to PhotoActivity with request code 1250.
     */
    public final void open(int position) {
        PhotoActivity activity = (PhotoActivity) context;
        Intent intent;
        if (photos != null) {
            intent = new Intent(activity, PhotosPagerActivity.class);
            intent.putExtra("lock_image_array", photos);
            intent.putExtra("parent_dir", activity.getIntent().getStringExtra("parent_dir"));
        } else {
            intent = new Intent(activity, MoviePlayerActivity.class);
            intent.putExtra("uri", movies.get(position));
        }
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1250);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item, parent, false);
        return new MediaViewHolder(view);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView play;
        public ImageView check;

        public MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.media_item_thumb);
            play = itemView.findViewById(R.id.media_item_play);
            check = itemView.findViewById(R.id.media_item_check);
        }
    }
}
