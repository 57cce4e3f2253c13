// Stand-in for ToolTipsManager of the tooltips library (see ToolTip): it shows a tip left or right of its anchor
// inside the root layout, one tip an anchor, removes the tip shown for an anchor, and removes a tip that
// is tapped, telling its TipListener which anchor's tip the user dismissed.
// The root lays new children at its top left (a RelativeLayout or FrameLayout); the tip is moved from there.
package com.tomergoldst.tooltips;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ToolTipsManager {

    public interface TipListener {
        void onTipDismissed(View view, int anchorViewId, boolean byUser);
    }

    private final TipListener listener;
    private final Map<Integer, View> shown = new HashMap<>();

    public ToolTipsManager(TipListener listener) {
        this.listener = listener;
    }

    public void show(final ToolTip tip) {
        findAndDismiss(tip.anchor);
        TextView view = new TextView(tip.context);
        view.setText(tip.text);
        view.setTextAppearance(tip.textAppearance);
        view.setTypeface(tip.typeface);
        view.setBackgroundColor(tip.colour);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findAndDismiss(tip.anchor)) {
                    listener.onTipDismissed(v, tip.anchor.getId(), true);
                }
            }
        });
        tip.root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Rect anchor = new Rect();
        tip.anchor.getDrawingRect(anchor);
        tip.root.offsetDescendantRectToMyCoords(tip.anchor, anchor);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // Positions other than left go right; the library also places above and below.
        view.setX(tip.position == ToolTip.POSITION_LEFT_TO ? anchor.left - width : anchor.right);
        view.setY(tip.align == ToolTip.ALIGN_CENTER ? anchor.centerY() - height / 2 : anchor.top);
        shown.put(tip.anchor.getId(), view);
    }

    /**
     * Unlike the library, this tells the listener nothing.
     */
    public boolean findAndDismiss(View anchor) {
        View view = shown.remove(anchor.getId());
        if (view == null) {
            return false;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        return true;
    }
}
