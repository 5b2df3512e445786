package app.trot.core.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import com.selvario.trot.shininsun.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The subject this app's posts are about: the singer the app is named for.
     */
    public String getSubjectId() {
        return getString(R.string.app_origin_name);
    }
}
