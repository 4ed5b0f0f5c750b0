package com.galrotix.fruitheroline;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int copyright_info = 2131689569;
        public static int logo_name = 2131689600;
        public static int gcm_defaultSenderId = 2131689595;
        public static int google_storage_bucket = 2131689599;
        public static int project_id = 2131689670;
        public static int default_web_client_id = 2131689570;
        public static int google_api_key = 2131689596;
        public static int google_crash_reporting_api_key = 2131689598;
        public static int google_app_id = 2131689597;
        public static int app_id = 2131689502;
        public static int LICENSE_KEY = 2131689473;
        public static int copy_right = 2131689567;
        public static int facebook_client_token = 2131689591;
        public static int facebook_app_id = 2131689590;
        public static int app_name = 2131689503;
        public static int owner = 2131689669;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int default_slogan_landscape = 2131165375;
        public static int native_button_rounded_corners_shape = 2131165552;
        public static int opos_native_close_bn_bg_img = 2131165569;
        public static int default_slogan = 2131165374;
        public static int native_flag_rounded_corners_shape = 2131165553;
        public static int ic_launcher_background = 2131165384;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int cb_close = 2131558400;
        public static int icon = 2131558401;
        public static int icon_number_del = 2131558402;
        public static int keyboard_del = 2131558403;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_banner33 = 2131427358;
        public static int activity_banner = 2131427356;
        public static int splash_ad_show = 2131427468;
        public static int activity_banner22 = 2131427357;
        public static int activity_splash = 2131427359;
    }

    public static final class xml {
        private xml() {
        }

        public static int network_security_config = 2131886084;
    }

    public static final class id {
        private id() {
        }

        public static int banner_spinner = 2131230818;
        public static int splash_ad_view = 2131231167;
        public static int splash_ad_container = 2131231166;
        public static int app_logo = 2131230792;
        public static int loadAd_btn = 2131230907;
        public static int logo = 2131230908;
        public static int logo_area = 2131230909;
        public static int banner_view = 2131230819;
        public static int adview_container = 2131230788;
    }
}
