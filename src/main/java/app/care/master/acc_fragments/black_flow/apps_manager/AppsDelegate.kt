/*
 * Builds the delegate for the black-flow apps list. It claims any AppListItem row, inflates one
 * AppScanItemBinding per view holder and refills it from the item on every bind. Description and
 * slow-down values are turned into text with the row's context at bind time.
 */
package app.care.master.acc_fragments.black_flow.apps_manager

import android.view.View
import androidx.core.content.ContextCompat
import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerWorkBlack.AppListItem
import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerWorkBlack.ScannedApp
import app.ui.binding.AppScanItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import items.ListItem

/**
 * Row of the cleaner-apps list: icon, name, description, the slow-down figure in its colour, and
 * a done mark once the app was handled.
 */
fun createAppsDelegate(): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<AppListItem, ListItem, AppScanItemBinding>(
        { inflater, root -> AppScanItemBinding.inflate(inflater, root, false) },
        { item, _, _ -> item is AppListItem }
    ) {
        bind {
            with(binding) {
                icon.setImageDrawable(item.icon)
                name.text = item.name
                description.text = item.description.getString(context)
                badge.text = item.slowDown.getString(context)
                // slowDownColor is a colour resource id, so it is resolved through ContextCompat
                // before being set as the text colour.
                badge.setTextColor(ContextCompat.getColor(context, item.slowDownColor))
                // Every bind sets visibility both ways, so a recycled row never keeps the done
                // mark of a previously bound app.
                status.visibility = if (item.state == ScannedApp.ScannedAppState.Fixed) View.VISIBLE else View.GONE
            }
        }
    }
