/*
 * Wraps a Retrofit-generated ApiInterface in a process-wide singleton so screens can call the
 * server through plain Java methods. The constructor builds one OkHttp client with the read and
 * connect timeouts from ApiConstants and the class-wide CookieManager. It adds a Gson converter
 * that writes nulls, and a RestAdapter whose endpoint is IpConfig's server address joined with the
 * app path. Most methods forward their arguments and hand the result to a callback. The few that
 * return ApiDataModel or PageModel run the request on the calling thread. Enums are sent as their
 * toString() value, and ids the interface takes as text go through String.valueOf.
 */
package com.calvatro.gravidasafeuser.main;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.google.gson.GsonBuilder;
import com.calvatro.gravidasafeuser.common.IpConfig;
import com.calvatro.gravidasafeuser.common.enums.AttachPurpose;
import com.calvatro.gravidasafeuser.common.enums.AttachType;
import com.calvatro.gravidasafeuser.common.enums.CategoryType;
import com.calvatro.gravidasafeuser.common.enums.CounSelingType;
import com.calvatro.gravidasafeuser.common.enums.EstimateType;
import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.common.enums.VerifyType;
import com.calvatro.gravidasafeuser.common.model.ArticleInfo;
import com.calvatro.gravidasafeuser.common.model.Banner;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.model.FetalReferenceInfo;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.model.HotTopic;
import com.calvatro.gravidasafeuser.common.model.HotWordInfo;
import com.calvatro.gravidasafeuser.common.model.MyNoticeInfo;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.model.SearchBean;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyGroupInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.calvatro.gravidasafeuser.common.model.WxPayInfo;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiConstants;
import com.calvatro.gravidasafeuser.common.network.ApiDataModel;
import com.calvatro.gravidasafeuser.common.network.ApiInterface;
import com.calvatro.gravidasafeuser.common.network.PageModel;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedFile;

public final class ApiClient implements ApiConstants {
    /**
     * Private monitor that guards creation of the shared instance in getInstance.
     */
    private static final Object lock = new Object();
    /**
     * volatile, so a thread whose unlocked first check in getInstance sees a non-null instance
     * also sees that instance's fully built fields.
     */
    private static volatile ApiClient instance;
    /**
     * One cookie store for the whole process. It is installed as the JVM default handler and given
     * to every OkHttpClient this class builds, so cookies a response sets are sent on later calls,
     * including from clients made by newInstance.
     */
    private static CookieManager cookieManager = new CookieManager();

    static {
        // Runs once at class load, before any client exists. ACCEPT_ALL stores cookies from any
        // host, not only from the server that answered.
        CookieHandler.setDefault(cookieManager);
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }

