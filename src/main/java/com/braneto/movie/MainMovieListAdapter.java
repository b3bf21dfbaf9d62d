/*
 * Feeds one of three movie lists to an adapter view, picked by the mode given at construction: 1
 * shows the top-ten premium items, 11 the new movies and 12 the adult movies, and any other mode
 * has zero rows. A matching SetMovie… call must come before the first getView, because it supplies
 * the row layout and child view IDs. Those IDs live in shared fields, so the last call wins.
 * getView sends each row to a per-mode builder, which inflates or reuses the row through a
 * ViewHolder, sets the title and starts an asynchronous poster load whose listener switches the
 * progress bar and overlays. The Delete… methods empty the caller's own lists, because the adapter
 * keeps the references it was given.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braneto.movie.FreeMovie.MovieItem;
import com.braneto.movie.PremiumMovie.PremiumMovieExtraItem;

import java.util.ArrayList;

public class MainMovieListAdapter extends BaseAdapter{

	static final String TAG = "MainMovieListAdapter";

    private Context mContext;
    /**
     * Held by reference, not copied. Items the caller adds or removes are seen on the next
     * getCount or getView.
     */
    private ArrayList<PremiumMovieExtraItem> listTop10Item;
    private ArrayList<MovieItem> listAdultItem;
    private ArrayList<MovieItem> listNewItem;
    // 1: top 10, 11: new movies, 12: adult movies
    private int nMode;
    /**
     * Resource IDs for the row layout and its children, set by a SetMovie… call. Until one is
     * called they stay at Java's default of 0.
     */
    private int viewID;
    private int titleID;
    private int imageID;
    private int gradeID;
    private int loadingID;
    /**
     * Rank badges for the first three rows, indexed by position 0, 1 and 2.
     */
    private int[] imageNumber = {R.drawable.image_number1, R.drawable.image_number2, R.drawable.image_number3};
    /**
     * Shared singleton from the image-loading library. The library must be initialised with a
     * configuration before displayImage is called.
     */
    ImageLoader imageLoader;

    /**
     * Any list may be null. Only the list that matches the mode is read, and a null list shows as
     * zero rows.
     */
    public MainMovieListAdapter(Context context, ArrayList<PremiumMovieExtraItem> listTop10, ArrayList<MovieItem> listNew, ArrayList<MovieItem> listAdult, int mode) {
    	nMode = mode;
        mContext = context;
        listTop10Item = listTop10;
        listNewItem = listNew;
        listAdultItem = listAdult;
        imageLoader = ImageLoader.getInstance();
    }

	@Override
    public int getCount() {
		// Stays 0 for an unknown mode or a null list, so the view then requests no rows.
		int nListSize = 0;

        if(nMode == 1){
			if(listTop10Item != null) {
				nListSize = listTop10Item.size();
			}
        }
		else if(nMode == 11){
			if(listNewItem != null){
				nListSize = listNewItem.size();
			}
		}
		else if(nMode == 12) {
			if(listAdultItem != null){
				nListSize = listAdultItem.size();
			}
		}

		return nListSize;
    }

    @Override
    public Object getItem(int position) {
		// Returns null for an unknown mode or a null list. A position outside the list makes
		// ArrayList throw IndexOutOfBoundsException.
		Object item = null;

        if(nMode == 1){
			if(listTop10Item != null){
				item = listTop10Item.get(position);
			}
		}
		else if(nMode == 11){
			if(listNewItem != null) {
				item = listNewItem.get(position);
			}
		}
		else if(nMode == 12) {
			if(listAdultItem != null) {
				item = listAdultItem.get(position);
			}
		}

        return item;
    }

    @Override
    public long getItemId(int position) {
        return 1L;
    }

	/**
	 * The only setter that sets gradeID. The top-ten rows are the only ones that fill the grade
	 * badge.
	 */
	public void SetMovieTop10(int viewid, int imageid, int titleid, int gradeid, int loadingid) {
		viewID = viewid; imageID = imageid; titleID = titleid; gradeID = gradeid; loadingID = loadingid;
	}

	/**
	 * Leaves gradeID as it was: 0, or the value from an earlier SetMovieTop10 call. The same holds
	 * for SetMovieAdult.
	 */
	public void SetMovieNew(int viewid, int imageid, int titleid, int loadingid) {
		viewID = viewid; imageID = imageid; titleID = titleid; loadingID = loadingid;
	}

	public void SetMovieAdult(int viewid, int imageid, int titleid, int loadingid) {
		viewID = viewid; imageID = imageid; titleID = titleid; loadingID = loadingid;
	}


	 private View ReturnViewTop10(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		ViewHolder viewHolder;

        // Rows are inflated only when there is no recycled view. attachToRoot is false because the
        // adapter view adds the row itself.
        if (view == null) {
        	LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	view = inflater.inflate(viewID,parent,false);

        	viewHolder = new ViewHolder();
        	viewHolder.titleView = view.findViewById(titleID);
        	viewHolder.imageView = view.findViewById(imageID);
        	viewHolder.gradeView = view.findViewById(gradeID);
        	viewHolder.progressBar = view.findViewById(loadingID);
        	// The rank badge uses a fixed resource ID rather than one passed to a setter, so every
        	// row layout used with this adapter needs a view with that ID.
        	viewHolder.imageNumber = view.findViewById(R.id.premium_movie_image_number);

        	// Storing the holder in the tag lets a recycled row skip the findViewById lookups.
        	view.setTag(viewHolder);
        }
        else {
        	viewHolder = (ViewHolder)view.getTag();
        }

        viewHolder.titleView.setText(listTop10Item.get(position).GetTitle());

        // Rows 0 to 2 get a badge. Every other row resets its background to 0. Without the reset,
        // a row recycled from position 1 to position 7 would still show the second-place badge.
        if(position < 3)
        	viewHolder.imageNumber.setBackgroundResource(imageNumber[position]);
        else
        	viewHolder.imageNumber.setBackgroundResource(0);

		// An unknown grade (-1) or no grade (0) clears the grade view.
		int nGrade = GetCurrentGrade(listTop10Item.get(position).GetGrade());
		switch (nGrade) {
			case 1:
				viewHolder.gradeView.setBackgroundResource(R.drawable.rating_limit);
				break;
			case 2:
				viewHolder.gradeView.setBackgroundResource(R.drawable.rating_15);
				break;
			case 3:
				viewHolder.gradeView.setBackgroundResource(R.drawable.rating_12);
				break;
			case 4:
				viewHolder.gradeView.setBackgroundResource(R.drawable.rating_all);
				break;
			default:
				viewHolder.gradeView.setBackgroundResource(0);
				break;
		}

		if(listTop10Item != null && listTop10Item.size() > 0) {
			// The anonymous listener can only capture a final (or effectively final) local, so the
			// holder is copied into one.
			final ViewHolder finalViewHolder = viewHolder;
			// A recycled ImageView may still have a load pending for its earlier position.
			// Cancelling it stops that image from arriving later over this row's poster.
			imageLoader.cancelDisplayTask(viewHolder.imageView);
			imageLoader.displayImage(listTop10Item.get(position).GetImageURL(), viewHolder.imageView,  new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String s, View view) {
				// Shows the progress bar while loading and leaves the image and badge visibility
				// as they were.
				finalViewHolder.progressBar.setVisibility(View.VISIBLE);
				finalViewHolder.titleView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String s, View view, FailReason failReason) {
				// Failure and success leave the row in the same state: progress bar gone and
				// image, title and both badges shown.
				finalViewHolder.progressBar.setVisibility(View.GONE);
				finalViewHolder.imageView.setVisibility(View.VISIBLE);
				finalViewHolder.titleView.setVisibility(View.VISIBLE);
				finalViewHolder.gradeView.setVisibility(View.VISIBLE);
				finalViewHolder.imageNumber.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					finalViewHolder.progressBar.setVisibility(View.GONE);
					finalViewHolder.imageView.setVisibility(View.VISIBLE);
					finalViewHolder.titleView.setVisibility(View.VISIBLE);
					finalViewHolder.gradeView.setVisibility(View.VISIBLE);
					finalViewHolder.imageNumber.setVisibility(View.VISIBLE);

				}

				// Does nothing, so after a cancel the progress bar keeps whatever visibility
				// onLoadingStarted gave it.
				@Override
				public void onLoadingCancelled(String s, View view) {

				}
			});
		}

		return view;
	}

	 /**
	  * Builds a new-movie row the same way as a top-ten row, but with no rank or grade. Both
	  * badges are kept INVISIBLE rather than GONE, so they still take their layout space and rows
	  * line up with top-ten rows.
	  */
	 private View ReturnViewNew(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		ViewHolder viewHolder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(viewID,parent,false);
			viewHolder = new ViewHolder();
			viewHolder.titleView = view.findViewById(titleID);
			viewHolder.imageView = view.findViewById(imageID);
			viewHolder.gradeView = view.findViewById(gradeID);
			viewHolder.imageNumber = view.findViewById(R.id.premium_movie_image_number);
			viewHolder.progressBar = view.findViewById(loadingID);
			view.setTag(viewHolder);
		}
		else {

			viewHolder = (ViewHolder)view.getTag();
		}

		viewHolder.titleView.setText(listNewItem.get(position).GetTitle());

		if(listNewItem != null && listNewItem.size() > 0) {
			final ViewHolder finalViewHolder = viewHolder;
			imageLoader.cancelDisplayTask(viewHolder.imageView);
			imageLoader.displayImage(listNewItem.get(position).GetImageURL(), viewHolder.imageView, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String s, View view) {
					finalViewHolder.progressBar.setVisibility(View.VISIBLE);
					finalViewHolder.titleView.setVisibility(View.VISIBLE);
					finalViewHolder.gradeView.setVisibility(View.INVISIBLE);
					finalViewHolder.imageNumber.setVisibility(View.INVISIBLE);

				}

				@Override
				public void onLoadingFailed(String s, View view, FailReason failReason) {
					finalViewHolder.progressBar.setVisibility(View.GONE);
					finalViewHolder.imageView.setVisibility(View.VISIBLE);
					finalViewHolder.titleView.setVisibility(View.VISIBLE);
					finalViewHolder.gradeView.setVisibility(View.INVISIBLE);
					finalViewHolder.imageNumber.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					finalViewHolder.progressBar.setVisibility(View.GONE);
					finalViewHolder.imageView.setVisibility(View.VISIBLE);
					finalViewHolder.titleView.setVisibility(View.VISIBLE);
					finalViewHolder.gradeView.setVisibility(View.INVISIBLE);
					finalViewHolder.imageNumber.setVisibility(View.INVISIBLE);

				}

				// A cancel hides the badges again but leaves the progress bar as it was.
				@Override
				public void onLoadingCancelled(String s, View view) {
					finalViewHolder.gradeView.setVisibility(View.INVISIBLE);
					finalViewHolder.imageNumber.setVisibility(View.INVISIBLE);
				}
			});
		}

		return view;
	}


	 /**
	  * Same row building as ReturnViewNew, but reading listAdultItem: the title and poster come
	  * from the adult list, and the grade and rank badges stay hidden.
	  */
	 private View ReturnViewAdult(int position, View convertView, ViewGroup parent) {
		
		 View view = convertView;
		 ViewHolder viewHolder;

		 if (view == null) {
			 LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 view = inflater.inflate(viewID,parent,false);
			 viewHolder = new ViewHolder();
			 viewHolder.titleView = view.findViewById(titleID);
			 viewHolder.imageView = view.findViewById(imageID);
			 viewHolder.gradeView = view.findViewById(gradeID);
			 viewHolder.imageNumber = view.findViewById(R.id.premium_movie_image_number);
			 viewHolder.progressBar = view.findViewById(loadingID);
			 view.setTag(viewHolder);
		 }
		 else{
			 viewHolder = (ViewHolder)view.getTag();
		 }


		 viewHolder.titleView.setText(listAdultItem.get(position).GetTitle());

		 if(listAdultItem != null && listAdultItem.size() > 0) {
			 final ViewHolder finalViewHolder = viewHolder;
			 imageLoader.cancelDisplayTask(viewHolder.imageView);
			 imageLoader.displayImage(listAdultItem.get(position).GetImageURL(), viewHolder.imageView, new ImageLoadingListener() {
				 @Override
				 public void onLoadingStarted(String s, View view) {
					 finalViewHolder.progressBar.setVisibility(View.VISIBLE);
					 finalViewHolder.titleView.setVisibility(View.VISIBLE);
					 finalViewHolder.gradeView.setVisibility(View.INVISIBLE);
					 finalViewHolder.imageNumber.setVisibility(View.INVISIBLE);

				 }

				 @Override
				 public void onLoadingFailed(String s, View view, FailReason failReason) {
					 finalViewHolder.progressBar.setVisibility(View.GONE);
					 finalViewHolder.imageView.setVisibility(View.VISIBLE);
					 finalViewHolder.titleView.setVisibility(View.VISIBLE);
					 finalViewHolder.gradeView.setVisibility(View.INVISIBLE);
					 finalViewHolder.imageNumber.setVisibility(View.INVISIBLE);
				 }

				 @Override
				 public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					 finalViewHolder.progressBar.setVisibility(View.GONE);
					 finalViewHolder.imageView.setVisibility(View.VISIBLE);
					 finalViewHolder.titleView.setVisibility(View.VISIBLE);
					 finalViewHolder.gradeView.setVisibility(View.INVISIBLE);
					 finalViewHolder.imageNumber.setVisibility(View.INVISIBLE);

				 }

				 @Override
				 public void onLoadingCancelled(String s, View view) {
					 finalViewHolder.gradeView.setVisibility(View.INVISIBLE);
					 finalViewHolder.imageNumber.setVisibility(View.INVISIBLE);
				 }
			 });
		 }

		return view;
	}



	 /**
	  * The mode picks the builder. For modes other than 1, 11 and 12, getCount is 0, so the
	  * adapter view never asks for a row.
	  */
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
		 View returnView = null;
		 if(nMode == 1) {
			 returnView = ReturnViewTop10(position, convertView, parent);
		 }
		 else if(nMode == 11){
			 returnView = ReturnViewNew(position, convertView, parent);
		 }
		 else if(nMode == 12) {
			 returnView = ReturnViewAdult(position, convertView, parent);
		 }
		 return returnView;
	 }

	 /**
	  * Caches a row's child views, looked up once when the row is inflated and then kept in the
	  * row's tag.
	  */
	 static class ViewHolder
	 {
		 ScrollTextView titleView;
		 ImageView imageView;
		 ImageView gradeView;
		 ImageView imageNumber;
		 ProgressBar progressBar;
	 }

	// 0: no grade, 1: restricted, 2: 15+, 3: 12+, 4: all ages, -1: unknown
	private int GetCurrentGrade(String strGrade){
		int nGrade = 0;
		if(strGrade == null){
			return nGrade;
		}
		else if(strGrade.equals("청소년관람불가")){
			nGrade = 1;
		}
		else if(strGrade.equals("15세이상관람가")){
			nGrade = 2;
		}
		else if(strGrade.equals("12세이상관람가")){
			nGrade = 3;
		}
		else if(strGrade.equals("전체관람가")){
			nGrade = 4;
		}
		else{
			nGrade = -1;
		}
		return nGrade;
	}

	/**
	 * Empties the list in place, so the caller's reference is emptied too. Returns true only if
	 * items were removed, and false for a null or already empty list. It does not notify the
	 * attached view.
	 */
	public boolean DeleteNewMovie()
	{
		boolean bReturn = false;
		if(listNewItem != null && !listNewItem.isEmpty()) {
			listNewItem.clear();
			bReturn = true;
		}
		return bReturn;
	}

	/**
	 * Same contract as DeleteNewMovie, applied to the top-ten list.
	 */
	public boolean DeleteTop10Movie()
	{
		boolean bReturn = false;
		if(listTop10Item != null && !listTop10Item.isEmpty())
		{
			listTop10Item.clear();
			bReturn = true;
		}
		return bReturn;
	}

	/**
	 * Same contract as DeleteNewMovie, applied to the adult list.
	 */
	public boolean DeleteAdultMovie()
	{
		boolean bReturn = false;
		if(listAdultItem != null && !listAdultItem.isEmpty()){
			listAdultItem.clear();
			bReturn = true;
		}
		return bReturn;
	}

}
