package com.huawei.android.hms.push;

public final class R {
    public static final class drawable {

        public static final int upsdk_btn_emphasis_normal_layer = 2131232047;
        public static final int upsdk_cancel_normal = 2131232048;
        public static final int upsdk_cancel_pressed = 2131232049;
        public static final int upsdk_third_download_bg = 2131232050;
        public static final int upsdk_update_all_button = 2131232051;


    }

    public static final class layout {

        public static final int hms_download_progress = 2131427626;
        public static final int hwpush_buttons_layout = 2131427627;
        public static final int hwpush_icons_layout = 2131427628;
        public static final int hwpush_layout2 = 2131427629;
        public static final int hwpush_layout4 = 2131427630;
        public static final int hwpush_layout7 = 2131427631;
        public static final int hwpush_layout8 = 2131427632;
        public static final int upsdk_app_dl_progress_dialog = 2131427960;
        public static final int upsdk_ota_update_view = 2131427961;
    }

    public static final class string {

        public static final int connect_server_fail_prompt_toast = 2131624166;
        public static final int getting_message_fail_prompt_toast = 2131624328;
        public static final int hms_abort = 2131624355;
        public static final int hms_abort_message = 2131624356;
        public static final int hms_bindfaildlg_message = 2131624357;
        public static final int hms_bindfaildlg_title = 2131624358;
        public static final int hms_cancel = 2131624359;
        public static final int hms_check_failure = 2131624360;
        public static final int hms_check_no_update = 2131624361;
        public static final int hms_checking = 2131624362;
        public static final int hms_confirm = 2131624363;
        public static final int hms_download_failure = 2131624364;
        public static final int hms_download_no_space = 2131624365;
        public static final int hms_download_retry = 2131624366;
        public static final int hms_downloading = 2131624367;
        public static final int hms_downloading_loading = 2131624368;
        public static final int hms_downloading_new = 2131624369;
        public static final int hms_gamebox_name = 2131624370;
        public static final int hms_install = 2131624371;
        public static final int hms_install_message = 2131624372;
        public static final int hms_push_channel = 2131624373;
        public static final int hms_retry = 2131624374;
        public static final int hms_update = 2131624375;
        public static final int hms_update_message = 2131624376;
        public static final int hms_update_message_new = 2131624377;
        public static final int hms_update_title = 2131624378;
        public static final int no_available_network_prompt_toast = 2131624799;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131625662;
        public static final int third_app_dl_install_failed = 2131625663;
        public static final int third_app_dl_sure_cancel_download = 2131625664;
        public static final int upsdk_app_dl_installing = 2131625727;
        public static final int upsdk_app_download_info_new = 2131625728;
        public static final int upsdk_app_size = 2131625729;
        public static final int upsdk_app_version = 2131625730;
        public static final int upsdk_cancel = 2131625731;
        public static final int upsdk_checking_update_prompt = 2131625732;
        public static final int upsdk_choice_update = 2131625733;
        public static final int upsdk_detail = 2131625734;
        public static final int upsdk_install = 2131625735;
        public static final int upsdk_ota_app_name = 2131625736;
        public static final int upsdk_ota_cancel = 2131625737;
        public static final int upsdk_ota_force_cancel_new = 2131625738;
        public static final int upsdk_ota_notify_updatebtn = 2131625739;
        public static final int upsdk_ota_title = 2131625740;
        public static final int upsdk_update_check_no_new_version = 2131625741;
        public static final int upsdk_updating = 2131625742;
    }

    public static final class dimen {

        public static final int upsdk_dialog_content_size = 2131165544;
        public static final int upsdk_dialog_subtitle_size = 2131165545;
    }

    public static final class color {

        public static final int upsdk_black = 2131100137;
        public static final int upsdk_blue_text_007dff = 2131100138;
        public static final int upsdk_category_button_select_pressed = 2131100139;
        public static final int upsdk_white = 2131100140;
    }

    public static final class style {

        public static final int upsdkDlDialog = 2131690040;
    }

    public static final class id {
        public static final int divider = 2131296597;
        public static final int text = 2131297801;
        public static final int line1 = 2131296937;
        public static final int title = 2131297828;
        public static final int icon = 2131296756;
        public static final int small_btn = 2131297748;
        public static final int version_textview = 2131298240;
        public static final int cancel_imageview = 2131296417;
        public static final int hms_message_text = 2131296749;
        public static final int hms_progress_bar = 2131296750;
        public static final int linear_icons = 2131296961;
        public static final int size = 2131297745;
        public static final int version_layout = 2131298238;
        public static final int linear_buttons = 2131296955;
        public static final int line3 = 2131296938;
        public static final int big_pic = 2131296372;
        public static final int action = 2131296316;
        public static final int right_btn = 2131297629;
        public static final int name_layout = 2131297114;
        public static final int size_layout = 2131297746;
        public static final int content_layout = 2131296518;
        public static final int name_textview = 2131297118;
        public static final int name = 2131297113;
        public static final int appsize_textview = 2131296357;
        public static final int third_app_warn_text = 2131297817;
        public static final int content_textview = 2131296520;
        public static final int third_app_dl_progressbar = 2131297816;
        public static final int third_app_dl_progress_text = 2131297815;
        public static final int smallicon = 2131297749;
        public static final int hms_progress_text = 2131296751;
        public static final int download_info_progress = 2131296598;
        public static final int status_bar_latest_event_content = 2131297773;
        public static final int version = 2131298237;
    }
}
