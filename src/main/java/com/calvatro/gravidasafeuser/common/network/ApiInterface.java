/*
 * Declares the app's server calls as a Retrofit 1 interface, where each method maps to one POST
 * path and Retrofit builds the request from the annotated parameters. Every method except
 * uploadFile sends its parameters as a form-encoded body, and uploadFile sends a multipart body.
 * Methods that end with a callback return void and hand the parsed reply to that callback.
 * category, guideList, hotTopicList, surveyList and toolsList also have forms that return the
 * reply directly and block the calling thread. Paged lists reply with PageModel, which carries the
 * rows of one page plus currentPage and hasNextPage for asking for the next one.
 */
package com.calvatro.gravidasafeuser.common.network;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.calvatro.gravidasafeuser.common.model.ArticleInfo;
import com.calvatro.gravidasafeuser.common.model.Banner;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.model.FetalReferenceInfo;
import com.calvatro.gravidasafeuser.common.model.GoodsInfo;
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

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

/**
 * Retrofit creates the implementation at runtime from these annotations, and each path here is
 * appended to the base URL that Retrofit was built with.
 */
public interface ApiInterface {

    /**
     * Every field here is a primitive long or a String, and a long can never be null, so userId
     * and pId are always sent; pId is a number here but a String in addNoteReply.
     */
    @FormUrlEncoded
    @POST("/addArticleComment")
    void addArticleComment(@Field("userId") long userId,
                           @Field("content") String content,
                           @Field("pId") long pId,
                           ApiCallback call);

    /**
     * The reply's data is parsed into CollectInfo, and checkCollect sends exactly the same
     * gravidaId, targetId and type fields.
     */
    @FormUrlEncoded
    @POST("/collect/add")
    void addCollect(@Field("gravidaId") long gravidaId,
                    @Field("targetId") long targetId,
                    @Field("type") String type,
                    ApiDataCallback<CollectInfo> call);
    
    /**
     * imgUrls is a single String, so the caller must join several image addresses into one value
     * in whatever form the server reads; the reply carries no data object.
     */
    @FormUrlEncoded
    @POST("/note/add")
    void addNote(@Field("gravidaId") long gravidaId,
                 @Field("title") String title,
                 @Field("content") String content,
                 @Field("categoryCode") String categoryCode,
                 @Field("imgUrls") String imgUrls,
                 ApiCallback call);

    /**
     * pId is text here, unlike the long pId of addArticleComment, so the caller decides what value
     * or format to pass for it.
     */
    @FormUrlEncoded
    @POST("/note/reply/add")
    void addNoteReply(@Field("gravidaId") long gravidaId,
                      @Field("content") String content,
                      @Field("noteId") long noteId,
                      @Field("pId") String pId,
                      ApiCallback call);

    /**
     * Sends only userId; no consulting id or content goes with it.
     */
    @FormUrlEncoded
    @POST("/consulting/answer")
    void answerConsulting(@Field("userId") long userId,
                          ApiCallback call);

    /**
     * page and rows are ints; the PageModel reply holds the rows of the requested page and
     * hasNextPage tells whether another page exists.
     */
    @FormUrlEncoded
    @POST("/articleList")
    void articleList(@Field("gravidaId") long gravidaId,
                     @Field("categoryCode") String categoryCode,
                     @Field("page") int page,
                     @Field("rows") int rows,
                     ApiResponseCallback<PageModel<ArticleInfo>> call);

    /**
     * page and rows are sent as Strings here, unlike the int paging of the other list calls, so
     * the caller must supply them as text.
     */
    @FormUrlEncoded
    @POST("/banner/list")
    void bannerList(@Field("gravidaId") long gravidaId,
                    @Field("typeCode") String typeCode,
                    @Field("page") String page,
                    @Field("rows") String rows,
                    ApiResponseCallback<PageModel<Banner>> call);

    /**
     * counselingId is a String here, while closeCounseling and chatList send it as a long.
     */
    @FormUrlEncoded
    @POST("/call")
    void call(@Field("gravidaId") long gravidaId,
              @Field("slaId") long slaId,
              @Field("counselingId") String counselingId,
              ApiCallback call);

    /**
     * This blocking overload returns the parsed body on the calling thread, so on Android it must
     * run off the main thread; gravidaId is a String here rather than a long.
     */
    @FormUrlEncoded
    @POST("/category")
    ApiDataModel<CategoryInfo> category(@Field("type") String type,
                                        @Field("gravidaId") String gravidaId);

    /**
     * Asynchronous twin of the blocking category call, with the same path and fields; the result
     * comes back through the callback.
     */
    @FormUrlEncoded
    @POST("/category")
    void category(@Field("type") String type,
                  @Field("gravidaId") String gravidaId,
                  ApiDataCallback<CategoryInfo> call);

