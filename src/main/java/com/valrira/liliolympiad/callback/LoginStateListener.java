package com.valrira.liliolympiad.callback;

/**
 * Told when the user signs in or out.
 */
public interface LoginStateListener {
    void onLoginStateChanged(boolean isLogin);
}
