/*
 * Resolves each img tag that Html.fromHtml meets into a drawable resource: the src text is parsed
 * as an integer resource id and loaded through the Context given at construction.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;

/**
 * Html image getter for the rating stars: each img src is a resource id, drawn at its own size.
 */
class ResourceImageGetter implements Html.ImageGetter {
    final Context context;

    ResourceImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A src that is not a decimal integer makes parseInt throw NumberFormatException, and an
        // id with no drawable behind it makes the lookup fail.
        Drawable drawable = ContextCompat.getDrawable(context, Integer.parseInt(source));
        // Html draws the image only within these bounds, so without them it would take no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