    /**
     * startDate and endDate are plain Strings, so their date format is whatever the caller and
     * server agree on; the reply is parsed as a list of ChatInfo.
     */
    @FormUrlEncoded
    @POST("/counseling/detail/list")
    void chatList(@Field("counselingId") long counselingId,
                  @Field("gravidaId") long gravidaId,
                  @Field("doctorId") String doctorId,
                  @Field("startDate") String startDate,
                  @Field("endDate") String endDate,
                  ApiListCallback<ChatInfo> call);

    /**
     * The three ids are numbers and so are always sent, while mediaType, content and counselingId
     * go as text.
     */
    @FormUrlEncoded
    @POST("/counseling/chat")
    void chatReply(@Field("gravidaId") long gravidaId,
                   @Field("doctorId") long doctorId,
                   @Field("slaId") long slaId,
                   @Field("mediaType") String mediaType,
                   @Field("content") String content,
                   @Field("counselingId") String counselingId,
                   ApiCallback call);

    /**
     * Uses the same field triple as addCollect and parses the reply into CollectInfo.
     */
    @FormUrlEncoded
    @POST("/collect/check")
    void checkCollect(@Field("gravidaId") long gravidaId,
                      @Field("targetId") long targetId,
                      @Field("type") String type,
                      ApiDataCallback<CollectInfo> call);
    
    /**
     * decision is an int whose meaning the server defines; the reply carries no data.
     */
    @FormUrlEncoded
    @POST("/close/counseling")
    void closeCounseling(@Field("counselingId") long counselingId,
                         @Field("decision") int decision,
                         ApiCallback call);

    /**
     * The sender is identified by userId here, not by the gravidaId that most other calls use.
     */
    @FormUrlEncoded
    @POST("/complain")
    void complain(@Field("orderId") long orderId,
                  @Field("userId") long userId,
                  @Field("title") String title,
                  @Field("content") String content,
                  ApiCallback call);

    /**
     * slaId and type are optional-style String filters beside the required numeric gravidaId; the
     * reply is parsed as a list of CounselingInfo.
     */
    @FormUrlEncoded
    @POST("/counseling/list")
    void counselingList(@Field("gravidaId") long gravidaId,
                        @Field("slaId") String slaId,
                        @Field("type") String type,
                        ApiListCallback<CounselingInfo> call);
    
    /**
     * dueDate and stage are both sent as text.
     */
    @FormUrlEncoded
    @POST("/datum")
    void datum(@Field("gravidaId") long gravidaId,
               @Field("dueDate") String dueDate,
               @Field("stage") String stage,
               ApiCallback call);

    /**
     * Takes the collect record's own collectId, not the targetId and type that addCollect and
     * checkCollect use.
     */
    @FormUrlEncoded
    @POST("/collect/delete")
    void deleteCollect(@Field("gravidaId") long gravidaId,
                       @Field("collectId") long collectId,
                       ApiCallback call);

    /**
     * hospitalId and gradeCode are String filters, page and rows are ints, and the reply is paged.
     */
    @FormUrlEncoded
    @POST("/doctor/list")
    void doctorList(@Field("gravidaId") long gravidaId,
                    @Field("hospitalId") String hospitalId,
                    @Field("gradeCode") String gradeCode,
                    @Field("page") int page,
                    @Field("rows") int rows,
                    ApiResponseCallback<PageModel<DoctorInfo>> call);

    /**
     * All profile values are Strings; gravidaId selects the record to change.
     */
    @FormUrlEncoded
    @POST("/edit")
    void edit(@Field("gravidaId") long gravidaId,
              @Field("name") String name,
              @Field("birthday") String birthday,
              @Field("headImg") String headImg,
              @Field("address") String address,
              ApiCallback call);

    /**
     * Identifies the sender by both userId and userName.
     */
    @FormUrlEncoded
    @POST("/feedback")
    void feedback(@Field("userId") long userId,
                  @Field("userName") String userName,
                  @Field("title") String title,
                  @Field("content") String content,
                  ApiCallback call);

    /**
     * Sends only the two ids; the reply has no data.
     */
    @FormUrlEncoded
    @POST("/follow/doctor")
    void followDoctor(@Field("gravidaId") long gravidaId,
                      @Field("doctorId") long doctorId,
                      ApiCallback call);

    /**
     * type is an int here, while addCollect and checkCollect send their type as a String.
     */
    @FormUrlEncoded
    @POST("/collect/get")
    void getCollectList(@Field("gravidaId") long gravidaId,
                        @Field("type") int type,
                        @Field("page") int page,
                        @Field("rows") int rows,
                        ApiResponseCallback<PageModel<CollectInfo>> call);

