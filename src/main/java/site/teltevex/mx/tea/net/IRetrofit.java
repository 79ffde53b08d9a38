/*
 * Declares the teacher app's HTTP API as a Retrofit interface, where each method maps to one POST
 * endpoint. Relative paths resolve against the base URL set in RetrofitQuery.getIRetrofit, which
 * also supplies the Gson converter and the token and logging interceptors. Most methods take a
 * caller-built RequestBody, which skips the Gson converter and is sent exactly as given. A
 * returned Call does no network work until execute or enqueue is called on it. Responses come
 * wrapped in BaseResp, BaseListResp or a paged PageResp inside BaseResp, with the payload type
 * chosen per endpoint.
 */
package site.teltevex.mx.tea.net;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import site.teltevex.mx.tea.model.ClassInfo;
import site.teltevex.mx.tea.model.ClockRecord;
import site.teltevex.mx.tea.model.ClockRule;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.ImUserInfo;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BannerResp;
import site.teltevex.mx.tea.model.net.BaseListResp;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.ChapterDetailResp;
import site.teltevex.mx.tea.model.net.ClassCreateParamResp;
import site.teltevex.mx.tea.model.net.ClassFileResp;
import site.teltevex.mx.tea.model.net.CommentResp;
import site.teltevex.mx.tea.model.net.ContactRespModel;
import site.teltevex.mx.tea.model.net.DayoffItemResp;
import site.teltevex.mx.tea.model.net.ImUserInfoRespModel;
import site.teltevex.mx.tea.model.net.LessonDataResp;
import site.teltevex.mx.tea.model.net.LessonMenuResp;
import site.teltevex.mx.tea.model.net.LoginRespModel;
import site.teltevex.mx.tea.model.net.MsgLevelResp;
import site.teltevex.mx.tea.model.net.MsgResp;
import site.teltevex.mx.tea.model.net.MsgTargetResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.model.net.RepairItemResp;
import site.teltevex.mx.tea.model.net.SchoolLiveResp;

/**
 * Retrofit builds the implementation at runtime from these annotations, so each method's path,
 * annotations and parameter types are its whole contract. The paths have no leading slash, so they
 * keep any path segment of the base URL; adding a slash would resolve them from the host root
 * instead.
 */
public interface IRetrofit {
    /**
     * When no token is stored yet, TokenInterceptor sends register and login without the
     * X-Access-Token header; both return the same LoginRespModel payload.
     */
    @POST("app/teacher/user/register")
    Call<BaseResp<LoginRespModel>> user_regsiter(@Body RequestBody reqBody);

    @POST("app/teacher/user/login")
    Call<BaseResp<LoginRespModel>> user_login(@Body RequestBody reqBody);

    @POST("app/teacher/user/joinSchool")
    Call<BaseResp<Object>> user_joinSchool(@Body RequestBody reqBody);

    @POST("app/teacher/user/join")
    Call<BaseResp<Object>> user_joinClass(@Body RequestBody reqBody);

    /**
     * Although it takes no parameters, it is still sent as a POST, with an empty body. The same
     * holds for every other parameterless method here.
     */
    @POST("app/teacher/user/getDeptClass")
    Call<BaseListResp<ClassInfo>> class_getClassList();

    @POST("app/teacher/user/sms")
    Call<BaseResp<Object>> user_getVerifyNum(@Body RequestBody reqBody);

    @POST("app/teacher/user/forget")
    Call<BaseResp<Object>> user_forgetPwd(@Body RequestBody reqBody);

    @POST("app/teacher/user/setPwd")
    Call<BaseResp<Object>> user_setPwd(@Body RequestBody reqBody);

    /**
     * The result is read as an Integer inside BaseResp; what its values mean is not defined in
     * this interface.
     */
    @POST("app/teacher/user/checkPwd")
    Call<BaseResp<Integer>> user_checkPwd();

    @POST("app/teacher/user/modifyAccountType")
    Call<BaseResp<Object>> user_changeRole(@Body RequestBody reqBody);

