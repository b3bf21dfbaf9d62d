/*
 * Feeds a list of PremiumMovieItem rows to an Android list or grid view. The caller passes in its
 * item list and must call SetAllItems with the layout and child view ids before any row is built.
 * For each row, getView reuses a ViewHolder kept in the view's tag, sets the title and picks a
 * grade icon through GetCurrentGrade. It then starts an asynchronous poster load whose listener
 * switches the progress bar and the child views on or off.
 */
package com.braneto.movie.PremiumMovie;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braneto.movie.R;
import com.braneto.movie.ScrollTextView;

import java.util.ArrayList;

public class PremiumMovieAdapter extends BaseAdapter 
{
	static final String TAG = "PremiumMovieAdapter";
		
	static class ViewHolder
	{
		ScrollTextView titleView;
		ImageView imageView;
		ImageView gradeView;
		ProgressBar progressBar;
	}
	
	/**
	 * Rating buckets chosen from a grade string. Only RATING_LIMIT, RATING_15, RATING_12 and
	 * RATING_ALL have an icon, and RATING_0 comes back only for a null grade.
	 */
	public enum RATING
	{
		RATING_LIMIT, RATING_0, RATING_15, RATING_12, RATING_ALL,RATING_NEGATIVE1;
	};
	
	private int viewID;
	private int imageID;
	private int titleID;
	private int gradeID;
	private int loadingID;
	
	private Context mContext;
	private ArrayList<PremiumMovieItem> listItem;
	ImageLoader imageLoader;
	
	/**
	 * Keeps a reference to the given list, not a copy, so changes made by the caller or by
	 * DeleteMovie show up on the next redraw.
	 */
	public PremiumMovieAdapter(Context context, ArrayList<PremiumMovieItem> item, int titleHighlight)
	{
		mContext = context;
		listItem = item;
		
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount()
	{
		return (listItem == null) ? 0 : listItem.size();
	}

	@Override
	public Object getItem(int position)
	{
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}
	
	/**
	 * Empties the shared list in place and reports whether anything was removed. It returns false
	 * for a null or already empty list.
	 */
	public boolean DeleteMovie()
	{
		if ((listItem != null) && (listItem.isEmpty() == false))
		{
			listItem.clear();
			return true;
		}
		return false;
	}
	
	/**
	 * Must run before the first getView call, because until then every id is 0 and getView
	 * inflates viewID and looks up the others inside it.
	 */
	public void SetAllItems(int view, int image, int title, int grade, int loading)
	{
		viewID = view;
		imageID = image;
		titleID = title;
		gradeID = grade;
		loadingID = loading;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder mainViewHolder = null;
		View itemView = convertView;
		
		// Only a freshly inflated row does the findViewById lookups. Recycled rows reuse the
		// holder stored in their tag, so that tag must be a ViewHolder from this adapter.
		if (itemView == null)
		{
			LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			itemView = mInflater.inflate(viewID, parent, false);
			
			mainViewHolder = new ViewHolder();
			mainViewHolder.titleView = (ScrollTextView) itemView.findViewById(titleID); 
			mainViewHolder.imageView = (ImageView) itemView.findViewById(imageID); 
			mainViewHolder.gradeView = (ImageView) itemView.findViewById(gradeID); 
			mainViewHolder.progressBar = (ProgressBar) itemView.findViewById(loadingID);
			itemView.setTag(mainViewHolder);
		}
		else
		{
			mainViewHolder = (ViewHolder) itemView.getTag();
		}
		
		mainViewHolder.titleView.setText(listItem.get(position).GetTitle()); 
		
	    // A null grade maps to RATING_0 and an unknown one to RATING_NEGATIVE1. Either clears the
	    // grade icon.
	    RATING rating = GetCurrentGrade(listItem.get(position).GetGrade());
	
	    // Setting a background of 0 in the default case clears any icon left over from the item
	    // this recycled row showed before.
	    switch(rating)
		{
			case RATING_LIMIT: mainViewHolder.gradeView.setBackgroundResource(R.drawable.rating_limit); break;
			case RATING_15   : mainViewHolder.gradeView.setBackgroundResource(R.drawable.rating_15   ); break;
			case RATING_12   : mainViewHolder.gradeView.setBackgroundResource(R.drawable.rating_12   ); break;
			case RATING_ALL  : mainViewHolder.gradeView.setBackgroundResource(R.drawable.rating_all  ); break;
			default          : mainViewHolder.gradeView.setBackgroundResource(0); break;
		}
	    
		if (listItem != null && listItem.size() > 0)
		{
			// Copied to a final local so the anonymous listener can reach the row's views after
			// getView returns.
			final ViewHolder holder = mainViewHolder;
			
			// Cancels any load still bound to this recycled ImageView, so a slower earlier request
			// cannot later put another item's poster into this row.
			imageLoader.cancelDisplayTask(mainViewHolder.imageView);
			imageLoader.displayImage(listItem.get(position).GetImageURL(), mainViewHolder.imageView, new ImageLoadingListener()
			{
				@Override
				public void onLoadingStarted(String imageUri, View view)
				{
					// The spinner shown here is hidden again only by the failed or complete
					// callbacks. A cancelled load leaves it as it is.
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.titleView.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason)
				{
					holder.progressBar.setVisibility(View.GONE);
					holder.imageView.setVisibility(View.VISIBLE);
					holder.titleView.setVisibility(View.VISIBLE);
					holder.gradeView.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
				{
					holder.progressBar.setVisibility(View.GONE);
					holder.imageView.setVisibility(View.VISIBLE);
					holder.titleView.setVisibility(View.VISIBLE);
					holder.gradeView.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onLoadingCancelled(String arg0, View arg1)
				{
				}
			});
		}
		
		return itemView;
	}
	
	/**
	 * Matches the grade label by exact string equality, so any difference in spacing or wording
	 * falls to RATING_NEGATIVE1. For example, the label checked for RATING_15 yields RATING_15,
	 * which getView draws with rating_15.
	 */
	private RATING GetCurrentGrade(String str)
	{
		RATING rating = RATING.RATING_0;
		
		if (str == null)
		{
			rating = RATING.RATING_0;
		}
		else if (str.equals("청소년관람불가") == true)
		{
			rating = RATING.RATING_LIMIT;
		}
		else if (str.equals("15세이상관람가") == true)
		{
			rating = RATING.RATING_15;
		}
		else if (str.equals("12세이상관람가") == true)
		{
			rating = RATING.RATING_12;
		}
		else if (str.equals("전체관람가") == true)
		{
			rating = RATING.RATING_ALL;
		}
		else 
		{	
			rating = RATING.RATING_NEGATIVE1;
		}
		
		return rating;
	}
	
}
