/*
 * A list adapter that shows movie rows, each with a scrolling title, a poster image and a loading
 * spinner. The caller's MovieItem list is kept by reference, and the layout and view ids come from
 * SetAllItems. getView reuses recycled rows through a ViewHolder stored as the view tag. It hands
 * each poster URL to the shared ImageLoader, whose listener switches the spinner on and off.
 */
package com.braneto.movie.FreeMovie;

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
import com.braneto.movie.ScrollTextView;

import java.util.ArrayList;

public class MovieAdapter extends BaseAdapter {

    static final String TAG = "MovieAdapter";

    private Context mContext;
    private ArrayList<MovieItem> listItem;

    /**
     * Layout and child-view resource ids used by getView to inflate rows and find children, so
     * SetAllItems must be called before the first row is drawn.
     */
    private int viewID, imageID, titleID, loadingID;

    ImageLoader imageLoader;

    public MovieAdapter(Context context, ArrayList<MovieItem> item) {
        mContext = context;
        listItem = item;

        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows instead of failing.
        return (listItem == null) ? 0 : listItem.size();
    }

    @Override
    public Object getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties the caller's own list, since the constructor kept that reference. Returns true only
     * when there was something to remove. The adapter does not call notifyDataSetChanged here, so
     * on-screen rows change only when that is called.
     */
    public boolean DeleteMovie() {
        boolean isDelete = false;

        if (listItem != null && !listItem.isEmpty()) {
            listItem.clear();
            isDelete = true;
        }

        return isDelete;
    }

    public void SetAllItems(int view, int image, int title, int loading) {
        this.viewID = view;
        this.imageID = image;
        this.titleID = title;
        this.loadingID = loading;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // Only a new row is inflated and has its children looked up. A recycled row gets back the
        // holder saved in its tag, which skips repeated findViewById calls.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(viewID, parent, false);

            holder = new ViewHolder();
            holder.titleView = (ScrollTextView) view.findViewById(titleID);
            holder.imageView = (ImageView) view.findViewById(imageID);
            holder.loadingView = (ProgressBar) view.findViewById(loadingID);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The title and image are bound only when the list has items, so an emptied list leaves a
        // recycled row's old contents as they were.
        if (listItem != null && listItem.size() > 0) {
            holder.titleView.setText(listItem.get(position).GetTitle());

            // Stop displaying
            imageLoader.cancelDisplayTask(holder.imageView);

            // Final copy of the holder for use inside the anonymous listener
            final ViewHolder holder1 = holder;

            // The cancel above drops any load still bound to this recycled ImageView, so an
            // earlier position's poster cannot land in this row. The listener shows the spinner
            // while loading and hides it on success or failure. A cancelled load leaves visibility
            // untouched.
            imageLoader.displayImage(listItem.get(position).GetImageURL(), holder.imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                    holder1.loadingView.setVisibility(View.VISIBLE);
                    holder1.titleView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    holder1.loadingView.setVisibility(View.GONE);
                    holder1.imageView.setVisibility(View.VISIBLE);
                    holder1.titleView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    holder1.loadingView.setVisibility(View.GONE);
                    holder1.imageView.setVisibility(View.VISIBLE);
                    holder1.titleView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
        return view;
    }

    /**
     * Cached child views of one row, saved as the row's tag.
     */
    static class ViewHolder {
        ScrollTextView titleView;
        ImageView imageView;
        ProgressBar loadingView;
    }

}
