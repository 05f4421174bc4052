package com.lanbelix.sdk.utils

import android.content.Context

/**
 * Text for a view that is either ready (PlainText) or a string resource with format arguments
 * (ResText), resolved once a Context is at hand.
 */
sealed class Text {

    abstract fun getString(context: Context): String

    data class PlainText(val text: String) : Text() {
        override fun getString(context: Context): String = text
    }

    data class ResText(val resId: Int, val args: List<Any> = emptyList()) : Text() {
        /**
         * args fill the resource's format placeholders in order, so their count and types must
         * suit that resource.
         */
        override fun getString(context: Context): String = context.getString(resId, *args.toTypedArray())
    }
}
