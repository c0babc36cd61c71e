package app.ui.view;

/**
 * Told by DeviceRegistrar whether the password change went through.
 */
public interface RegisterView {

    void onSuccess();

    void onError(String message);
}
