/*
 * Shows one checkable row per Day value in a RecyclerView and keeps the chosen days in
 * checkedDays. setCheckedDayList seeds that set, onBindViewHolder draws each row from it, and each
 * tap edits the set in place and restyles only the tapped row before it reports the whole
 * selection to the listener. A tap that would empty the set is refused with a toast, so a report
 * never carries an empty list.
 */
package com.selbevel.plantnature.adapter;

import com.selbevel.plantnature.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevel.plantnature.model.Day;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import s5.DayListener;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    private final Context context;
    private final DayListener listener;

    private final List<Day> dayList;
    /**
     * Not final because setCheckedDayList swaps in a new set; the click handlers read the field at
     * tap time, so they always work on the current one.
     */
    private HashSet<Day> checkedDays;

    public DayAdapter(Context context, DayListener listener) {
        this.context = context;
        this.listener = listener;
        this.checkedDays = new HashSet<>();
        // Rows follow the declaration order of Day.values(), so position n shows the n-th
        // constant.
        dayList = new ArrayList<>(Arrays.asList(Day.values()));
    }

    @Override
    public int getItemCount() {
        return dayList.size();
    }

    public void setCheckedDayList(List<Day> list) {
        // A null or empty list is ignored and the previous selection stays; this method cannot
        // clear it.
        if (list == null || list.isEmpty()) {
            return;
        }

        checkedDays = new HashSet<>(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        Day day = dayList.get(position);

        holder.item.setText(context.getString(day.getText()));

        // Both styles are applied here, so a rebound view shows the day's own state.
        boolean checked = checkedDays.contains(day);
        holder.item.setChecked(checked);
        holder.item.setTextColor(context.getResources().getColor(checked ? R.color.plt_theme_green : R.color.plt_text_unchecked));
        holder.item.setTypeface(ResourcesCompat.getFont(context, checked ? R.font.poppins_medium : R.font.poppins_regular));

        // The handler is set again on every bind, so a recycled view acts on the day it now shows,
        // not the one it was first bound to.
        holder.item.setOnClickListener(v -> {
            if (holder.item.isChecked()) {
                // At least one day has to stay selected
                if (checkedDays.size() == 1) {
                    Toast.makeText(context, context.getString(R.string.keep_one_day), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Removal only happens when the set held two or more days, so at least one is
                // left; EnumSet.copyOf below throws on an empty plain collection.
                checkedDays.remove(day);
                holder.item.setChecked(false);
                holder.item.setTextColor(context.getResources().getColor(R.color.plt_text_unchecked));
                holder.item.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_regular));
            }
            else {
                holder.item.setChecked(true);
                checkedDays.add(day);
                holder.item.setTextColor(context.getResources().getColor(R.color.plt_theme_green));
                holder.item.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium));
            }

            // The listener gets a fresh copy of the set on every change, in week order.
            listener.onSelectedRepeatDays(new ArrayList<>(EnumSet.copyOf(checkedDays)));
        });
    }

    @NonNull
    @Override
    public DayAdapter.DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plt_item_day, parent, false);
        return new DayViewHolder(view);
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {

        private final CheckedTextView item;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
        }
    }
}
