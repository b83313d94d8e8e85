// Stand-in for XPopup (com.lxj.xpopup), which is not served: the settings of one popup, filled by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public int maxWidth;
    public int navigationBarColor;
}
