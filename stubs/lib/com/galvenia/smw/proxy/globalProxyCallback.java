/*
 * STAND-IN for the global callback registry of the VPN proxy native library (SWIG face, not in
 * the project): one instance keeps the proxyCallbacks that PMProxy registers, for the proxyLib
 * stand-in to tell them its events (kickoff, break, VIP, DNS).
 */
package com.galvenia.smw.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class globalProxyCallback {
  private static final globalProxyCallback instance = new globalProxyCallback();

  private final List<proxyCallback> callbacks = new CopyOnWriteArrayList<>();

  private globalProxyCallback() {
  }

  public static globalProxyCallback getInstance() {
    return instance;
  }

  public void AddNotify(proxyCallback callback) {
    if (!callbacks.contains(callback)) {
      callbacks.add(callback);
    }
  }

  /** The registered callbacks, for proxyLib to fan its events out to. */
  List<proxyCallback> callbacks() {
    return callbacks;
  }

  public void RemoveNotify(proxyCallback callback) {
    callbacks.remove(callback);
  }
}
