package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import java.util.List;

import items.ListItem;

/**
 * Adapter of a TerraRecyclerView: each row type is drawn by the first delegate that claims it, and
 * a new list is diffed against the shown one (same id = same row, equals = same content).
 */
public class DelegatingAdapter extends AsyncListDifferDelegationAdapter<ListItem> {

    private static final DiffUtil.ItemCallback<ListItem> DIFF = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            // The class check stops two item kinds that share an id from being matched as one row
            // and rebound in place.
            return oldItem.getClass() == newItem.getClass() && oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            // Content is compared through each item's equals; if an item type keeps identity
            // equals, every new list rebinds all of its rows.
            return oldItem.equals(newItem);
        }
    };

    public DelegatingAdapter(AdapterDelegatesManager<List<ListItem>> delegates) {
        super(DIFF, delegates);
    }
}