    /**
     * Takes only updateDate and no user id, so the reply is the same for every user given the same
     * date string.
     */
    @FormUrlEncoded
    @POST("/fetal/reference/get")
    void getFetalReference(@Field("updateDate") String updateDate, ApiListCallback<FetalReferenceInfo> call);

    /**
     * Paged like articleList, with MyNoticeInfo rows.
     */
    @FormUrlEncoded
    @POST("/notice/get")
    void getNotice(@Field("gravidaId") long gravidaId,
                   @Field("page") int page,
                   @Field("rows") int rows,
                   ApiResponseCallback<PageModel<MyNoticeInfo>> call);
    
    /**
     * The reply is an unpaged list of GoodsInfo.
     */
    @FormUrlEncoded
    @POST("/goods/list")
    void goodsList(@Field("gravidaId") long gravidaId,
                   ApiListCallback<GoodsInfo> call);

    /**
     * Only a blocking form exists, so it must run off the Android main thread; it shares its reply
     * type with the blocking toolsList.
     */
    @FormUrlEncoded
    @POST("/guide/list")
    ApiDataModel<List<SurveyGroupInfo>> guideList(@Field("gravidaId") long gravidaId);

    /**
     * Blocking overload that returns the PageModel itself instead of passing it to a callback.
     */
    @FormUrlEncoded
    @POST("/hottopic/list")
    PageModel<HotTopic> hotTopicList(@Field("gravidaId") long gravidaId,
                                     @Field("page") int page,
                                     @Field("rows") int rows);

    /**
     * Asynchronous form of hotTopicList, with the same path and paging fields.
     */
    @FormUrlEncoded
    @POST("/hottopic/list")
    void hotTopicList(@Field("gravidaId") long gravidaId,
                      @Field("page") int page,
                      @Field("rows") int rows,
                      ApiResponseCallback<PageModel<HotTopic>> call);

    /**
     * clientId and clientType go along with the phone number and password, and the reply is parsed
     * into the same GravidaInfo type that register returns.
     */
    @FormUrlEncoded
    @POST("/auth")
    void login(@Field("phoneNo") String phoneNo,
               @Field("password") String password,
               @Field("clientId") String clientId,
               @Field("clientType") String clientType,
               ApiDataCallback<GravidaInfo> call);
    
    /**
     * Sends only gravidaId, while slaList also takes grade, hospital, ordering and doctor filters.
     */
    @FormUrlEncoded
    @POST("/sla/my/list")
    void mySlaList(@Field("gravidaId") long gravidaId,
                   ApiListCallback<SlaInfo> call);

    /**
     * flag is an int whose meaning the server defines; paging works as in articleList.
     */
    @FormUrlEncoded
    @POST("/note/list")
    void noteList(@Field("gravidaId") long gravidaId,
                  @Field("typeCode") String typeCode,
                  @Field("flag") int flag,
                  @Field("page") int page,
                  @Field("rows") int rows,
                  ApiResponseCallback<PageModel<NoteInfo>> call);

    /**
     * estimate is sent as text next to the free-form content.
     */
    @FormUrlEncoded
    @POST("/order/appraise")
    void orderAppraise(@Field("gravidaId") long gravidaId,
                       @Field("orderId") long orderId,
                       @Field("estimate") String estimate,
                       @Field("content") String content,
                       ApiCallback call);

    /**
     * The reply is an unpaged list of OrderInfo.
     */
    @FormUrlEncoded
    @POST("/order/list")
    void orderList(@Field("gravidaId") long gravidaId,
                   ApiListCallback<OrderInfo> call);

    /**
     * relId names the item being ordered and type says what kind it is; the created order comes
     * back as OrderInfo.
     */
    @FormUrlEncoded
    @POST("/order/submit")
    void orderSubmit(@Field("gravidaId") long gravidaId,
                     @Field("relId") long relId,
                     @Field("type") String type,
                     ApiDataCallback<OrderInfo> call);

    /**
     * The reply's data is a single String, unlike payWxpay, whose reply is parsed into WxPayInfo.
     */
    @FormUrlEncoded
    @POST("/pay/alipay")
    void payAlipay(@Field("gravidaId") long gravidaId,
                   @Field("orderId") long orderId,
                   ApiDataCallback<String> call);

    /**
     * The same two ids as payAlipay, but the reply data is parsed into a WxPayInfo object.
     */
    @FormUrlEncoded
    @POST("/pay/wxpay")
    void payWxpay(@Field("gravidaId") long gravidaId,
                  @Field("orderId") long orderId,
                  ApiDataCallback<WxPayInfo> call);

    /**
     * Sends the registration fields together with a captcha; the reply is parsed into GravidaInfo,
     * the same type as login.
     */
    @FormUrlEncoded
    @POST("/register")
    void register(@Field("phoneNo") String phoneNo,
                  @Field("password") String password,
                  @Field("captcha") String captcha,
                  @Field("name") String name,
                  @Field("headImg") String headImg,
                  @Field("birthday") String birthday,
                  ApiDataCallback<GravidaInfo> call);


