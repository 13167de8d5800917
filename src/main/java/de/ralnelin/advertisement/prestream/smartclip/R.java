package de.ralnelin.advertisement.prestream.smartclip;

public final class R {
    private R() {}

    public static final class layout {
        public static final int video_advertisement = 2131624210;
        private layout() {}
    }

    public static final class id {
        public static final int advertisement_smartClipView = 2131427423;
        private id() {}
    }

    public static final class string {
        public static final int smartclip_background = 2131886445;
        private string() {}
    }
}
