package org.android.agoo.vivo;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int upush_notification_banner = 2131298071;

        private id() {
        }
    }

    public static final class layout {
        public static final int upush_notification_banner_layout = 2131493318;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886121;

        private string() {
        }
    }
}
