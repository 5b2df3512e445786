package app.post.fragment;

import app.bus.Subjects;
import app.bus.UserInfo;
import app.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared one-argument callback, given to the user fetch after sign-in. It wraps the received user
 * in a UserInfo, pushes it to the shared state subject and returns Unit, as Kotlin function types
 * require.
 */
public final class SignInResultForwarder extends Lambda<Unit> implements Function1<User, Unit> {
    public static final SignInResultForwarder INSTANCE = new SignInResultForwarder();

    public SignInResultForwarder() {
        super(1);
    }

    @Override
    public Unit invoke(User user) {
        Subjects.stateSubject.onNext(new UserInfo(user));
        return Unit.INSTANCE;
    }
}
