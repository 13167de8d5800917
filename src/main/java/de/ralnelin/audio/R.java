package de.ralnelin.audio;

public final class R {

    private R() {

    }


    /**
     * vorgegebene Strings der lib.
     */
    public static final class string {

        public static final int gal_audio_service_label_pause = 0x7f12008c;
        public static final int gal_audio_service_label_play = 0x7f12008d;
        public static final int gal_audio_service_notification_channel = 0x7f12008e;


        private string() {
        }
    }


    public static final class drawable {

        public static final int gal_audio_service_ic_notification = 0x7f0800bf;
        public static final int gal_audio_service_ic_pause = 0x7f0800c0;
        public static final int gal_audio_service_ic_play = 0x7f0800c1;


        private drawable() {
        }
    }
}
