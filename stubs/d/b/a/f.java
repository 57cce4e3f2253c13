// Stand-in for the tooltip library behind d.b.a, which no registry serves: a tip, made by its builder f.a,
// holding its text, its anchor, the root layout it is shown in, its position beside the anchor
// (0 above, 1 below, 2 left of, 3 right of), its alignment (0 centred on the anchor, else from the
// anchor's start), its background colour, text appearance and typeface. The manager j shows it.
package d.b.a;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

public class f {
    final Context context;
    final View anchor;
    final ViewGroup root;
    final String text;
    final int position;
    int align;
    int colour;
    int textAppearance;
    Typeface typeface;

    f(Context context, View anchor, ViewGroup root, String text, int position) {
        this.context = context;
        this.anchor = anchor;
        this.root = root;
        this.text = text;
        this.position = position;
    }

    public static class a {
        private final f tip;

        public a(Context context, View anchor, ViewGroup root, String text, int position) {
            tip = new f(context, anchor, root, text, position);
        }

        public a q(int align) {
            tip.align = align;
            return this;
        }

        public a s(Typeface typeface) {
            tip.typeface = typeface;
            return this;
        }

        public a p(int colour) {
            tip.colour = colour;
            return this;
        }

        public a r(int textAppearance) {
            tip.textAppearance = textAppearance;
            return this;
        }

        public f o() {
            return tip;
        }
    }
}
