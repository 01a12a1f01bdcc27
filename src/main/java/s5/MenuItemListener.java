package s5;

import androidx.annotation.NonNull;

import com.selbevel.plantnature.model.ItemMenu;

/**
 * Tap on a menu entry.
 */
public interface MenuItemListener {
    /**
     * Never null: the menu entry that was tapped.
     */
    void onItemMenuClicked(@NonNull ItemMenu itemMenu);
}
