package com.valletor.ffmpeg;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int speed = 2130903057;

        private array() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820603;

        private string() {
        }
    }
}
