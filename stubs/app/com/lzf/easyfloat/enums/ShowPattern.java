// Stand-in for EasyFloat's (com.lzf.easyfloat) ShowPattern; the app uses only ALL_TIME (a system window).
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
