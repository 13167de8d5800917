package de.ralnelin.webview;

@SuppressWarnings("all")
public final class R {

    private R() {}

    public static final class dimen {
        private dimen() {}

        public static final int gal_web_padding = 0x7f0700cd;
    }

    public static final class id {
        private id() {}

        public static final int gal_web_error_container = 0x7f0b013e;
        public static final int gal_web_error_textView = 0x7f0b013f;
        public static final int gal_web_progressBar = 0x7f0b0140;
        public static final int gal_web_retry_button = 0x7f0b0141;
        public static final int gal_web_webView = 0x7f0b0142;
    }

    public static final class layout {
        private layout() {}

        public static final int fragment_webview = 0x7f0e004f;
    }

    public static final class string {
        private string() {}

        public static final int gal_web_error_failed_loading_page = 0x7f12008f;
        public static final int gal_web_error_no_connection = 0x7f120090;
        public static final int gal_web_retry_button = 0x7f120091;
    }
}
