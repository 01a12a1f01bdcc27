/*
 * Lists stored History entries as images in a RecyclerView and passes the tapped entry to the
 * listener. The caller replaces the whole list through setHistoryList, which redraws every row.
 */
package com.selbevel.plantnature.adapter;

import com.selbevel.plantnature.R;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selbevel.plantnature.db.History;

import java.util.ArrayList;
import java.util.List;

import s5.HistoryClickListener;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private final Context context;
    private final HistoryClickListener listener;

    /**
     * Starts empty, so getItemCount is zero until setHistoryList is called.
     */
    private List<History> historyList = new ArrayList<>();

    public HistoryAdapter(Context context, HistoryClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public void setHistoryList(List<History> historyList) {
        // The caller's list object is kept, not copied; later changes to it reach the rows only
        // after a notify call.
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        History history = historyList.get(position);

        // Glide loads the image from the stored URI string into this row's view; the click handler
        // is bound again as well, so a recycled row reports its current entry.
        Glide.with(context).load(Uri.parse(history.getUri())).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> listener.onClickedHistory(history));
    }

    @NonNull
    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plt_item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            this.imageView = itemView.findViewById(R.id.image);
        }
    }
}
