package com.velrovan.programsinc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f030002;
    public static int ic_launcher_background = 0x7f030014;
    public static int purple_200 = 0x7f030017;
    public static int purple_500 = 0x7f030018;
    public static int purple_700 = 0x7f030019;
    public static int teal_200 = 0x7f03001a;
    public static int teal_700 = 0x7f03001b;
    public static int white = 0x7f03001e;
  }

  public static final class drawable {
    private drawable() {}

    public static int aboutus = 0x7f050002;
    public static int aboutus_new = 0x7f050003;
    public static int applogo = 0x7f050007;
    public static int applogo_inside = 0x7f050008;
    public static int bottomimg = 0x7f050009;
    public static int circletick = 0x7f05000a;
    public static int circletickoutline = 0x7f05000b;
    public static int colorimage = 0x7f05000c;
    public static int darkmode = 0x7f050020;
    public static int favorite_outlined = 0x7f050021;
    public static int feedback = 0x7f050022;
    public static int font_new = 0x7f050023;
    public static int fonts = 0x7f050024;
    public static int home = 0x7f050027;
    public static int ic_launcher_background = 0x7f05002e;
    public static int ic_launcher_foreground = 0x7f05002f;
    public static int ic_rate_us_five = 0x7f050030;
    public static int ic_rate_us_five_selected = 0x7f050031;
    public static int ic_rate_us_four = 0x7f050032;
    public static int ic_rate_us_four_selected = 0x7f050033;
    public static int ic_rate_us_one = 0x7f050034;
    public static int ic_rate_us_one_selected = 0x7f050035;
    public static int ic_rate_us_three = 0x7f050036;
    public static int ic_rate_us_three_selected = 0x7f050037;
    public static int ic_rate_us_two = 0x7f050038;
    public static int ic_rate_us_two_selected = 0x7f050039;
    public static int illusionimg = 0x7f05003a;
    public static int kotlin = 0x7f05003b;
    public static int left = 0x7f05003c;
    public static int letterspacing = 0x7f05003d;
    public static int library = 0x7f05003e;
    public static int lineheight = 0x7f05003f;
    public static int moreapps = 0x7f050040;
    public static int moreapps_new = 0x7f050041;
    public static int next = 0x7f050042;
    public static int next2 = 0x7f050043;
    public static int nofav = 0x7f050044;
    public static int nointernet = 0x7f050045;
    public static int noreadlist = 0x7f050046;
    public static int notification = 0x7f050047;
    public static int outlined_right_arrow = 0x7f050057;
    public static int placeholder = 0x7f050058;
    public static int preview = 0x7f050059;
    public static int preview2 = 0x7f05005a;
    public static int privacy_policy = 0x7f05005b;
    public static int rateus = 0x7f05005c;
    public static int rateus_new = 0x7f05005d;
    public static int readlist = 0x7f05005e;
    public static int reset = 0x7f05005f;
    public static int reset_new = 0x7f050060;
    public static int right = 0x7f050061;
    public static int rightarrow = 0x7f050062;
    public static int round = 0x7f050063;
    public static int search = 0x7f050064;
    public static int searchnotfound = 0x7f050065;
    public static int setting = 0x7f050066;
    public static int share = 0x7f050067;
    public static int starfilled = 0x7f050068;
    public static int staroutlined = 0x7f050069;
    public static int style = 0x7f05006a;
    public static int theme_new = 0x7f05006b;
    public static int themes = 0x7f05006c;
    public static int tick = 0x7f05006d;
    public static int toggle = 0x7f05006e;
    public static int topappsemi = 0x7f05006f;
  }

  public static final class font {
    private font() {}

    public static int cour = 0x7f060000;
    public static int cursive = 0x7f060001;
    public static int monospacing = 0x7f060002;
    public static int regular = 0x7f060003;
    public static int serif = 0x7f060004;
    public static int serifitallic = 0x7f060005;
    public static int times_new_roman = 0x7f060006;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0a0000;
    public static int ic_launcher_foreground = 0x7f0a0001;
    public static int ic_launcher_round = 0x7f0a0002;
  }

  public static final class string {
    private string() {}

    public static int AppID = 0x7f0c0000;
    public static int CategoryStyle = 0x7f0c0001;
    public static int DescriptionStyle = 0x7f0c0002;
    public static int QuestionStyle = 0x7f0c0003;
    public static int ThemeColor = 0x7f0c0004;
    public static int aboutus_content = 0x7f0c0005;
    public static int aboutus_content1 = 0x7f0c0006;
    public static int adsAppId = 0x7f0c0007;
    public static int alarm_per_title = 0x7f0c0008;
    public static int alarmpermissioncontent = 0x7f0c0009;
    public static int app_name = 0x7f0c000b;
    public static int checkinternet = 0x7f0c0013;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0c0016;
    public static int default_web_client_id = 0x7f0c002c;
    public static int favourites = 0x7f0c0031;
    public static int fontScreenContent = 0x7f0c0032;
    public static int gcm_defaultSenderId = 0x7f0c0033;
    public static int google_api_key = 0x7f0c0034;
    public static int google_app_id = 0x7f0c0035;
    public static int google_crash_reporting_api_key = 0x7f0c0036;
    public static int google_storage_bucket = 0x7f0c0037;
    public static int label_ads_breaking = 0x7f0c003a;
    public static int moreAppsUrl = 0x7f0c0073;
    public static int no = 0x7f0c0078;
    public static int noFAv = 0x7f0c0079;
    public static int noRead = 0x7f0c007a;
    public static int nodata = 0x7f0c007b;
    public static int project_id = 0x7f0c0088;
    public static int readlist = 0x7f0c008b;
    public static int readthrough = 0x7f0c008c;
    public static int reset1 = 0x7f0c008d;
    public static int reset2 = 0x7f0c008e;
    public static int reset3 = 0x7f0c008f;
    public static int reset4 = 0x7f0c0090;
    public static int retry = 0x7f0c0091;
    public static int search = 0x7f0c0099;
    public static int shareappcontent = 0x7f0c009b;
    public static int sharemessage = 0x7f0c009c;
    public static int somethingwentwrong = 0x7f0c009d;
    public static int stories = 0x7f0c00a2;
    public static int storyShortDescription = 0x7f0c00a3;
    public static int storyline = 0x7f0c00a4;
    public static int themeColorOption1 = 0x7f0c00a8;
    public static int themeColorOption2 = 0x7f0c00a9;
    public static int themeColorOption3 = 0x7f0c00aa;
    public static int themeColorOption4 = 0x7f0c00ab;
    public static int themeColorOption5 = 0x7f0c00ac;
    public static int themeColorOption6 = 0x7f0c00ad;
    public static int themeColorOption7 = 0x7f0c00ae;
    public static int themeColorOption8 = 0x7f0c00af;
    public static int themeColorOption9 = 0x7f0c00b0;
    public static int themeToast = 0x7f0c00b1;
    public static int topappbar_name = 0x7f0c00b4;
    public static int trending_words = 0x7f0c00b5;
    public static int version = 0x7f0c00b6;
    public static int yes = 0x7f0c00b8;
  }

  public static final class style {
    private style() {}

    public static int Theme_QuestionBank = 0x7f0d0009;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f0f0000;
    public static int data_extraction_rules = 0x7f0f0001;
  }
}
