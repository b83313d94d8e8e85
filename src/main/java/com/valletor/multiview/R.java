package com.valletor.multiview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int progressColor=0x7f040380;
        public static final int progressHeight=0x7f040384;
        public static final int progressValue=0x7f040385;
        public static final int videoScale=0x7f04050e;
        public static final int viewState=0x7f040512;
    }

    public static final class id {
        private id() {
        }

        public static final int video=0x7f09072d;
        public static final int view_header=0x7f090753;
        public static final int view_header_top=0x7f090754;
        public static final int web=0x7f090774;
    }


    public static final class styleable {

        private styleable() {

        }

        public static final int[] RecyclerViewMultiHeader = {0x7f04050e, 0x7f040512};
        public static final int[] WebViewProxyScrollBar={0x7f040380, 0x7f040384, 0x7f040385};

        public static final int RecyclerViewMultiHeader_videoScale = 0;
        public static final int RecyclerViewMultiHeader_viewState = 1;

        public static final int WebViewProxyScrollBar_progressColor = 0;
        public static final int WebViewProxyScrollBar_progressHeight = 1;
        public static final int WebViewProxyScrollBar_progressValue = 2;

    }
}
