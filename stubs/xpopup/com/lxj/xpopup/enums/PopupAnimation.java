// Stand-in for XPopup (com.lxj.xpopup), which is not served: how a popup enters and leaves.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, ScaleAlphaFromLeftTop, ScaleAlphaFromRightTop, ScaleAlphaFromLeftBottom,
    ScaleAlphaFromRightBottom, TranslateFromBottom, NoAnimation
}
