package app.vault.common.media;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.HideMovies;
import com.welvilix.calculatorvault.data.HidePhotos;
import com.welvilix.calculatorvault.photovideomanager.PhotoActivity;
import com.welvilix.calculatorvault.photovideomanager.PhotoMovieActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The folder grid of the photo or video vault: one tile per original folder, given one hidden row
 * per folder (the gallery's groupBy("parentDir") query). Exactly one of the two lists is set.
 */
public class MediaGridAdapter extends RecyclerView.Adapter {
    public PhotoMovieActivity activity;
    public ArrayList<HidePhotos> photos;
    public ArrayList<HideMovies> movies;

    public MediaGridAdapter(PhotoMovieActivity activity, ArrayList<HidePhotos> photos, ArrayList<HideMovies> movies, RecyclerView recyclerView, DatabaseHelper databaseHelper) {
        this.activity = activity;
        this.photos = photos;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        if (photos != null) {
            return photos.size();
        }
        return movies != null ? movies.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        String newPath;
        String oldPath;
        if (photos != null) {
            newPath = photos.get(position).getNewPathUrl();
            oldPath = photos.get(position).getOldPathUrl();
        } else {
            newPath = movies.get(position).getNewPathUrl();
            oldPath = movies.get(position).getOldPathUrl();
        }
        // The parentDir of a row is the name of the folder its file was hidden from, so the
        // folder name of the old path is the value the folder screen queries by.
        final String parentDir = new File(oldPath).getParentFile().getName();
        holder.name.setText(parentDir);

        // The tile shows this folder's row, loaded from its file in the vault.
        Glide.with(activity).asDrawable()
                .load(newPath)
                .into(holder.thumbnail);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PhotoActivity.class);
                intent.putExtra("parent_dir", parentDir);
                intent.putExtra("image_file_path", photos != null ? "photo" : "movie");
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_grid_item, parent, false);
        return new FolderViewHolder(view);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;

        public FolderViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.media_grid_thumb);
            name = itemView.findViewById(R.id.media_grid_name);
        }
    }
}
