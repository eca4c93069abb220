package pl.pridaro.esystaxi.client;

public final class BuildConfig {
  public static final String APPLICATION_ID = "pl.pridaro.esystaxi.client.hallotaxitorun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "htt";
  public static final int VERSION_CODE = 8090;
  public static final String VERSION_NAME = "18.27.00";
  public static final boolean DEBUG = false;
  public static final String URL = "https://zamow.orders.example/htt/";
}