    /**
     * Resets by phone number and captcha; no user id is sent.
     */
    @FormUrlEncoded
    @POST("/password/reset")
    void resetPassword(@Field("phoneNo") String phoneNo,
                       @Field("password") String password,
                       @Field("captcha") String captcha,
                       ApiCallback call);

    /**
     * Sends no user id, only the query text and the paging fields.
     */
    @FormUrlEncoded
    @POST("/search")
    void search(@Field("content") String content, @Field("page") int page, @Field("rows") int rows, ApiResponseCallback<PageModel<SearchBean>> call);

    /**
     * Paged list of HotWordInfo that takes no filter besides page and rows.
     */
    @FormUrlEncoded
    @POST("/search/keyword/list")
    void searchKeywordList(@Field("page") int page,
                           @Field("rows") int rows,
                           ApiResponseCallback<PageModel<HotWordInfo>> call);

    /**
     * purpose is free text, so the server decides how each value is handled.
     */
    @FormUrlEncoded
    @POST("/sms/send")
    void sendSms(@Field("phoneNo") String phoneNo,
                 @Field("purpose") String purpose,
                 ApiCallback call);

    /**
     * Every filter except gravidaId is a String, and orderby is passed through as given.
     */
    @FormUrlEncoded
    @POST("/sla/list")
    void slaList(@Field("gravidaId") long gravidaId,
                 @Field("grade") String grade,
                 @Field("hospitalId") String hospitalId,
                 @Field("orderby") String orderby,
                 @Field("doctorId") String doctorId,
                 ApiListCallback<SlaInfo> call);

    /**
     * categoryCode and orderby are Strings; the reply is an unpaged list.
     */
    @FormUrlEncoded
    @POST("/store/service/list")
    void storeServiceList(@Field("gravidaId") long gravidaId,
                          @Field("categoryCode") String categoryCode,
                          @Field("orderby") String orderby,
                          ApiListCallback<StoreServiceInfo> call);

    /**
     * answer, assess and version are all packed by the caller into Strings; surveyId is a long
     * here.
     */
    @FormUrlEncoded
    @POST("/survey/submit")
    void submitSurvey(@Field("gravidaId") long gravidaId,
                      @Field("surveyId") long surveyId,
                      @Field("gravidaName") String gravidaName,
                      @Field("answer") String answer,
                      @Field("assess") String assess,
                      @Field("version") String version,
                      ApiCallback call);

    /**
     * surveyId is a String here but a long in submitSurvey, and the reply data is a single String.
     */
    @FormUrlEncoded
    @POST("/survey/answer/check")
    void surveyAnswerCheck(@Field("gravidaId") long gravidaId,
                           @Field("surveyId") String surveyId,
                           ApiDataCallback<String> call);

    /**
     * The reply is a list of SurveyGroupInfo for the given user.
     */
    @FormUrlEncoded
    @POST("/survey/answer/list")
    void surveyAnswerList(@Field("gravidaId") long gravidaId,
                          ApiListCallback<SurveyGroupInfo> call);

    /**
     * This blocking overload posts to "/survey/list/2", not "/survey/list", and takes no
     * groupCode, so it is not simply the synchronous form of the callback version below.
     */
    @FormUrlEncoded
    @POST("/survey/list/2")
    ApiDataModel<List<SurveyInfo>> surveyList(@Field("gravidaId") long gravidaId);

    /**
     * Posts to "/survey/list" with groupCode and parses the reply as a list of SurveyGroupInfo.
     */
    @FormUrlEncoded
    @POST("/survey/list")
    void surveyList(@Field("gravidaId") long gravidaId,
                    @Field("groupCode") String groupCode,
                    ApiListCallback<SurveyGroupInfo> call);

    /**
     * Blocking form; it must run off the Android main thread and returns the parsed body directly.
     */
    @FormUrlEncoded
    @POST("/tools/list")
    ApiDataModel<List<SurveyGroupInfo>> toolsList(@Field("gravidaId") long gravidaId,
                                                  @Field("groupId") String groupId);

    /**
     * Asynchronous form of toolsList with the same path and fields.
     */
    @FormUrlEncoded
    @POST("/tools/list")
    void toolsList(@Field("gravidaId") long gravidaId,
                   @Field("groupId") String groupId,
                   ApiListCallback<SurveyGroupInfo> call);

    @Multipart
    @POST("/file/upload")
    void uploadFile(@Part("userId") long userId,
                    @Part("purpose") String purpose,
                    @Part("file") TypedFile file,
                    ApiDataCallback<String> call);
}
