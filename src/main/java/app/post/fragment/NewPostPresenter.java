/*
 * Declares the view side of the new-post flow, tied to NewPostCallbacks through BaseView:
 * submitting, showing analysis results, posting an image URL and errors.
 */
package app.post.fragment;

import app.base.BaseView;
import app.model.User;
import app.model.VisionResponse;

public interface NewPostPresenter extends BaseView<NewPostCallbacks> {

    void submitWithImage(User user);

    void showAnalysisResult(VisionResponse vision);

    void submitPost(String imageUrl);

    void showError(String error);
}
