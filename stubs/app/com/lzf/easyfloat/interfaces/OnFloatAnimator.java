// Stand-in for EasyFloat's (com.lzf.easyfloat) OnFloatAnimator, the type setAnimator takes; the app passes null (no animation).
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