    private OkClient okClient;
    private GsonConverter gsonConverter;
    private ApiInterface api;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient();
        client.setCookieHandler(cookieManager);
        client.setReadTimeout(HTTP_READ_TIMEOUT, TIME_UNIT);
        client.setConnectTimeout(HTTP_CONNECT_TIMEOUT, TIME_UNIT);
        okClient = new OkClient(client);
        GsonBuilder builder = new GsonBuilder();
        // serializeNulls makes Gson write null fields as explicit JSON nulls instead of leaving
        // them out, for every object this converter serializes.
        builder.serializeNulls();
        gsonConverter = new GsonConverter(builder.create());
        RestAdapter.Builder restBuilder = new RestAdapter.Builder();
        // The endpoint string is fixed here. A later change in IpConfig only reaches clients built
        // afterwards, for example through newInstance.
        restBuilder.setEndpoint(IpConfig.getServerAddress() + IpConfig.getAppPath());
        restBuilder.setClient(okClient);
        restBuilder.setConverter(gsonConverter);
        // NONE keeps request and response lines and bodies out of the log.
        restBuilder.setLogLevel(RestAdapter.LogLevel.NONE);
        // create returns a proxy that turns each interface method call into an HTTP request
        // through okClient and gsonConverter.
        api = restBuilder.build().create(ApiInterface.class);
    }

    /**
     * Double-checked locking. The first check keeps the common path free of the lock, and the
     * second check under the lock stops two racing threads from both building a client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = newInstance();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh client on every call. getInstance calls it at most once per successful race.
     * Direct callers get their own adapter and OkHttpClient but share the static cookie store.
     */
    public static ApiClient newInstance() {
        return new ApiClient();
    }

    void login(String userPhone, String userPwd, String clientId, String clientType, ApiDataCallback<GravidaInfo> callback) {
        api.login(userPhone, userPwd, clientId, clientType, callback);
    }

    public void payAlipay(long userId, long orderId, ApiDataCallback<String> callback) {
        api.payAlipay(userId, orderId, callback);
    }

    public void payWxpay(long userId, long orderId, ApiDataCallback<WxPayInfo> callback) {
        api.payWxpay(userId, orderId, callback);
    }

    public void deleteCollect(long userId, long collectId, ApiCallback callback) {
        api.deleteCollect(userId, collectId, callback);
    }

    public void addCollect(long userId, long targetId, String targetType, ApiDataCallback<CollectInfo> callback) {
        api.addCollect(userId, targetId, targetType, callback);
    }

    /**
     * Always filters by the PIC_TEX counseling type, and slaId is sent as a string.
     * getCounselingHistory hits the same call with both values null.
     */
    public void getCounselingList(long userId, long slaId, ApiListCallback<CounselingInfo> callback) {
        api.counselingList(userId, String.valueOf(slaId), CounSelingType.PIC_TEX.toString(), callback);
    }

    public void checkCollect(long userId, long targetId, String targetType, ApiDataCallback<CollectInfo> callback) {
        api.checkCollect(userId, targetId, targetType, callback);
    }

    public void getCollectList(long userId, int type, int page, int pagesize, ApiResponseCallback<PageModel<CollectInfo>> callback) {
        api.getCollectList(userId, type, page, pagesize, callback);

    }

    public void getCounselingHistory(long userId, ApiListCallback<CounselingInfo> callback) {
        api.counselingList(userId, null, null, callback);
    }

    public void addNote(long userId, String noteTitle, String noteContent, String categoryCode, String imgUrls, ApiCallback callback) {
        api.addNote(userId, noteTitle, noteContent, categoryCode, imgUrls, callback);
    }

    public void followDoctor(long userId, long doctorId, ApiCallback callback) {
        api.followDoctor(userId, doctorId, callback);
    }

    public void getNoticeList(long userId, int page, int pagesize, ApiResponseCallback<PageModel<MyNoticeInfo>> callback) {
        api.getNotice(userId, page, pagesize, callback);
    }

    public void getOrderList(long userId, ApiListCallback<OrderInfo> callback) {
        api.orderList(userId, callback);
    }

    public void getSurveyAnswerList(long userId, ApiListCallback<SurveyGroupInfo> callback) {
        api.surveyAnswerList(userId, callback);
    }

    public void searchKeywords(int page, int pageSize, ApiResponseCallback<PageModel<HotWordInfo>> callback) {
        api.searchKeywordList(page, pageSize, callback);
    }

    /**
     * Synchronous: returns the parsed body on the calling thread instead of using a callback.
     * getGuideList, getToolsList, getCategory and getHotTopicList work the same way.
     */
    public ApiDataModel<List<SurveyInfo>> getSurveyList(long userId) {
        return api.surveyList(userId);
    }

    public ApiDataModel<List<SurveyGroupInfo>> getToolsList(long userId, String groupId) {
        return api.toolsList(userId, groupId);
    }

    public ApiDataModel<List<SurveyGroupInfo>> getGuideList(long userId) {
        return api.guideList(userId);
    }

    /**
     * A null categoryType is sent as null rather than dereferenced. getCategoryInfo below calls
     * toString() directly, so there the type must be non-null.
     */
    public ApiDataModel<CategoryInfo> getCategory(CategoryType categoryType, String gravidaId) {
        return api.category(categoryType == null ? null : categoryType.toString(), gravidaId);
    }

    public PageModel<HotTopic> getHotTopicList(long userId, int page, int pageSize) {
        return api.hotTopicList(userId, page, pageSize);
    }

    void submitDatum(long userId, String dueDate, String stage, ApiCallback callback) {
        api.datum(userId, dueDate, stage, callback);
    }

    public void submitFeedback(long userId, String userName, String title, String content, ApiCallback callback) {
        api.feedback(userId, userName, title, content, callback);
    }

    public void editInfo(long userId, String name, String birthday, String headImg, String address, ApiCallback callback) {
        api.edit(userId, name, birthday, headImg, address, callback);
    }

    /**
     * done maps to status 1 and anything else to 2. For example, closeCounseling(7, false, cb)
     * sends counseling 7 with status 2.
     */
    public void closeCounseling(long counselingId, boolean done, ApiCallback callback) {
        api.closeCounseling(counselingId, done ? 1 : 2, callback);
    }

    /**
     * estimateType must be non-null because its toString() is called before the request is built.
     */
    public void appraiseOrder(long gravidaId, long orderId, EstimateType estimateType, String content, ApiCallback callback) {
        api.orderAppraise(gravidaId, orderId, estimateType.toString(), content, callback);
    }

    public void complain(long targetId, long userId, String title, String content, ApiCallback callback) {
        api.complain(targetId, userId, title, content, callback);
    }

    public void getCategoryInfo(CategoryType categoryType, String gravidaId, ApiDataCallback<CategoryInfo> callback) {
        api.category(categoryType.toString(), gravidaId, callback);
    }

    /**
     * The three extra register arguments are always sent as null; only phone, password and SMS
     * code come from the caller.
     */
    void register(String userPhone, String userPwd, String smsCode, ApiDataCallback<GravidaInfo> callback) {
        api.register(userPhone, userPwd, smsCode, null, null, null, callback);
    }

    /**
     * orderType must be non-null, since it is stringified here.
     */
    public void submitOrder(long gravidaId, long relId, OrderType orderType, ApiDataCallback<OrderInfo> callback) {
        api.orderSubmit(gravidaId, relId, orderType.toString(), callback);
    }

    void resetPassword(String phone, String password, String smsCode, ApiCallback callback) {
        api.resetPassword(phone, password, smsCode, callback);
    }

    /**
     * counselingId travels as a string in the third argument. startCall sends null there instead.
     */
    public void startCallWithSender(long counselingId, long gravidaId, long slaId, ApiCallback callback) {
        api.call(gravidaId, slaId, String.valueOf(counselingId), callback);
    }

    /**
     * userId fills the same first slot that startCallWithSender fills with gravidaId.
     */
    public void startCall(long userId, long slaId, ApiCallback callback) {
        api.call(userId, slaId, null, callback);
    }

    /**
     * The interface takes gravidaId, doctorId, slaId in that order, which differs from this
     * method's parameter order. The counseling id is null here and the stringified counselingId
     * in replyChat.
     */
    public void replyChatWithoutId(long gravidaId, long slaId, long doctorId, MediaType mediaType, String content, ApiCallback callback) {
        api.chatReply(gravidaId, doctorId, slaId, mediaType.toString(), content, null, callback);
    }

    /**
     * Arguments are reordered to the interface's gravidaId, doctorId, slaId order. mediaType must
     * be non-null.
     */
    public void replyChat(long counselingId, long slaId, long gravidaId, long doctorId, MediaType mediaType, String content, ApiCallback callback) {
        api.chatReply(gravidaId, doctorId, slaId, mediaType.toString(), content, String.valueOf(counselingId), callback);
    }

    /**
     * The third chatList argument is always null here. The date bounds are passed through as
     * given, and null is allowed.
     */
    public void getChatList(long counselingId, long gravidaId, String startDate, String endDate, ApiListCallback<ChatInfo> callback) {
        api.chatList(counselingId, gravidaId, null, startDate, endDate, callback);

    }

    /**
     * verifyType must be non-null; its toString() value is the SMS purpose sent to the server.
     */
    public void sendSms(String phone, VerifyType verifyType, ApiCallback callback) {
        api.sendSms(phone, verifyType.toString(), callback);
    }

    public void getFetalReference(String updateDate, ApiListCallback<FetalReferenceInfo> callback) {
        api.getFetalReference(updateDate, callback);
    }

    public void search(String keyword, int page, int pageSize, ApiResponseCallback<PageModel<SearchBean>> callback) {
        api.search(keyword, page, pageSize, callback);
    }

    /**
     * Callback form of getToolsList: same request, but the result arrives through the callback
     * instead of being returned.
     */
    public void getTools(long gravidaId, String groupId, ApiListCallback<SurveyGroupInfo> callback) {
        api.toolsList(gravidaId, groupId, callback);
    }

    public void getDoctorList(long gravidaId, String hospitalId, String gradeCode, int page, int pagesize, ApiResponseCallback<PageModel<DoctorInfo>> callback) {
        api.doctorList(gravidaId, hospitalId, gradeCode, page, pagesize, callback);
    }

    public void getNoteList(long userId, String typeCode, int flag, int page, int pagesize, ApiResponseCallback<PageModel<NoteInfo>> callback) {
        api.noteList(userId, typeCode, flag, page, pagesize, callback);
    }

    public void getStoreServiceList(long gravidaId, String categoryCode, SortType sortType, ApiListCallback<StoreServiceInfo> callback) {
        // A null sortType is sent as null; otherwise its toString() value is sent. getSlaList
        // handles sortType the same way.
        api.storeServiceList(gravidaId, categoryCode, sortType == null ? null : sortType.toString(), callback);
    }

    public void checkSurveyAnswer(long userId, String surveyId, ApiDataCallback<String> callback) {
        api.surveyAnswerCheck(userId, surveyId, callback);
    }

    public void getSlaList(long userId, String grade, String hospitalId, SortType sortType, String doctorId, ApiListCallback<SlaInfo> callback) {
        api.slaList(userId, grade, hospitalId, sortType == null ? null : sortType.toString(), doctorId, callback);
    }

    public void uploadFile(long userId, AttachPurpose purpose, AttachType type, String file, ApiDataCallback<String> callback) {
        // Wraps the local path in a TypedFile whose MIME type is type.toString(). The file is only
        // opened when the request body is written, not at this call. purpose and type must be
        // non-null.
        api.uploadFile(userId, purpose.toString(), new TypedFile(type.toString(), new File(file)), callback);
    }

    public void getMySlaList(long userId, ApiListCallback<SlaInfo> callback) {
        api.mySlaList(userId, callback);
    }

    public void getArticleList(long gravidaId, String categoryCode, int page, int pagesize, ApiResponseCallback<PageModel<ArticleInfo>> callback) {
        api.articleList(gravidaId, categoryCode, page, pagesize, callback);
    }

    public void addArticleComment(long gravidaId, String content, long articleId, ApiCallback callback) {
        api.addArticleComment(gravidaId, content, articleId, callback);
    }

    public void addNoteReply(long gravidaId, String content, long noteId, String pId, ApiCallback callback) {
        api.addNoteReply(gravidaId, content, noteId, pId, callback);
    }

    public void getBannerList(long gravidaId, String typeCode, ApiResponseCallback<PageModel<Banner>> callback) {
        // The two trailing bannerList arguments are always null; only gravidaId and typeCode vary.
        api.bannerList(gravidaId, typeCode, null, null, callback);
    }
}
