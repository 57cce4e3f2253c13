// Stand-in for ToolTip of the tooltips library (com.tomergoldst.android:tooltips). Maven Central serves it
// only as 1.0.6, whose builder lacks the setTypeface and setTextAppearance that SalariosVacacion calls.
// A tip, made by its Builder, holds its text, its anchor, the root layout it is shown in, its position
// beside the anchor, its alignment, its background colour, text appearance and typeface.
// ToolTipsManager shows it.
package com.tomergoldst.tooltips;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

public class ToolTip {
    public static final int POSITION_LEFT_TO = 3;
    public static final int ALIGN_CENTER = 0;

    final Context context;
    final View anchor;
    final ViewGroup root;
    final String text;
    final int position;
    int align;
    int colour;
    int textAppearance;
    Typeface typeface;

    ToolTip(Context context, View anchor, ViewGroup root, String text, int position) {
        this.context = context;
        this.anchor = anchor;
        this.root = root;
        this.text = text;
        this.position = position;
    }

    public static class Builder {
        private final ToolTip tip;

        public Builder(Context context, View anchor, ViewGroup root, String text, int position) {
            tip = new ToolTip(context, anchor, root, text, position);
        }

        public Builder setAlign(int align) {
            tip.align = align;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            tip.typeface = typeface;
            return this;
        }

        public Builder setBackgroundColor(int colour) {
            tip.colour = colour;
            return this;
        }

        public Builder setTextAppearance(int textAppearance) {
            tip.textAppearance = textAppearance;
            return this;
        }

        /**
         * Returns the same tip on every call, so later setters change tips already built, unlike
         * the library.
         */
        public ToolTip build() {
            return tip;
        }
    }
}
