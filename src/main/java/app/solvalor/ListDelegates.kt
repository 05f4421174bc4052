/*
 * Binds breach list entries and detail rows to recycler view items and makes HTML links in detail
 * text tappable. Each delegate accepts only its own item type from a shared ListItem list. Breach
 * rows report the clicked Breach to a caller-supplied callback. Detail rows containing an anchor
 * tag are parsed as HTML and passed through linkify, which routes taps to onLinkClicked to open
 * the link.
 */
package app.solvalor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import app.ui.binding.DividerItemBinding
import app.ui.binding.TextIconItemBinding

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanbelix.features.solvalor.Breach

import items.ListItem

import app.solvalor.BreachItemMapper.BreachListItem
import app.solvalor.BreachItemMapper.DetailListItem

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

fun createClickableItemDelegate(
    onItemClicked: (Breach) -> Unit
): AdapterDelegate<List<ListItem>> {
    return adapterDelegateViewBinding<BreachListItem, ListItem, DividerItemBinding>(
        { inflater, root -> DividerItemBinding.inflate(inflater, root, false) },
        { item, _, _ -> item is BreachListItem }
    ) {
        // The listener is set once per created view holder but reads item when clicked, so it
        // reports whichever breach is bound at that moment.
        binding.root.setOnClickListener {
            onItemClicked(
                item.breach
            )
        }
        bind {
            with(binding) {
                // A null icon skips Glide, so the icon view is not touched on this bind.
                item.icon?.let {
                    Glide.with(context)
                        .load(it)
                        .into(icon)
                }

                // The subtitle view shows item.title, while the title view shows item.description,
                // cut to one line with an ellipsis at the end.
                subtitle.text = item.title
                title.maxLines = 1
                title.ellipsize = TextUtils.TruncateAt.END
                title.text = item.description
            }
        }
    }
}

fun createTextItemDelegate(): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<DetailListItem, ListItem, TextIconItemBinding>(
        { inflater, root -> TextIconItemBinding.inflate(inflater, root, false) },
        { item, _, _ -> item is DetailListItem }
    ) {
        bind {
            with(binding) {
                icon.setImageResource(item.icon)
                value.text = item.name
                // Only text containing a closing anchor tag is parsed as HTML; anything else is
                // shown as plain text.
                description.text = if (item.description.contains("</a>")) {
                    // The also block calls linkify before the parsed result is assigned, so the
                    // text linkify sets is replaced by this assignment, while its movement method
                    // and click listener stay on the view.
                    Html.fromHtml(item.description, 0).also {
                        linkify(context, description)
                    }
                } else item.description
            }
        }
    }

private fun onLinkClicked(context: Context, view: View) {
    val textView = view as TextView
    val span = textView.text as? Spanned
    // Takes the ClickableSpans overlapping the current selection; only the first is used.
    val links = span?.getSpans(
        textView.selectionStart, textView.selectionEnd,
        ClickableSpan::class.java
    )
    if (span != null && !links.isNullOrEmpty()) {
        val start = span.getSpanStart(links[0])
        val end = span.getSpanEnd(links[0])
        // The URI is built from the characters the span covers, not from a stored target.
        val url = span.subSequence(start, end)
        try {
            Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(url.toString())
                context.startActivity(it)
            }
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

fun linkify(context: Context, textView: TextView) {
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.linksClickable = true
    // toString drops any existing spans, so the current text is parsed again from its raw
    // characters.
    textView.text = HtmlCompat.fromHtml(
        textView.text.toString(),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    textView.setOnClickListener { onLinkClicked(context, it) }
}
