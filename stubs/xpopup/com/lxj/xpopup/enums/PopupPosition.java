// Stand-in for XPopup (com.lxj.xpopup), which is not served: on which side of its anchor view an attached popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