    @POST("app/teacher/user/modifyPhone")
    Call<BaseResp<Object>> user_changePhone(@Body RequestBody reqBody);

    @POST("app/teacher/user/modifyHeadImg")
    Call<BaseResp<Object>> user_changePortrait(@Body RequestBody reqBody);

    @POST("app/teacher/user/modifyNickName")
    Call<BaseResp<Object>> user_changeName(@Body RequestBody reqBody);

    @POST("app/teacher/user/modifyPwd")
    Call<BaseResp<Object>> user_changePwd(@Body RequestBody reqBody);

    @POST("app/teacher/user/info")
    Call<BaseResp<UserInfo>> user_info();

    @POST("app/teacher/user/logout")
    Call<BaseResp<Object>> user_logout();

    /**
     * Declared with the raw BaseResp type, so no payload type is given for Gson to map the
     * response into. user_clock and user_equipmentRepair are declared the same way.
     */
    @POST("app/teacher/leave/apply")
    Call<BaseResp> user_dayOff(@Body RequestBody requestBody);

    /**
     * Like the other PageResp endpoints, this returns one page object inside BaseResp. Endpoints
     * typed BaseListResp, such as class_getClassList and course_getCategoryList, use a separate
     * list wrapper instead.
     */
    @POST("app/teacher/leave/list")
    Call<BaseResp<PageResp<DayoffItemResp>>> user_dayOffRecord(@Body RequestBody requestBody);

    @POST("app/teacher/leave/info")
    Call<BaseResp<DayoffItemResp>> leave_getDetail(@Body RequestBody requestBody);

    @POST("app/teacher/leave/approve")
    Call<BaseResp<Object>> leave_approve(@Body RequestBody requestBody);

    @POST("app/teacher/sign/rule")
    Call<BaseResp<ClockRule>> user_clockRule();

    @POST("app/teacher/sign/add")
    Call<BaseResp> user_clock(@Body RequestBody requestBody);

    /**
     * Returns a single ClockRecord object rather than a page or a list.
     */
    @POST("app/teacher/sign/list")
    Call<BaseResp<ClockRecord>> user_clockRecord(@Body RequestBody requestBody);

    @POST("app/teacher/repair/add")
    Call<BaseResp> user_equipmentRepair(@Body RequestBody requestBody);

    @POST("app/teacher/repair/list")
    Call<BaseResp<PageResp<RepairItemResp>>> user_equipmentRepairRecord(@Body RequestBody requestBody);

    @POST("app/teacher/class/classinfo")
    Call<BaseResp<ClassCreateParamResp>> class_getCreateParam();

    @POST("app/teacher/announcement/list")
    Call<BaseResp<PageResp<MsgResp>>> msg_getMsgList(@Body RequestBody requestBody);

    /**
     * Returns a plain List inside BaseResp, unlike the PageResp and BaseListResp wrappers used
     * elsewhere; msg_getTargetList does the same.
     */
    @POST("app/teacher/announcement/levellist")
    Call<BaseResp<List<MsgLevelResp>>> msg_getLevelList();

    @POST("app/teacher/announcement/send")
    Call<BaseResp<Object>> msg_publish(@Body RequestBody requestBody);

    @POST("app/teacher/announcement/read")
    Call<BaseResp<Object>> msg_setRead(@Body RequestBody requestBody);

    @POST("app/teacher/announcement/sign")
    Call<BaseResp<Object>> msg_addSign(@Body RequestBody requestBody);

    @POST("app/teacher/course/categoryList")
    Call<BaseListResp<LessonMenuResp>> course_getCategoryList();

    @POST("app/teacher/course/list")
    Call<BaseResp<PageResp<LessonDataResp>>> course_getCourseList(@Body RequestBody requestBody);

    @POST("app/teacher/video/mycollect")
    Call<BaseResp<PageResp<LessonDataResp>>> course_getCollectList(@Body RequestBody requestBody);

    @POST("app/teacher/class/list")
    Call<BaseResp<PageResp<ClassFileResp>>> class_getFileList(@Body RequestBody requestBody);

