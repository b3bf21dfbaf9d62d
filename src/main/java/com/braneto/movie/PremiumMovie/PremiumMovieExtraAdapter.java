/*
 * Feeds a list of PremiumMovieExtraItem rows to an Android list or grid view, reusing row views
 * through a ViewHolder kept in each view's tag. The int mode passed to the constructor decides
 * whether rows carry a rank badge: in mode 1 the first three positions get numbered images.
 * SetMovieTop10 or SetMovieRelease must supply the layout and child view ids before the first row
 * is built. getView then fills the title, badge and grade icon and starts an asynchronous poster
 * load that switches views on or off when it ends.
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

public class PremiumMovieExtraAdapter extends BaseAdapter 
{
	static final String TAG = "PremiumMovieExtraAdapter";
	
	/**
	 * Badge drawables indexed by position, so position 0 shows image_number1. There are only three
	 * entries, which is why getView checks position < 3.
	 */
	private int[] imageNumber = {R.drawable.image_number1, R.drawable.image_number2, R.drawable.image_number3};
	
	static class ViewHolder
	{
		ScrollTextView titleView;
		ImageView imageView;
		ImageView imageNumber;
		ImageView gradeView;
		ProgressBar progressBar;
	}
	
	/**
	 * Fixed at construction. A value of 1 turns on the badge handling, and any other value leaves
	 * the badge view untouched.
	 */
	private int nMode;
	private int viewID;
	private int imageID;
	private int titleID;
	private int gradeID;
	private int loadingID;
	
	private Context mContext;
	private ArrayList<PremiumMovieExtraItem> listItem;
	ImageLoader imageLoader;
	
	public PremiumMovieExtraAdapter(Context context, ArrayList<PremiumMovieExtraItem> item, int nMode)
	{
		this.nMode = nMode;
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
		return 1;
	}
	
	/**
	 * Clears the caller's list in place and returns true only when it held at least one item.
	 */
	public boolean DeleteMovieExtra()
	{
		if ((listItem != null) && (listItem.isEmpty() == false)) 
		{
			listItem.clear();
			return true;
		}
		return false;
	}
	
	/**
	 * Stores the same five ids as SetMovieRelease. Whichever of the two runs last sets the layout
	 * for rows inflated afterwards, while rows already built keep their old holder.
	 */
	public void SetMovieTop10(int view, int image, int title, int grade, int loading)
	{
		viewID = view;
		imageID = image;
		titleID = title;
		gradeID = grade;
		loadingID = loading;
	}
	
	public void SetMovieRelease(int view, int image, int title, int grade, int loading)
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
		
		if (itemView == null)
		{
			LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			itemView = mInflater.inflate(viewID, parent, false);
			
			mainViewHolder = new ViewHolder();
			mainViewHolder.titleView = (ScrollTextView) itemView.findViewById(titleID); 
			mainViewHolder.imageView = (ImageView) itemView.findViewById(imageID); 
			mainViewHolder.gradeView = (ImageView) itemView.findViewById(gradeID); 
			// The badge id is fixed rather than passed to the setters, so a layout used in mode 1
			// must contain a view with premium_movie_image_number.
			mainViewHolder.imageNumber = (ImageView) itemView.findViewById(R.id.premium_movie_image_number); 
			mainViewHolder.progressBar = (ProgressBar) itemView.findViewById(loadingID);
			
			itemView.setTag(mainViewHolder);
		}
		else
		{
			mainViewHolder = (ViewHolder) itemView.getTag();
		}
		
		mainViewHolder.titleView.setText(listItem.get(position).GetTitle());
		
		// Badges are set only for positions 0 to 2, which matches the array length. A recycled row
		// at position 3 or later has its badge cleared.
		if (nMode == 1 && position < 3)
		{
			mainViewHolder.imageNumber.setBackgroundResource(imageNumber[position]);
		}
		else if (nMode == 1)
		{
			mainViewHolder.imageNumber.setBackgroundResource(0);
		}
		
	    // 0 means a null grade and -1 an unknown one; both clear the icon.
	    int rating = GetCurrentGrade(listItem.get(position).GetGrade());
		
		// Codes 1 to 4 come from GetCurrentGrade. The default branch clears any icon the recycled
		// row showed for an earlier item.
		switch(rating)
		{
			case 1: mainViewHolder.gradeView.setBackgroundResource(R.drawable.rating_limit); break;
			case 2: mainViewHolder.gradeView.setBackgroundResource(R.drawable.rating_15);    break;
			case 3: mainViewHolder.gradeView.setBackgroundResource(R.drawable.rating_12);    break;
			case 4: mainViewHolder.gradeView.setBackgroundResource(R.drawable.rating_all);   break;
			default: mainViewHolder.gradeView.setBackgroundResource(0);                      break;
		}
	    
		if (listItem != null && listItem.size() > 0)
		{
			final ViewHolder holder = mainViewHolder;
			
			// Cancels any load still bound to this recycled ImageView, so an earlier row's poster
			// cannot arrive here late.
			imageLoader.cancelDisplayTask(mainViewHolder.imageView);
			imageLoader.displayImage(listItem.get(position).GetImageURL(), mainViewHolder.imageView, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view)
				{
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
					
					// The badge is made visible only in mode 1, the only mode in which getView
					// assigns it an image.
					if (nMode == 1)
					{
						holder.imageNumber.setVisibility(View.VISIBLE);
					}
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
				{
					holder.progressBar.setVisibility(View.GONE);
					holder.imageView.setVisibility(View.VISIBLE);
					holder.titleView.setVisibility(View.VISIBLE);
					holder.gradeView.setVisibility(View.VISIBLE);

					if (nMode == 1)
					{
						holder.imageNumber.setVisibility(View.VISIBLE);
					}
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
	 * Returns 1 to 4 for the four labels it recognises, in the same order as the drawables in
	 * getView, 0 for null and -1 for anything else. Matching is exact, so a label with extra
	 * spaces gives -1.
	 */
	private int GetCurrentGrade(String str)
	{
		int rating = 0;
		
		if (str == null)
		{
			rating = 0;
		}
		else if (str.equals("청소년관람불가") == true)
		{
			rating = 1;
		}
		else if (str.equals("15세이상관람가") == true)
		{
			rating = 2;
		}
		else if (str.equals("12세이상관람가") == true)
		{
			rating = 3;
		}		
		else if (str.equals("전체관람가") == true)
		{
			rating = 4;
		}
		else 
		{
			rating = -1;
		}
		
		return rating;
	}

}
