package com.calvatro.gravidasafeuser.common;

/**
 * Shared marker of the app's screens and callbacks. Message ids, preference keys and extras are
 * written as literals where they are used.
 */
public interface Constants {
}
