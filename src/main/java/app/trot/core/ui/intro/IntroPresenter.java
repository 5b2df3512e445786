/*
 * Presenter for the intro screen, told when the permission dialog is confirmed.
 */
package app.trot.core.ui.intro;

public interface IntroPresenter {

    void onDialogConfirmed();
}