    @POST("app/teacher/backpack/backpacklist")
    Call<BaseResp<PageResp<ClassFileResp>>> bag_getFileList(@Body RequestBody requestBody);

    @POST("app/teacher/class/createclass")
    Call<BaseResp<Object>> class_createClass(@Body RequestBody requestBody);

    @POST("app/teacher/backpack/backpack")
    Call<BaseResp<Object>> bag_createFile(@Body RequestBody requestBody);

    @POST("app/teacher/class/createfile")
    Call<BaseResp<Object>> class_createFile(@Body RequestBody requestBody);

    @POST("app/teacher/backpack/savetobackpack")
    Call<BaseResp<Object>> bag_saveFile(@Body RequestBody requestBody);

    /**
     * Sends a multipart body with a single part, which the caller builds complete with its form
     * name. The type value goes into the URL as a query parameter rather than into the form: for
     * example, type 1 yields file/upload?type=1.
     */
    @POST("app/teacher/file/upload")
    @Multipart
    Call<BaseResp<FileInfo>> file_upload(@Query("type") int type, @Part MultipartBody.Part multipartBody);

    /**
     * Each map entry becomes one part named by its key, so the caller's keys decide the part
     * names. The type value is again sent as a query parameter, and the result comes back as a
     * BaseListResp of FileInfo.
     */
    @POST("app/teacher/file/saveMulti")
    @Multipart
    Call<BaseListResp<FileInfo>> file_multiUpload(@Query("type") int type, @PartMap Map<String, RequestBody> map);

    @POST("app/teacher/video/comment")
    Call<BaseResp<Object>> book_addComment(@Body RequestBody requestBody);

    @POST("app/teacher/video/like")
    Call<BaseResp<Object>> book_updateLike(@Body RequestBody requestBody);

    @POST("app/teacher/video/collect")
    Call<BaseResp<Object>> book_updateCollect(@Body RequestBody requestBody);

    @POST("app/teacher/video/commentlist")
    Call<BaseResp<PageResp<CommentResp>>> book_getCommentList(@Body RequestBody requestBody);

    @POST("app/teacher/video/chapterInfo")
    Call<BaseResp<ChapterDetailResp>> book_getDetail(@Body RequestBody requestBody);

    @POST("app/teacher/announcement/remind")
    Call<BaseResp<Object>> msg_sendUnreadNotification(@Body RequestBody requestBody);

    @POST("app/teacher/announcement/noreaduser")
    Call<BaseResp<PageResp<ImUserInfo>>> msg_getUnreadList(@Body RequestBody requestBody);

    @POST("app/teacher/announcement/myList")
    Call<BaseResp<PageResp<MsgResp>>> msg_getPubMsgList(@Body RequestBody requestBody);

    @POST("app/teacher/announcement/departlist")
    Call<BaseResp<List<MsgTargetResp>>> msg_getTargetList(@Body RequestBody requestBody);

    @POST("app/teacher/class/createSchedule")
    Call<BaseResp<Object>> class_uploadSchedule(@Body RequestBody requestBody);

    /**
     * Returns the schedule as a String payload, leaving any parsing of it to the caller.
     */
    @POST("app/teacher/class/getSchedule")
    Call<BaseResp<String>> class_getSchedule(@Body RequestBody requestBody);


    @POST("app/teacher/schoollive/info") // 直播列表
    Call<BaseResp<PageResp<SchoolLiveResp>>> school_liveList(@Body RequestBody requestBody);

    @POST("app/teacher/banner/list")
    Call<BaseListResp<BannerResp>> home_getBannerList();

    /**
     * Unlike most list endpoints here, this one takes a request body and still returns a
     * BaseListResp rather than a page.
     */
    @POST("app/teacher/user/addressBook")
    Call<BaseListResp<ContactRespModel>> class_getContactList(@Body RequestBody requestBody);

    @POST("app/teacher/im/getToken")
    Call<BaseResp<String>> im_getToken();

    @POST("app/teacher/im/info")
    Call<BaseResp<ImUserInfoRespModel>> im_getUserInfo(@Body RequestBody requestBody);
}
