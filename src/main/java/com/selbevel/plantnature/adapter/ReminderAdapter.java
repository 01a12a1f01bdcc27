/*
 * Lists reminders in a RecyclerView, one row each with the plant name, its picture or a default
 * one, and the weekday and time from ReminderTimeCalculator.getAlarmCalendar. Edit and delete taps
 * go to the listener with that row's reminder. The caller sets the whole list through
 * setReminderList, and only the row at position 0 also shows a countdown, so the order the caller
 * gives decides which reminder gets it.
 */
package com.selbevel.plantnature.adapter;

import com.selbevel.plantnature.R;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.selbevel.plantnature.db.Reminder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.ReminderTimeCalculator;

import s5.ReminderListener;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    private final Context context;
    private final ReminderListener listener;

    private List<Reminder> reminderList = new ArrayList<>();

    public ReminderAdapter(Context context, ReminderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reminderList.size();
    }

    public void setReminderList(List<Reminder> reminderList) {
        // The list is kept as given, not copied; notifyDataSetChanged rebinds every row, which
        // also refreshes the first row's countdown text.
        this.reminderList = reminderList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        Reminder reminder = reminderList.get(position);

        holder.plantName.setText(reminder.getPlantName());

        // Both branches set the image because views are recycled; without the else, a reminder
        // with no picture would show the last image drawn in this view.
        if (reminder.getImageUri() != null) {
            holder.circularImageView.setImageURI(Uri.parse(reminder.getImageUri()));
        }
        else {
            holder.circularImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.plt_reminder_default));
        }

        Calendar calendar = ReminderTimeCalculator.getAlarmCalendar(reminder);

        // EE gives the short weekday name in the device locale and HH a 24-hour clock, so an
        // English locale shows e.g. Mon, 07:30; day of month and year are left out.
        holder.alarmDate.setText(new SimpleDateFormat("EE, HH:mm", Locale.getDefault()).format(calendar.getTimeInMillis()));

        // Alternate row background colors
        holder.item.setBackgroundColor(context.getResources().getColor(position % 2 == 0 ? R.color.plt_theme_green : R.color.plt_row_odd));

        // Each bind sets fresh handlers that capture this row's reminder, so a recycled view never
        // acts on the reminder it showed before.
        holder.btnDelete.setOnClickListener(v -> listener.onDeleteReminder(reminder));
        holder.btnEdit.setOnClickListener(v -> listener.onEditReminder(reminder));

        // Only the first reminder shows the countdown
        if (position == 0) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.countdown.setVisibility(View.VISIBLE);

            holder.countdown.setText(ReminderTimeCalculator.getCountdownText(reminder));
        }
        else {
            // Hiding is needed as much as showing: a view recycled from position 0 would otherwise
            // keep its countdown.
            holder.divider.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plt_item_reminder, parent, false);
        return new ReminderViewHolder(view);
    }

    public static class ReminderViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout item;
        private final CircularImageView circularImageView;
        private final TextView plantName, alarmDate, countdown;
        private final ImageView btnEdit, btnDelete;
        private final View divider;

        public ReminderViewHolder(@NonNull View itemView) {
            super(itemView);

            item = itemView.findViewById(R.id.item);
            circularImageView = itemView.findViewById(R.id.img);
            plantName = itemView.findViewById(R.id.plant_name);
            alarmDate = itemView.findViewById(R.id.alarm_date);
            countdown = itemView.findViewById(R.id.countdown);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
