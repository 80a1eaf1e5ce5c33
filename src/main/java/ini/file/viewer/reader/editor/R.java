package ini.file.viewer.reader.editor;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 2131034145;

    public static final int ic_launcher_background = 2131034221;

    public static final int purple_200 = 2131034752;

    public static final int purple_500 = 2131034753;

    public static final int purple_700 = 2131034754;

    public static final int teal_200 = 2131034767;

    public static final int teal_700 = 2131034768;

    public static final int white = 2131034771;
  }

  public static final class dimen {
    private dimen() {}

    public static final int fab_margin = 2131099794;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_baseline_add_24 = 2131165344;

    public static final int ic_baseline_arrow_back_24 = 2131165345;

    public static final int ic_baseline_cancel_24 = 2131165346;

    public static final int ic_baseline_more_vert_24 = 2131165347;

    public static final int ic_baseline_save_24 = 2131165348;

    public static final int ic_launcher_background = 2131165352;

    public static final int ic_launcher_foreground = 2131165353;
  }

  public static final class id {
    private id() {}

    public static final int action_settings = 2131230787;

    public static final int adView = 2131230791;

    public static final int btnSearch = 2131230828;

    public static final int btnSelectFile = 2131230829;

    public static final int edSearch = 2131230903;

    public static final int editorFragment = 2131230905;

    public static final int homeFragment = 2131230944;

    public static final int hscroll = 2131230947;

    public static final int imgAdd = 2131230955;

    public static final int imgBack = 2131230956;

    public static final int imgMoreOptions = 2131230957;

    public static final int imgSave = 2131230958;

    public static final int imgSearchCancel = 2131230959;

    public static final int mGoto = 2131230984;

    public static final int mOpenFile = 2131230985;

    public static final int mPrint = 2131230986;

    public static final int mSave = 2131230987;

    public static final int mSaveAs = 2131230988;

    public static final int mSearch = 2131230989;

    public static final int nav_graph = 2131231050;

    public static final int nav_host_fragment_content_main = 2131231052;

    public static final int searchLayout = 2131231118;

    public static final int seekBar = 2131231143;

    public static final int text = 2131231201;

    public static final int tvTitle = 2131231233;

    public static final int tvWordCounter = 2131231234;

    public static final int vscroll = 2131231249;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 2131427356;

    public static final int content_main = 2131427360;

    public static final int fragment_editor = 2131427377;

    public static final int fragment_home = 2131427378;

    public static final int seek_bar = 2131427437;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_main = 2131558400;

    public static final int popup_menu = 2131558401;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_foreground = 2131623937;

    public static final int ic_launcher_round = 2131623938;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 2131689472;
  }

  public static final class string {
    private string() {}

    public static final int action_settings = 2131820571;

    public static final int admob_app_open = 2131820572;

    public static final int admob_banner = 2131820573;

    public static final int admob_interstitial = 2131820574;

    public static final int admob_rewarded = 2131820575;

    public static final int appName = 2131820577;

    public static final int app_name = 2131820578;

    public static final int first_fragment_label = 2131820617;

    public static final int hello_blank_fragment = 2131820618;

    public static final int hello_first_fragment = 2131820619;

    public static final int hello_second_fragment = 2131820620;

    public static final int loading = 2131820624;

    public static final int next = 2131820725;

    public static final int ok = 2131820736;

    public static final int previous = 2131820742;

    public static final int second_fragment_label = 2131820754;

    public static final int tooLarge = 2131820758;
  }

  public static final class style {
    private style() {}

    public static final int Theme_IniFileReaderAndEditor = 2131886617;

    public static final int Theme_IniFileReaderAndEditor_AppBarOverlay = 2131886618;

    public static final int Theme_IniFileReaderAndEditor_NoActionBar = 2131886619;

    public static final int Theme_IniFileReaderAndEditor_PopupOverlay = 2131886620;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;
  }
}
