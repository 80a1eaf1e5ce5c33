package ini.file.viewer.reader.editor;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ini.file.viewer.reader.editor";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.2";

  public static final int VERSION_CODE = 2;
}
