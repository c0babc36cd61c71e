package app.client.shared.core.listener;

/**
 * A screen registered with OlymApplication while it waits on a long operation.
 */
public interface AppListener {
}
