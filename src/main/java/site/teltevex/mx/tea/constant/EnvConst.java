package site.teltevex.mx.tea.constant;

/**
 * 环境
 */

public class EnvConst {
    /**
     * BASE_URL ends with a slash and BASE_FILE_URL does not, so paths joined to each need
     * different leading slashes. The system properties mx.base_url and mx.base_file_url, when set
     * before this class is first loaded, replace them.
     */
    public static final String BASE_URL = System.getProperty("mx.base_url", "https://api.campus.example/school/");
    public static final String BASE_FILE_URL = System.getProperty("mx.base_file_url", "https://file.campus.example");
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String DD_APP_ID = "YOUR_DD_APP_ID";
    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";
    public static final String RONG_CLOUD_APP_KEY = "YOUR_RONG_CLOUD_APP_KEY";
    public static final String BAIJIA_CLOUD_APP_KEY = "YOUR_BAIJIA_CLOUD_APP_KEY";
    public static final String QUESTION_URL = "https://web.campus.example/questionnaire/#/questionnaire/";
}
