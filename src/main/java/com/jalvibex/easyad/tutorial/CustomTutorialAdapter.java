/*
 * Shows a list of tutorial pages in a RecyclerView, inflating one tutorial_page item per page and
 * filling its image, title and description from the TutorialPage at that position. The list passed
 * in is stored directly, not copied, so any change to it must be followed by a notify call on the
 * adapter.
 */
package com.jalvibex.easyad.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvibex.easyad.R;

import java.util.ArrayList;

public class CustomTutorialAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final ArrayList<TutorialPage> pages;

    public CustomTutorialAdapter(Context context, ArrayList<TutorialPage> list) {
        mContext = context;
        pages = list;
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list directly.
        return pages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TutorialPage page = pages.get(position);
        // A null entry returns early and leaves the recycled holder showing whatever page was
        // bound to it before.
        if (page == null)
            return;

        // The cast holds because onCreateViewHolder always returns a PageViewHolder.
        PageViewHolder viewHolder = (PageViewHolder) holder;
        viewHolder.imageView.setImageResource(page.getImageRes());
        viewHolder.titleView.setText(page.getTitle());
        viewHolder.textView.setText(page.getDescription());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the item gets proper layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tutorial_page, parent, false);
        return new PageViewHolder(itemView);
    }

    private class PageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView titleView;
        private final TextView textView;

        /**
         * Finds the three views once per holder so that binding does no findViewById lookups.
         */
        PageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgTutorial);
            titleView = itemView.findViewById(R.id.txtTitle);
            textView = itemView.findViewById(R.id.txtText);
        }
    }
}
