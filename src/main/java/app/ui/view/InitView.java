package app.ui.view;

/**
 * Told by SdkInitializer whether the SDK engine came up.
 */
public interface InitView {

    void onInitialized();

    void onError(String message);
}
