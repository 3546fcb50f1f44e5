package com.cydero.sdk;

public final class R {
    public static final class raw {
        public static final int helpshiftapiconfig  = 0x7f070000;
        public static final int helpshiftinstallconfig = 0x7f070001;
        public static final int cydero_notification  = 0x7f070002;
    }
    public static final class drawable {
        public static final int notifications_icon  = 0x7f0200c9;
    }
    public static final class bool {
        public static final int leanplumEnabled  = 0x7f0c000a;
    }
    public static final class id {
        public static final int banner_container  = 0x7f0f0093;
    }
    public static final class layout {
        public static final int banner_ad_layout  = 0x7f040019;
    }
    public static final class string {
        public static final int google_play_games_app_id = 0x7f0800da;
        public static final int google_app_id = 0x7f0800d9;
        public static final int gcmSenderId = 0x7f0800d8;
        public static final int notification_you_have_unread_messages = 0x7f0800c7;
    }
}
