/*
 * Runnable that calls refresh() on a wallpaper DetailActivity when it runs.
 */
package app.wallpaper.search;

import com.selvario.trot.ui.wallpaper.DetailActivity;

public final class DetailRefreshRunnable implements Runnable {
    public final DetailActivity activity;
    @Override
    public final void run() {
        this.activity.refresh();
    }

    public DetailRefreshRunnable(DetailActivity activity) {
        this.activity = activity;
    }
}
