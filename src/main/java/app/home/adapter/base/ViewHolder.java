/*
 * Row holder for the generic adapters. It inflates an item view, tags that view with the holder,
 * and caches child views by id so repeated binds skip findViewById. Each setter looks a child up
 * through getView, applies one property and returns the holder, so calls can be chained.
 */
package app.home.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views;
    public Context context;
    public View convertView;

    public ViewHolder(Context context, View itemView, int position) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
        views = new SparseArray<>();
        // Tagging lets code that holds only the item view recover its holder through getTag.
        convertView.setTag(this);
    }

    // convertView is not reused: a new item view is always inflated
    public static ViewHolder createViewHolder(Context context,
                                              View convertView, ViewGroup parent, int layoutId, int position) {
        // Passing the parent with attachToRoot false applies the layout params of the XML root,
        // while RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        return new ViewHolder(context, itemView, position);
    }

    /**
     * An id with no matching child is stored as null, and since a null entry reads as a miss, it
     * is searched again on each call.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type shows up as ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setTextRes(int viewId, int textId) {
        TextView tv = getView(viewId);
        tv.setText(textId);
        return this;
    }
    public ViewHolder setSelected(int viewId,boolean isSelected) {
        getView(viewId).setSelected(isSelected);
        return this;
    }
    public ViewHolder setSelectedFlag(int viewId,int isSelected) {
        // Only 1 counts as selected: 0, 2 or -1 all clear the selected state.
        getView(viewId).setSelected(isSelected ==1);
        return this;
    }
    public ViewHolder setOnClickListener(int viewId,
                                         View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
    public ViewHolder setVisibleFlag(int viewId,int flag) {
        // Only 1 shows the view; any other flag uses GONE rather than INVISIBLE, so the hidden
        // view takes no layout space.
        getView(viewId).setVisibility(flag == 1 ? View.VISIBLE: View.GONE);
        return this;
    }
    public ViewHolder setVisible(int viewId,boolean isVisible) {
        getView(viewId).setVisibility(isVisible?View.VISIBLE: View.GONE);
        return this;
    }

    public ViewHolder setProgress(int viewId, int progress) {
        ProgressBar pb = getView(viewId);
        // The value is applied against the bar's own max, which setProgress clamps to.
        pb.setProgress(progress);
        return this;
    }

    public ViewHolder setRating(int viewId, float rating) {
        RatingBar ratingBar = getView(viewId);
        ratingBar.setRating(rating);
        return this;
    }

    @SuppressLint("NewApi")
    public ViewHolder setAlpha(int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
        return this;
    }
}
