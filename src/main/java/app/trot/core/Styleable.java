package app.trot.core;

import com.selvario.trot.shininsun.R;

/**
 * Attribute sets read with obtainStyledAttributes. Each array is in ascending id order, as that
 * call needs.
 */
public final class Styleable {
    /**
     * CustomActionBar: index 0 shows the close icon instead of the back icon, index 1 the title.
     */
    public static final int[] ActionBar = {R.attr.closeIconShown, R.attr.titleText};

    private Styleable() {
    }
}
