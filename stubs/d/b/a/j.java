// Stand-in for the tooltip library behind d.b.a, which no registry serves: the manager that shows a tip (f)
// beside its anchor inside the root layout, one tip an anchor, removes the tip shown for an anchor, and
// removes a tip that is tapped, telling its listener (d_2) which anchor's tip the user dismissed.
// The root lays new children at its top left (a RelativeLayout or FrameLayout); the tip is moved from there.
package d.b.a;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class j {

    public interface d_2 {
        void d(View tip, int anchorId, boolean byUser);
    }

    private final d_2 listener;
    private final Map<Integer, View> shown = new HashMap<>();

    public j(d_2 listener) {
        this.listener = listener;
    }

    public void m(final f tip) {
        g(tip.anchor);
        TextView view = new TextView(tip.context);
        view.setText(tip.text);
        view.setTextAppearance(tip.textAppearance);
        view.setTypeface(tip.typeface);
        view.setBackgroundColor(tip.colour);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (g(tip.anchor)) {
                    listener.d(v, tip.anchor.getId(), true);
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
        if (tip.position < 2) {
            view.setX(tip.align == 0 ? anchor.centerX() - width / 2 : anchor.left);
            view.setY(tip.position == 0 ? anchor.top - height : anchor.bottom);
        } else {
            view.setX(tip.position == 2 ? anchor.left - width : anchor.right);
            view.setY(tip.align == 0 ? anchor.centerY() - height / 2 : anchor.top);
        }
        shown.put(tip.anchor.getId(), view);
    }

    public boolean g(View anchor) {
        View view = shown.remove(anchor.getId());
        if (view == null) {
            return false;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        return true;
    }
}
