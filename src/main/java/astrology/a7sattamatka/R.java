package astrology.a7sattamatka;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;
    public static int ic_launcher_background = 0x7f05006f;
    public static int purple_200 = 0x7f050305;
    public static int purple_500 = 0x7f050306;
    public static int purple_700 = 0x7f050307;
    public static int teal_200 = 0x7f050314;
    public static int teal_700 = 0x7f050315;
    public static int white = 0x7f050318;
    private color() {}
  }
  public static final class drawable {
    public static int ic_launcher_background = 0x7f0700a6;
    public static int ic_launcher_foreground = 0x7f0700a7;
    public static int logo = 0x7f0700b0;
    private drawable() {}
  }
  public static final class id {
    public static int main = 0x7f0800fb;
    public static int notification_icon = 0x7f080147;
    public static int notification_subtitle = 0x7f08014a;
    public static int notification_title = 0x7f08014b;
    public static int tv_notification_time = 0x7f0801e7;
    public static int webview = 0x7f0801f6;
    private id() {}
  }
  public static final class layout {
    public static int activity_home_screen = 0x7f0b001c;
    public static int activity_webview = 0x7f0b001d;
    public static int notification_custom_view = 0x7f0b0067;
    private layout() {}
  }
  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;
    public static int ic_launcher_foreground = 0x7f0d0001;
    public static int ic_launcher_round = 0x7f0d0002;
    private mipmap() {}
  }
  public static final class string {
    public static int app_name = 0x7f10001c;
    public static int gcm_defaultSenderId = 0x7f10004b;
    public static int google_api_key = 0x7f10004c;
    public static int google_app_id = 0x7f10004d;
    public static int google_crash_reporting_api_key = 0x7f10004e;
    public static int google_storage_bucket = 0x7f10004f;
    public static int project_id = 0x7f1000bc;
    private string() {}
  }
  public static final class style {
    public static int Theme__7SattaMatka = 0x7f110271;
    private style() {}
  }
  public static final class xml {
    public static int backup_rules = 0x7f130000;
    public static int data_extraction_rules = 0x7f130001;
    private xml() {}
  }
}
