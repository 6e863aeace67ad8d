/*
 * Single-method listener that RxToolBar.showShare calls with the text "share" on each click.
 */
package com.ls.game.rxtoolbar;

public interface RxToolBarCallback {

     void callback(String msg);
}
