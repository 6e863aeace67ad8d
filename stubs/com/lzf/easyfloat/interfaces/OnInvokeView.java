/* Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves: only what the project calls. */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
