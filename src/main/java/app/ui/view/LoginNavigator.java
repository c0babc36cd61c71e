package app.ui.view;

/**
 * Screen side of KeyController: the login, splash, pattern and verify screens implement it.
 */
public interface LoginNavigator {

    void onLoginSuccess();

    void onLoginError(String message);

    /**
     * A verify code was sent instead of loading a key.
     */
    default void onAutoLogin() {
    }

    default void onSaveSuccess() {
    }

    default void onSaveError(String message) {
        onLoginError(message);
    }
}
