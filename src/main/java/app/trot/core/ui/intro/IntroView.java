package app.trot.core.ui.intro;

/**
 * The intro screen as its presenter sees it.
 */
public interface IntroView {

    void navigateToMain();

    void showPermissionDialog();
}
