package com.zalvabex.mobilesafaty.mobilesafety.request;

/**
 * An answer that stops sign-in; Notification tells which notice the error screen shows.
 */
public class NotificationException extends Exception {

    public enum Notification {
        Block,
        BlackList
    }
}
