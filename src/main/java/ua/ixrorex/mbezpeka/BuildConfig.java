package ua.ixrorex.mbezpeka;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "ua.ixrorex.mbezpeka";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 1020241;
	public static final String VERSION_NAME = "10.2.0241";
	public static final String API_URL = "https://service.example/api/mobile/v4/";
	public static final String BASE_URL = "https://service.example/";
	public static final String PERSONAL_PAGE = "https://service.example/login";
}
