/*
 * Shows the ItemMenu constants, minus one, as icon-and-text rows and forwards the tapped constant
 * to the listener. The list is fixed at construction, and nothing replaces it later.
 */
package com.selbevel.plantnature.adapter;

import com.selbevel.plantnature.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevel.plantnature.model.ItemMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import s5.MenuItemListener;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private final MenuItemListener listener;
    private final Context context;
    /**
     * Built once from ItemMenu.values() and not changed after the constructor.
     */
    private final List<ItemMenu> menuList;

    public MenuAdapter(Context context, MenuItemListener listener) {
        this.listener = listener;
        this.context = context;
        // The copy into an ArrayList is needed because the list from Arrays.asList cannot shrink.
        // remove(5) below uses the int overload, so it drops an entry by index, not by value;
        // ItemMenu needs at least six constants, and each later one moves up one row.
        this.menuList = new ArrayList<>(Arrays.asList(ItemMenu.values()));
        // The entry at index 5 is not shown in the menu
        this.menuList.remove(5);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        ItemMenu menu = menuList.get(position);

        // menu.icon and menu.text are resource ids, resolved at each bind to a drawable and a
        // string.
        holder.icon.setImageDrawable(AppCompatResources.getDrawable(context, menu.icon));
        holder.text.setText(context.getString(menu.text));
        holder.item.setOnClickListener(v -> listener.onItemMenuClicked(menu));
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plt_item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout item;
        private final ImageView icon;
        private final TextView text;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
        }
    }
}
