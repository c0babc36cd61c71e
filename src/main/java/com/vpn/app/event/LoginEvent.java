package com.vpn.app.event;

/**
 * Posted on EventBus once a login has succeeded.
 */
public class LoginEvent {
}
