/* Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves: only what the project calls. */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_LEFT
}
