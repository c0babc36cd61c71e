/*
 * Runnable that SecurityEngineLogger.init hands to the shared thread pool, keeping a reference to
 * that logger.
 */
package app.security;

class EngineInitTask implements Runnable {

    final SecurityEngineLogger owner;

    EngineInitTask(SecurityEngineLogger engineLogger) {
        owner = engineLogger;
    }

    @Override
    public void run() {
    }

}
