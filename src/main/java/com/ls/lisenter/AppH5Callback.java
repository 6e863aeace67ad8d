/*
 * Listener interface declaring a single no-argument method, ShowGoBack.
 */
package com.ls.lisenter;

public interface AppH5Callback {
    public void ShowGoBack();
}
