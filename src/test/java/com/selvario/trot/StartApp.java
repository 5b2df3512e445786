/*
 * The launcher activity is looked up through the package manager rather than named in the code,
 * then built. When a dialog has appeared, the first Button found in it is tapped. The intro
 * activity is then polled for the next activity it starts. That activity is built from the same
 * Intent, made visible, and its decor view is drawn into a bitmap. The two screens are linked only
 * by that Intent.
 */
package com.selvario.trot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as a user would (README: the start command): the manifest's
 * launcher activity, the permission dialog, then the main screen, printing each screen's visible
 * texts and writing the main screen to target/main-screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match. Class.forName needs the fully qualified activity name from
        // the manifest entry.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity intro = Robolectric.buildActivity(start, launch).setup().get();
        print(intro.getClass().getSimpleName(), intro.getWindow().getDecorView());

        // getLatestDialog returns null when the start screen showed no dialog; then nothing is
        // tapped before the wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            print("permission dialog", dialog.getWindow().getDecorView());
            // findButton walks the views depth-first and returns the first Button, so the tap goes
            // to whichever button comes first in the dialog's layout.
            Button confirm = findButton(dialog.getWindow().getDecorView());
            System.out.println("  (tap \"" + confirm.getText() + "\")");
            confirm.performClick();
        }
        Intent next = null;
        // The loop makes up to 100 rounds, about five seconds, for the intro to start the next
        // activity. Idling runs posted main-thread work, and the sleep gives other threads time to
        // post.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(intro).getNextStartedActivity();
            Thread.sleep(50);
        }
        Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the views are laid out with a nonzero size, which the
        // createBitmap call below requires.
        Activity main = Robolectric.buildActivity(mainClass, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        print(main.getClass().getSimpleName(), root);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // In NATIVE graphics mode, drawing onto the Canvas renders real pixels, so the PNG shows
        // the screen.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/main-screen.png");
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped along with their whole subtree, so only what a user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so button labels are printed as well; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
