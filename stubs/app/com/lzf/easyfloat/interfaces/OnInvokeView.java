// Stand-in for EasyFloat's (com.lzf.easyfloat) OnInvokeView: gets the floating layout once it is inflated.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
