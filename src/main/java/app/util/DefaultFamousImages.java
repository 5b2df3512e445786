package app.util;

import com.selvario.trot.shininsun.R;

/**
 * Images of the default famous entries, in the order of the names in array_default_famous.
 */
public final class DefaultFamousImages {

    public static final int[] imageResIds = {
            R.drawable.famous_image_0,
            R.drawable.famous_image_1,
            R.drawable.famous_image_2,
            R.drawable.famous_image_3
    };

    private DefaultFamousImages() {
    }
}
