package com.lanbelix.sdk.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DelegatingAdapter;
import app.terra.decoration.RecyclerDecorationDelegate;
import items.ListItem;

/**
 * A vertical list of ListItem rows. Screens add one delegate per row type, then hand it lists;
 * rows with decorations get them through RecyclerDecorationDelegate.
 */
public class TerraRecyclerView extends RecyclerView {

    /**
     * Each row type needs its delegate added before a list holding that type is shown.
     */
    private final AdapterDelegatesManager<List<ListItem>> delegates = new AdapterDelegatesManager<>();

    private final DelegatingAdapter itemsAdapter = new DelegatingAdapter(delegates);

    public TerraRecyclerView(Context context) {
        this(context, null);
    }

    public TerraRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TerraRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor chains to this one, so the vertical layout, adapter and decoration are
        // set however the view is made.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(itemsAdapter);
        addItemDecoration(new RecyclerDecorationDelegate(context));
    }

    /** Adds the delegate that draws one row type. */
    public final void addDelegate(AdapterDelegate<List<ListItem>> delegate) {
        delegates.addDelegate(delegate);
    }

    public final void setItems(List<? extends ListItem> items) {
        setItems(items, null);
    }

    /** Shows items; onCommitted (may be null) runs once the list is on screen. */
    public final void setItems(List<? extends ListItem> items, Runnable onCommitted) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        itemsAdapter.setItems(new ArrayList<ListItem>(items), onCommitted);
    }

    // Default-argument entry point: bit 2 of the mask leaves out onCommitted.
    public static void setItems$default(TerraRecyclerView view, List<? extends ListItem> items, Runnable onCommitted, int mask, Object marker) {
        // When bit 2 is set, any onCommitted passed in is ignored. marker is never read.
        view.setItems(items, (mask & 2) != 0 ? null : onCommitted);
    }

    public final List<ListItem> getItems() {
        return itemsAdapter.getItems();
    }
}
