/*
 * Opens FamousDetailActivity for a tapped list row, passing the row's position as "index" and its
 * name as "title". Each bind of DefaultFamousFragment's adapter creates one of these.
 */
package app.famous.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.selvario.trot.ui.saying.FamousDetailActivity;

public final class FamousItemClickListener implements View.OnClickListener {
    public final int position;
    public final String title;
    public final DefaultFamousFragment.FamousAdapter adapter;
    @Override
    public final void onClick(View view) {
        Log.d(DefaultFamousFragment.TAG, "click position : " + position);
        Intent intent = new Intent(adapter.fragment.getContext(), FamousDetailActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("title", title);
        // The fragment has no activity once it is detached, and then the tap does nothing.
        Activity activity = adapter.fragment.getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }

    }

    public FamousItemClickListener(DefaultFamousFragment.FamousAdapter adapter, int position, String title) {
        this.adapter = adapter;
        this.position = position;
        this.title = title;
    }
}
