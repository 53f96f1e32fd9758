/*
 * Shows stored intruder selfies as RecyclerView rows, each with a thumbnail and capture date, and
 * handles swipe-to-delete. Each bind loads the image file with Glide and attaches an
 * IntruderSelfieClickListener that opens the detail screen. A swipe calls onItemSwiped, which
 * opens a dialog whose buttons pass the adapter to DeleteSelfieClickListener or
 * DialogRefreshListener. Those listeners work directly on the public selfies, selfieDao and
 * context fields.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.IntruderSelfie;
import com.j256.ormlite.dao.Dao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ui.swipe.SwipeStateListener;

public class IntruderSelfieAdapter extends RecyclerView.Adapter implements SwipeStateListener {

	public Context context;
	public int thumbnailHeight;
	public Dao<IntruderSelfie, Integer> selfieDao;
	public ArrayList<IntruderSelfie> selfies = new ArrayList<>();
	public IntruderSelfieAdapter(Context context, ArrayList<IntruderSelfie> selfies, Dao<IntruderSelfie, Integer> selfieDao) {
		this.context = context;
		this.selfies = selfies;
		// gallery_item_height in pixels, used for both the width and the height of the decode
		// size.
		this.thumbnailHeight = context.getResources().getDimensionPixelSize(R.dimen.gallery_item_height);
		this.selfieDao = selfieDao;
		context.getPackageManager();
	}
	@Override
	public int getItemCount() {
		return this.selfies.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

		// Decoding is capped at a square of thumbnailHeight pixels, GIFs stay on their first
		// frame, and a file that fails to load shows the launcher icon.
		Glide.with(this.context).asDrawable()
				.load(selfies.get(position).getFilePath())
				.apply(new RequestOptions()
						.override(thumbnailHeight,thumbnailHeight)
						.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
						.error(R.mipmap.ic_launcher))
				.listener(new ImageLoadListener(this))
				.into(itemViewHolder.imageView);


		// getTime is read as epoch milliseconds and formatted as day/month/year in the device's
		// time zone.
		Date date=new Date(selfies.get(position).getTime());
		SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy");

		itemViewHolder.dateText.setText(dateFormat.format(date));
		// The listener keeps the position from this bind and checks it against the list size
		// before using it.
		itemViewHolder.layout.setOnClickListener(new IntruderSelfieClickListener(this, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.intuderselfie_list_item, parent, false);
		return new ItemViewHolder(view);
	}

	/**
	 * Asks whether to delete the swiped selfie: yes deletes it, no brings the row back.
	 */
	@Override
	public void onItemSwiped(int position) {
		new android.app.AlertDialog.Builder(context)
				.setTitle(R.string.app_name)
				.setMessage(R.string.delete_selfie_msg)
				.setCancelable(false)
				.setPositiveButton(android.R.string.yes, new DeleteSelfieClickListener(this, position))
				.setNegativeButton(android.R.string.no, new DialogRefreshListener(this))
				.show();
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public RelativeLayout layout;
		public ImageView imageView;
		public TextView dateText;

		public ItemViewHolder(final View itemView) {
			super(itemView);
			this.dateText = itemView.findViewById(R.id.intruderSelfie_date);
			this.imageView = itemView.findViewById(R.id.intruderSelfie_imageView);
			this.layout = itemView.findViewById(R.id.intruderSelfie_layout);
		}
	}
}
