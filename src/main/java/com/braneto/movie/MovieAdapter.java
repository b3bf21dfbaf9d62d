/*
 * Shows a single list of free movie items as rows, each with a title and a poster that the shared
 * image loader fetches asynchronously. SetAllID must be called before the first getView, because
 * it supplies the row layout and child view IDs. The list is held by reference, and a null list
 * counts as zero rows.
 */
package com.braneto.movie;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braneto.movie.FreeMovie.MovieItem;

import java.util.ArrayList;

public class MovieAdapter extends BaseAdapter{

	static final String TAG = "MovieAdapter";

	private Context mContext;
	private ArrayList<MovieItem> listItem;
	private int viewID;
	private int titleID;
	private int imageID;
	private int loadingID;
	ImageLoader imageLoader;

	public MovieAdapter(Context context, ArrayList<MovieItem> list) {
		mContext = context;
		listItem = list;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return listItem == null ? 0 : listItem.size();
	}

	@Override
	public Object getItem(int position) {
		// Indexes straight into the list, so a position outside it makes ArrayList throw.
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's position is its ID, so IDs follow the list order rather than the items.
		return position;
	}

	public void SetAllID(int viewid, int imageid, int titleid, int loadingId) {
		viewID = viewid; imageID = imageid; titleID = titleid; loadingID = loadingId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder viewHolder;

		// Inflates a new row only when none is recycled, and stores its child views in a holder
		// kept in the tag.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(viewID,parent,false);

			viewHolder = new ViewHolder();
			viewHolder.titleView = view.findViewById(titleID);
			viewHolder.imageView = view.findViewById(imageID);
			viewHolder.loadingView = view.findViewById(loadingID);
			view.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder)view.getTag();
		}

		viewHolder.titleView.setText(listItem.get(position).GetTitle());
		if(listItem != null && listItem.size() > 0) {
			final ViewHolder finalViewHolder = viewHolder;
			// Only failure and success change visibility. Start and cancel do nothing, so a
			// recycled row whose progress bar was already hidden shows no progress bar while its
			// next poster loads.
			imageLoader.displayImage(listItem.get(position).GetImageURL(), viewHolder.imageView, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String s, View view) {
				}

				@Override
				public void onLoadingFailed(String s, View view, FailReason failReason) {
					finalViewHolder.loadingView.setVisibility(View.GONE);
					finalViewHolder.imageView.setVisibility(View.VISIBLE);
					finalViewHolder.titleView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					finalViewHolder.loadingView.setVisibility(View.GONE);
					finalViewHolder.imageView.setVisibility(View.VISIBLE);
					finalViewHolder.titleView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingCancelled(String s, View view) {

				}
			});
		}

		return view;
	}

	/**
	 * Caches the title, poster and progress views, found once per inflated row.
	 */
	static class ViewHolder
	{
		TextView titleView;
		ImageView imageView;
		ProgressBar loadingView;
	}
}
