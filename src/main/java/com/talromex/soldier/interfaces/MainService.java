/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method maps one HTTP
 * call, mostly to app.php with a controller named in the c query value, and returns an RxJava 2
 * Observable that parses the response into a bean. The interface holds no state: the login token
 * and paging values are passed into every call that needs them, as strings. Retrofit builds an
 * implementation at runtime, and a request is sent only when the returned Observable is
 * subscribed, once for each subscription.
 */
package com.talromex.soldier.interfaces;

import com.talromex.soldier.bean.AboutMeBean;
import com.talromex.soldier.bean.ApiS;
import com.talromex.soldier.bean.AuthInfobean;
import com.talromex.soldier.bean.BackBean;
import com.talromex.soldier.bean.BackInfobean;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.BaseInfoBean;
import com.talromex.soldier.bean.BoosInfoBean;
import com.talromex.soldier.bean.BusinessCertificationBean;
import com.talromex.soldier.bean.CardImagesBean;
import com.talromex.soldier.bean.CertificationProgressBean;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.ComCountBean;
import com.talromex.soldier.bean.CommentBean;
import com.talromex.soldier.bean.CommentListBean;
import com.talromex.soldier.bean.CompanyDynamicBean;
import com.talromex.soldier.bean.ConfigBean;
import com.talromex.soldier.bean.ConfigUrlVerBean;
import com.talromex.soldier.bean.CreatePositionBean;
import com.talromex.soldier.bean.DeliverRecordBean;
import com.talromex.soldier.bean.DeliveryDetailBean;
import com.talromex.soldier.bean.DynamicListBeans;
import com.talromex.soldier.bean.EnterpriseEchoBean;
import com.talromex.soldier.bean.FaceBean;
import com.talromex.soldier.bean.FankuiBean;
import com.talromex.soldier.bean.FeedbackBean;
import com.talromex.soldier.bean.GetIdBean;
import com.talromex.soldier.bean.GetUserInfoBean;
import com.talromex.soldier.bean.GongsijianJieBean;
import com.talromex.soldier.bean.HRBean;
import com.talromex.soldier.bean.HistoryBean;
import com.talromex.soldier.bean.HomeAppIndexBean;
import com.talromex.soldier.bean.IDBean;
import com.talromex.soldier.bean.IDentityBean;
import com.talromex.soldier.bean.InappropriateBean;
import com.talromex.soldier.bean.InterviewEchoBean;
import com.talromex.soldier.bean.JobBean;
import com.talromex.soldier.bean.JobComPositionBean;
import com.talromex.soldier.bean.JobHomeBean;
import com.talromex.soldier.bean.JobHomeListBean;
import com.talromex.soldier.bean.JobPositionListBean;
import com.talromex.soldier.bean.LoginBeanOK;
import com.talromex.soldier.bean.MyDeliveryBean;
import com.talromex.soldier.bean.MyEmployMentBean;
import com.talromex.soldier.bean.MyQrcodeUrlBean;
import com.talromex.soldier.bean.PersonalSearchBean;
import com.talromex.soldier.bean.PositionDeatilsVIPsBean;
import com.talromex.soldier.bean.PositionDetailsBean;
import com.talromex.soldier.bean.PositionListBan;
import com.talromex.soldier.bean.ProfessBean;
import com.talromex.soldier.bean.RecoveryBean;
import com.talromex.soldier.bean.RecruitListBean;
import com.talromex.soldier.bean.ReleaseResumeBean;
import com.talromex.soldier.bean.RemenHangyeBean;
import com.talromex.soldier.bean.ResumeDetailsBean;
import com.talromex.soldier.bean.ResumeDetailsEnterpriseBean;
import com.talromex.soldier.bean.ResumeInfoBean;
import com.talromex.soldier.bean.RetireBean;
import com.talromex.soldier.bean.RignBeanOk;
import com.talromex.soldier.bean.SearchBean;
import com.talromex.soldier.bean.SectorListBean;
import com.talromex.soldier.bean.SettingBean;
import com.talromex.soldier.bean.SubstationErrorBean;
import com.talromex.soldier.bean.SubstationListBean;
import com.talromex.soldier.bean.ToudiListBean;
import com.talromex.soldier.bean.UploadBean;
import com.talromex.soldier.bean.UploadBeans;
import com.talromex.soldier.bean.UpperlowerBean;
import com.talromex.soldier.bean.UserBaseInfoBean;
import com.talromex.soldier.bean.UserCenterInfoBean;
import com.talromex.soldier.bean.UserInfoBean;
import com.talromex.soldier.bean.UserTypeBean;
import com.talromex.soldier.bean.VideoUploadBean;
import com.talromex.soldier.bean.jobNewbean;
import com.talromex.soldier.bean.jobZhaopininfoBeam;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainService {

    /**
     * 获取城市
     */
    //POST方式
    @POST("region.php?c=getCityList")
    Observable<ApiS> getCityListss(@Query("token") String token,
                                   @Query("device") String device,
                                   @Query("p") String pValue,
                                   @Query("province_id") String provinceId);

    //POST方式
    @POST("region.php?c=getCountryList")
    Observable<ApiS> getCountryListid(@Query("token") String token,
                                      @Query("device") String device,
                                      @Query("p") String pValue,
                                      @Query("city_id") String cityId);

    //POST方式
    @POST("region.php?c=getProvinceList")
    Observable<ApiS> getProvinceListss(@Query("token") String token,
                                       @Query("device") String device,
                                       @Query("p") String pValue);

    //根据经纬度获取位置信息
    @POST("app.php?c=common/getInfoByLocation")
    Observable<GetIdBean> getID(@Query("user_lat") String userLat,
                                @Query("user_lng") String userLng);


    /**
     * 用户登录
     *
     * @param phone 手机号
     */
    //FormUrlEncoded表单提交
    @FormUrlEncoded
    @POST("app.php?c=common/login")
    Observable<LoginBeanOK> getLogin(@Field("phone") String phone, @Field("phone_code") String phone_code);

    //设置用户类型
    @FormUrlEncoded
    @POST("app.php?c=common/setUserType")
    Observable<UserTypeBean> getUserType(@Field("token") String token,
                                         @Field("user_type") String userType);

    /**
     * 获取配置文件
     */

    //GET请求方式
    @GET("/config/soldier/remotever.json")
    Observable<ConfigUrlVerBean> getConfigUrlVer();

    @GET("/config/soldier/config_{ver}.json")
    Observable<ConfigBean> getConfigUrl(@Path("ver") String url);

    //获取验证码
    @FormUrlEncoded
    @POST("app.php?c=common/applyPhoneCode")
    Observable<BaseBean> getCode(@Field("phone") String phone, @Field("verify_type") int verify_type);

    /**
     * 判断手机号是否已注册
     *
     * @param phone 手机号
     */
    //POST请求方式
    @FormUrlEncoded
    @POST("app.php?c=common/isRegister")
    Observable<BaseBean> getCodeType(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("app.php?c=common/isRegister")
    Observable<BaseBean> isRegister(@Field("phone") String phone);

    /**
     * 用户注册
     *
     * @param phone 手机号
     *              phone_code 验证码
     *              device 硬件
     *              referrer_phone 推荐人手机号
     */
    //FormUrlEncoded表单提交
    @FormUrlEncoded
    @POST("app.php?c=common/register")
    Observable<RignBeanOk> getRigin(@Field("phone") String phone,
                                    @Field("phone_code") String phone_code,
                                    @Field("device") String device,
                                    @Field("referrer_phone") String referrerPhone);


    //微信注册：
    @FormUrlEncoded
    @POST("app.php?c=common/register")
    Observable<RignBeanOk> getWeChatRegister(@Field("phone") String phone,
                                             @Field("phone_code") String phone_code,
                                             @Field("device") String device,
                                             @Field("referrer_phone") String referrerPhone,
                                             @Field("wechat_openid") String wechatOpenid,
                                             @Field("headimgurl") String headimgurl,
                                             @Field("nickname") String nickname,
                                             @Field("unionid") String unionid);


    /**
     * Looks up a user by phone through a form-encoded POST, where the phone travels in the request
     * body rather than the query string. The response is parsed into GetUserInfoBean. No token is
     * sent, so the phone number is the only value in this call.
     */
    @FormUrlEncoded
    @POST("app.php?c=common/getUserInfoByPhone")
    Observable<GetUserInfoBean> getUserInfo(@Field("phone") String phone);


    /**
     * 获取左右的导航
     */
    //POST请求方式
    @POST("app.php?c=personal/home/appIndex")
    Observable<JobHomeBean> getJobHome();

    /**
     * 获取右边的列表
     *
     * @param token 登录token
     * @param limit 数量
     * @param page 页码
     */
    //POST请求方式
    @POST("app.php?c=personal/home/getComList")
    Observable<jobNewbean> getJobNewList(@Query("token") String token, @Query("limit") String limit, @Query("page") String page);

    /**
     * 获取默认的右边的列表
     *
     * @param limit 数量
     * @param page 页码
     * @param city 城市
     */
    //POST请求方式
    @POST("app.php?c=personal/home/getDefaultComList")
    Observable<JobHomeListBean> getJobHomeList(@Query("limit") String limit, @Query("page") String page, @Query("city") String city);


    //POST请求方式
    //POST方式
    @POST("app.php?c=common/getClassifyList")
    Observable<ClassifyListBeans> getClassif(@Query("type") String type);

    //热门行业
    @POST("app.php?c=personal/home/getHotSectorList")
    Observable<RemenHangyeBean> getJobRemenList(@Query("token") String token, @Query("limit") String limit, @Query("page") String page);

    //热门职位
    @POST("app.php?c=personal/home/getHotPositionList")
    Observable<JobPositionListBean> getJobRemenzhiweilist(@Query("token") String token, @Query("limit") String limit, @Query("page") String page, @Query("city") String city);

    //职位列表
    //POST请求方式
    @POST("app.php?c=personal/home/getPositionList")
    Observable<JobPositionListBean> getJobRemenzhiweilist2(@Query("limit") String limit, @Query("page") String page,
                                                           @Query("position_type") String position_type,
                                                           @Query("work_age_limit") String work_age_limit,
                                                           @Query("schooling") String schooling,
                                                           @Query("salary") String salary,
                                                           @Query("rank") String rank,
                                                           @Query("time_type") String timeType,
                                                           @Query("district") String district,
                                                           @Query("city") String city);

    //职位列表
    @POST("app.php?c=personal/home/getPositionList")
    Observable<JobPositionListBean> getjobNewlist(@Query("token") String token,
                                                  @Query("limit") String limit,
                                                  @Query("page") String page,
                                                  @Query("city") String city);

    /**
     * 获取搜索的列表
     *
     * @param limit 数量
     * @param page 页码
     */
    //POST请求方式
    @POST("app.php?c=personal/position/getPositionLists")
    Observable<JobPositionListBean> getJobPositionlist(@Query("limit") String limit, @Query("page") String page, @Query("position_type") String position_type, @Query("work_age_limit") String work_age_limit, @Query("schooling") String schooling,
                                                       @Query("salary") String salary,
                                                       @Query("rank") String rank,
                                                       @Query("time_type") String timeType,
                                                       @Query("district") String district,
                                                       @Query("city") String city);

    /**
     * Fetches the company base information with a POST whose only data is the token in the query
     * string; the body is empty. The reply comes back as BoosInfoBean. The separate getEnterprise
     * call reads company/account/getComBaseInfo with a GET and a different bean, so the two are
     * not interchangeable.
     */
    @POST("app.php?c=company/home/getCompanyBaseInfo")
    Observable<BoosInfoBean> getBoosinfo(@Query("token") String token);

    /**
     * 设置公司基本信息
     */
    //GET请求方式
    @GET("app.php?c=company/account/setComBaseInfo")
    Observable<BaseInfoBean> getBaseInfo(@Query("token") String token,
                                         @Query("company_name") String company_name,
                                         @Query("company_contact") String company_contact,
                                         @Query("company_url") String company_url,
                                         @Query("company_type") String company_type,
                                         @Query("company_sector") String company_sector,
                                         @Query("person_num") String person_num,
                                         @Query("province") String province,
                                         @Query("city") String city,
                                         @Query("district") String district,
                                         @Query("address") String address,
                                         @Query("company_introduce") String company_introduce,
                                         @Query("company_longitude") String company_longitude,
                                         @Query("company_latitude") String company_latitude,
                                         @Query("company_logo") String company_logo,
                                         @Query("map_pic_url") String map_pic_url);

    //获取公司基本信息回显
    @GET("app.php?c=company/account/getComBaseInfo")
    Observable<EnterpriseEchoBean> getEnterprise(@Query("token") String token);

    //POST请求方式
    @POST("app.php?c=company/position/createPosition")
    Observable<BaseBean> getAddcreate(@Query("token") String token,
                                      @Query("position_id") String position_id,
                                      @Query("position_name") String position_name,
                                      @Query("position_type") String position_type,
                                      @Query("salary") String salary,
                                      @Query("welfare") String welfare,
                                      @Query("schooling") String schooling,
                                      @Query("work_age_limit") String work_age_limit,
                                      @Query("responsibility") String responsibility,
                                      @Query("job_specification") String job_specification,
                                      @Query("rank") String rank);

    /**
     * Adds an invitation linking a user, a position and a company. All four values, token
     * included, go in the query string of a POST with an empty body. Every value is a String, so
     * ids are sent exactly as given, for example position_id=12&user_id=34. A null id is omitted
     * from the URL rather than rejected here. The reply is parsed into BaseBean.
     */
    @POST("app.php?c=company/position/addInvitation")
    Observable<BaseBean> getAddInvita(@Query("token") String token,
                                      @Query("position_id") String position_id,
                                      @Query("user_id") String user_id,
                                      @Query("company_id") String company_id);

    //上传图片
    @Multipart
    @POST("app.php?c=common/uploadCheckImage")
    Observable<UploadBean> getCheckImage(@Part MultipartBody.Part parts);

    //上传图片
    @Multipart
    @POST("app.php?c=common/uploadCheckImage")
    Observable<UploadBean> getCheckImage(@Part List<MultipartBody.Part> parts);

    //上传多张图片
    @Multipart
    @POST("app.php?c=common/uploadMoreImage")
    Observable<UploadBeans> getCheckImages(@Part List<MultipartBody.Part> parts);

    //GET请求方式
    @GET("app.php?c=common/appConfig")
    Observable<AboutMeBean> appConfig();

    //获取设置
    @GET("app.php?c=common/getSet")
    Observable<SettingBean> getSet(@Query("token") String token, @Query("type") String type);

    //搜索方式
    @GET("app.php?c=personal/search/getSearchList")
    Observable<PersonalSearchBean> getSearchList(@Query("token") String token, @Query("limit") String limit, @Query("page") String page, @Query("city") String city, @Query("search_txt") String search_txt);

    //企业搜索
    @GET("app.php?c=company/search/getSearchList")
    Observable<SearchBean> getSearchListZSL(@Query("token") String token,
                                            @Query("limit") String limit,
                                            @Query("page") String page,
                                            @Query("city") String city,
                                            @Query("search_txt") String searchTxt);

    //搜索历史
    @GET("app.php?c=common/searchHistoryList")
    Observable<HistoryBean> getSearchHistoryListZSL(@Query("token") String token);

    //删除搜索历史
    @GET("app.php?c=common/delSearchHistory")
    Observable<BaseBean> getDelSearchHistoryZSL(@Query("token") String token);

    //用户基本信息
    @POST("app.php?c=personal/account/getUserBaseInfo")
    Observable<UserBaseInfoBean> getUserBaseInfo(@Query("token") String token);

    //用户基本信息设置
    @POST("app.php?c=personal/account/setUserBaseInfo")
    Observable<BaseBean> setUserBaseInfo(@Query("token") String token,
                                         @Query("photo") String photo,
                                         @Query("name") String name,
                                         @Query("nation") String nation,
                                         @Query("sex") String sex,
                                         @Query("height") String height,
                                         @Query("rank") String rank,
                                         @Query("active_start") String active_start,
                                         @Query("active_end") String active_end,
                                         @Query("born_time") String born_time,
                                         @Query("is_marry") String is_marry,
                                         @Query("phone") String phone,
                                         @Query("province") String province,
                                         @Query("city") String userCity,
                                         @Query("district") String userDistrict,
                                         @Query("education") String education,
                                         @Query("work_time") String workTime
    );


    //设置简历
    @POST("app.php?c=personal/resume/setUserResume")
    Observable<BaseBean> setUserResume(@Query("token") String token,
                                       @Query("resume_id") String resume_id,
                                       @Query("resume_name") String resume_name,
                                       @Query("resume_sector") String resume_sector,
                                       @Query("resume_money") String resume_money,
                                       @Query("work_status") String work_status,
                                       @Query("province") String province,
                                       @Query("city") String city,
                                       @Query("district") String district
    );

    //企业审核设置
    @GET("app.php?c=company/account/setUserInfo")
    Observable<BaseBean> setUserInfos(@Query("token") String token,
                                      @Query("name") String name,
                                      @Query("photo") String photo,
                                      @Query("position") String position);

    //设置企业用户信息
    @GET("app.php?c=company/account/setUserInfo")
    Observable<BaseBean> setUserInfo(@Query("token") String token,
                                     @Query("photo") String photo,
                                     @Query("position") String position);

    //获取HR信息
    @GET("app.php?c=personal/position/getHRInfo")
    Observable<HRBean> getHRInfo(@Query("token") String token, @Query("limit") String limit, @Query("page") String page, @Query("hr_user_id") String hr_user_id);


    /**
     * Reads the company authentication information for the token into AuthInfobean. The token is
     * sent in the query string of an empty-bodied POST. setAuthentication below writes the license
     * image, operator, date and company id under the same controller with a GET.
     */
    @POST("app.php?c=company/authentication/getAuthInfo")
    Observable<AuthInfobean> getAuthinfoBean(@Query("token") String token);

    //企业职位列表
    @GET("app.php?c=company/position/getPositionList")
    Observable<PositionListBan> getPositionListZSL(@Query("token") String token, @Query("limit") String limit, @Query("page") String page, @Query("type") String type);

    //企业上下架
    @GET("app.php?position_id=1&c=company/position/setPositionInfo")
    Observable<UpperlowerBean> getSetPositionInfoZSL(@Query("token") String token, @Query("position_id") String position_id);

    //企业职位基本信息
    @GET("app.php?position_id=1&c=company/position/getPosBaseInfo")
    Observable<PositionDetailsBean> getPosBaseInfoZSL(@Query("token") String token,
                                                      @Query("position_id") String position_id);

    //企业认证
    @GET("app.php?c=company/authentication/setAuthentication")
    Observable<BusinessCertificationBean> setAuthentication(@Query("token") String token,
                                                            @Query("business_license_img") String business_license_img,
                                                            @Query("operator") String operator,
                                                            @Query("business_license_date") String business_license_date,
                                                            @Query("company_id") String company_id);

    /**
     * Unbinds WeChat from the account identified by the token. The declared type Object leaves the
     * shape of the parsed reply to whatever converter the Retrofit instance uses. Subscribers
     * therefore get only an untyped value and the success or error signal, with no typed fields to
     * read.
     */
    @GET("app.php?c=common/unBindWechat")
    Observable<Object> unBindWechat(@Query("token") String token);

    /**
     * Logs out the session for the token with a GET. Like unBindWechat, it declares Object as its
     * result, so the reply arrives untyped. As with any Retrofit Observable, nothing is sent until
     * it is subscribed, so the call must be subscribed for the logout to reach the server.
     */
    @GET("app.php?c=common/loginOut")
    Observable<Object> loginOut(@Query("token") String token);

    //我的二维码
    @GET("app.php?c=common/myQrcodeUrl")
    Observable<MyQrcodeUrlBean> myQrcodeUrl(@Query("token") String token);

    /**
     * Fetches card images for the token into CardImagesBean with a GET. The token is the only
     * value sent, so there is no paging or filter on this list.
     */
    @GET("app.php?c=common/getCardImages")
    Observable<CardImagesBean> getCardImages(@Query("token") String token);

    //通过unionid登录
    @GET("app.php?c=common/loginByWehatCode")
    Observable<LoginBeanOK> loginByWehatCode(@Query("unionid") String unionid);


    //绑定微信
    @GET("app.php?c=common/bindWechat")
    Observable<BaseBean> bindWechat(@Query("token") String token/*登陆token*/,
                                    @Query("wechat_openid") String wechat_openid,
                                    @Query("unionid") String unionid);


    //更换手机号
    @GET("app.php?c=common/changePhone")
    Observable<BusinessCertificationBean> changePhone(@Query("token") String token,
                                                      @Query("phone") String phone,/*手机号*/
                                                      @Query("phone_code") String phone_code/*验证码*/
    );


    /**
     * Pages through the feedback list. Limit and page are strings appended to the query of an
     * empty POST, for example limit=10&page=1, and the reply is parsed into FankuiBean.
     * getbackinfo reads a single entry under the same controller by its feedback_index, and
     * getAddFeedBack posts a new entry.
     */
    @POST("app.php?c=common/getFeedBackList")
    Observable<FankuiBean> getFankuiList(@Query("token") String token, @Query("limit") String limit, @Query("page") String page);

    //提交意见反馈
    @POST("app.php?c=common/addFeedBack")
    Observable<FeedbackBean> getAddFeedBack(@Query("token") String token,
                                            @Query("feedback_content") String feedback_content,
                                            @Query("feedback_type") String feedback_type,
                                            @Query("feedback_email") String feedback_email,
                                            @Query("feedback_other") String feedback_other);


    /**
     * Loads the personal user-centre data for the token with a GET into UserCenterInfoBean. This
     * differs from getUserBaseInfo, which posts to personal/account/getUserBaseInfo and uses a
     * different bean.
     */
    @GET("app.php?c=personal/account/getUserCenterInfo")
    Observable<UserCenterInfoBean> getUserCenterInfo(@Query("token") String token);

    /**
     * Pages through the user's foot list, filtered by the type value. Token, limit, page and type
     * all go into the query string, and any null among them is dropped from the URL. The reply
     * shares RecoveryBean with getInvitationList, so both lists are parsed through the same bean.
     */
    @GET("app.php?c=personal/account/getUserFootList")
    Observable<RecoveryBean> getUserFootList(@Query("token") String token,
                                             @Query("limit") String limit/*数量*/,
                                             @Query("page") String page/*页码*/,
                                             @Query("type") String type/*类型*/);


    /**
     * Clears search history under the personal/search controller with a GET that carries only the
     * token. getDelSearchHistoryZSL sends a similar request to common/delSearchHistory. The two
     * methods therefore reach different endpoints even though both take just a token and return
     * BaseBean.
     */
    @GET("app.php?c=personal/search/delSearchHistory")
    Observable<BaseBean> delSearchHistory(@Query("token") String token);

    /**
     * Reads search history from personal/search/searchHistoryList into HistoryBean.
     * getSearchHistoryListZSL reads common/searchHistoryList into the same bean type, so the
     * caller picks the endpoint by choosing the method.
     */
    @GET("app.php?c=personal/search/searchHistoryList")
    Observable<HistoryBean> searchHistoryList(@Query("token") String token);

    /**
     * Books a position by putting the token and position_id in the query of an empty POST. This
     * method and bookPosition below declare the same endpoint, parameters and result type, so they
     * send identical requests.
     */
    @POST("app.php?c=personal/position/bookPosition")
    Observable<BaseBean> getbookPosition(@Query("token") String token,
                                         @Query("position_id") String position_id);

    /**
     * Matches getbookPosition above in both request and result. Either name produces the same POST
     * to personal/position/bookPosition with token and position_id in the URL.
     */
    @POST("app.php?c=personal/position/bookPosition")
    Observable<BaseBean> bookPosition(@Query("token") String token,
                                      @Query("position_id") String position_id);


    /**
     * Pages through the personal invitation list with a GET, sending limit and page as strings,
     * for example limit=20&page=2. The reply is parsed into RecoveryBean, the same type as
     * getUserFootList. setInvitationStatus below changes the status of one entry by its
     * invitation_id.
     */
    @GET("app.php?c=personal/account/getInvitationList")
    Observable<RecoveryBean> getInvitationList(@Query("token") String token,
                                               @Query("limit") String limit/*数量*/,
                                               @Query("page") String page/*页码*/);

    //设置邀请状态
    @GET("app.php?c=personal/account/setInvitationStatus")
    Observable<BaseBean> setInvitationStatus(@Query("token") String token,
                                             @Query("invitation_id") String invitation_id);


    //获取公司动态列表
    @POST("app.php?c=personal/account/getComDynamicList")
    Observable<CompanyDynamicBean> getcomDynamiclist(@Query("token") String token,
                                                     @Query("company_id") String company_id);

    //获取公司动态列表
    @GET("app.php?c=common/getComDynamicList")
    Observable<CompanyDynamicBean> getComDynamicList(@Query("token") String token,
                                                     @Query("company_id") String company_id);

    //获取简历信息
    @POST("app.php?c=personal/resume/getResumeInfo")
    Observable<ResumeInfoBean> getResumeInfo(@Query("token") String token);

    //设置简历状态
    @POST("app.php?c=personal/resume/setResumeStatus")
    Observable<BaseBean> setResumeStatus(@Query("token") String token);


    //获取左边的分类
    @POST("app.php?c=common/getSectorList")
    Observable<ProfessBean> getSectorList();

    /**
     * Posts to the same common/getSectorList endpoint as getSectorList above, with no parameters
     * and an empty body. The difference is that it parses the reply into SectorListBean instead of
     * ProfessBean. The same response is therefore read through two different bean shapes,
     * depending on which method is called.
     */
    @POST("app.php?c=common/getSectorList")
    Observable<SectorListBean> getbackinfoss();

    /**
     * Fetches one feedback entry. The Java parameter is called id, but Retrofit sends it under the
     * query name feedback_index. For example, getbackinfo("t", "5") posts to
     * app.php?c=common/getFeedBackInfo&token=t&feedback_index=5 with an empty body.
     */
    @POST("app.php?c=common/getFeedBackInfo")
    Observable<BackInfobean> getbackinfo(@Query("token") String token, @Query("feedback_index") String id);

    /**
     * Requests upload information with a GET to vod-php-upload-demo/vod_upload_oss_init.php. The
     * path has no leading slash, so unlike the /config paths it resolves under the base URL path.
     * No token or other parameter is sent, and the reply is parsed into VideoUploadBean.
     * getupimagedataInfo below is the call that sends a video_url together with a company image.
     */
    @GET("vod-php-upload-demo/vod_upload_oss_init.php")
    Observable<VideoUploadBean> getUpLodeInfo();

    //设置视频信息

    @POST("app.php?c=company/info/setCompanyInfo")
    Observable<BaseBean> getupimagedataInfo(@Query("token") String token, @Query("company_img") String companyImg, @Query("video_url") String videourl);

    //职位申请
    @POST("app.php?c=personal/account/addDeliver")
    Observable<BaseBean> getaddDeliver(@Query("token") String token/*登录token*/,
                                       @Query("position_id") String position_id,
                                       @Query("company_id") String company_id);

    //公司动态换面数据请求
    @GET("app.php?c=company/dynamic/getDynamicList")
    Observable<DynamicListBeans> getComDynamicLists(@Query("token") String token);


    //设置公司动态
    @GET("app.php?c=company/dynamic/setDynamic")
    Observable<BaseBean> getSetDynamicZSL(@Query("token") String token, @Query("dynamic_date") String dynamic_date, @Query("dynamic_content") String dynamic_content);

    //获取身份证审核状态
    @GET("app.php?c=personal/identity_card/getCheckStatus")
    Observable<CertificationProgressBean> getCheckStatus(@Query("token") String token);


    //基地开户
    @POST("app.php?c=common/setSubstation")
    Observable<BaseBean> getsetSubstation(@Query("token") String token, @Query("id") String id, @Query("user_name") String user_name, @Query("phone") String phone, @Query("province") String province, @Query("city") String city, @Query("district") String district, @Query("address") String address);

    //OCR身份证识别  正面
    @POST("app.php?c=personal/identity_card/getImageInfo")
    Observable<FaceBean> getImageInfoFace(@Query("token") String token,
                                          @Query("path") String path, @Query("side") String side);

    //OCR身份证识别 反面
    @POST("app.php?c=personal/identity_card/getImageInfo")
    Observable<BackBean> getImageInfoBack(@Query("token") String token,
                                          @Query("path") String path, @Query("side") String side);


    //正反面一起上传
    @GET("app.php?c=personal/identity_card/submitCard")
    Observable<IDBean> submitCard(@Query("token") String token,
                                  @Query("face_path") String face_path/*正面照片*/,
                                  @Query("card_index") String cardIndex,
                                  @Query("end_date_type") String endDateType,
                                  @Query("card_validity") String cardValidity,
                                  @Query("back_path") String backPath,
                                  @Query("card_name") String cardName,
                                  @Query("card_number") String cardNumber,
                                  @Query("device") String device,
                                  @Query("start_date") String startDate,
                                  @Query("end_date") String endDate);

    //获取已经投递的岗位信息
    @GET("app.php?c=personal/account/getMyDeliverList")
    Observable<MyDeliveryBean> getMyDeliverList(@Query("token") String token, @Query("limit") String limit, @Query("page") String page,
                                                @Query("status") String status);

    //获取已经投递的岗位详情
    @GET("app.php?c=personal/account/getMyDeliverInfo")
    Observable<DeliveryDetailBean> getMyDeliverInfo(@Query("token") String token, @Query("deliver_id") String deliverId);

    /**
     * Uploads one image as a multipart POST. Each entry of the params map becomes its own part,
     * named by its key, and the file part is added as already built, with its own name and
     * headers. A null map, or a null key or value in it, makes Retrofit throw
     * IllegalArgumentException, whereas a null file part is simply skipped. getCheckImage targets
     * this same endpoint but sends only parts, with no extra map.
     */
    @Multipart
    @POST("app.php?c=common/uploadCheckImage")
    Observable<UploadBean> uploadCheckImage(@PartMap Map<String, String> params, @Part MultipartBody.Part parts);

    //上传头像
    @Multipart
    @POST("app.php?c=common/uploadHeadImage")
    Observable<UploadBean> uploadHeadImage(@PartMap Map<String, String> params, @Part MultipartBody.Part parts);

    //用户主动上传-- 身份证照片 上传
    @Multipart
    @POST("app.php?c=personal/identity_card/uploadCardImage")
    Observable<IDentityBean> uploadCardImage(@PartMap Map<String, String> params, @Part MultipartBody.Part partss);


    //查看职位信息
    @POST("app.php?c=personal/position/getPositionInfo")
    Observable<PositionDeatilsVIPsBean> getPositionInfo(@Query("token") String token,
                                                        @Query("position_id") String position_id

    );

    //企业查看简历夹
    @GET("app.php?c=/receivedResumeList")
    Observable<JobBean> getReceivedResumeListZSL(@Query("token") String token, @Query("limit") String limit, @Query("page") String page,
                                                 @Query("status") String status

    );


    //邀约面试
    @GET("app.php?c=company/resume/inviteInterview")
    Observable<ReleaseResumeBean> getinviteInterviewZSL(@Query("token") String token,
                                                        @Query("deliver_id") String deliver_id,
                                                        @Query("interview_date") String interview_date,
                                                        @Query("company_address") String company_address,
                                                        @Query("phone") String phone,
                                                        @Query("note") String note
    );
    //邀约面试
    @POST("app.php?c=company/resume/inviteInterview")
    Observable<BaseBean> getinviteInterview(@Query("token") String token,
                                            @Query("deliver_id") String deliver_id,
                                            @Query("interview_date") String interview_date,
                                            @Query("company_address") String company_address,
                                            @Query("phone") String phone,
                                            @Query("note") String note
    );

    //通过面试
    @GET("app.php?c=company/resume/passInterview")
    Observable<InappropriateBean> getPassInterviewZSL(@Query("token") String token, @Query("deliver_id") String deliver_id

    );

    //不合适
    @GET("app.php?c=company/resume/noResume")
    Observable<InappropriateBean> getNoResumeZSL(@Query("token") String token, @Query("deliver_id") String deliver_id
    );

    //获取面试详情
    @GET("app.php?c=company/resume/getInterviewInfo")
    Observable<InterviewEchoBean> getInterviewInfoZSL(@Query("token") String token, @Query("deliver_id") String deliver_id

    );

    //查询简历
    @GET("app.php?c=getUserResumeBaseInfo")
    Observable<ResumeDetailsBean> getResumeInfoZSL(@Query("token") String token/*登录token*/,
                                                   @Query("u_id") String u_id
    );

    //查询简历
    @GET("app.php?c=company/resume/getResumeInfo")
    Observable<ResumeDetailsEnterpriseBean> getResumeDetailsEnterpriseZSL(@Query("token") String token,
                                                                          @Query("deliver_id") String deliver_id
    );

    //投诉接口
    @POST("app.php?c=personal/complaint/addComplaint")
    Observable<BaseBean> getComplaint(@Query("token") String token,
                                      @Query("position_id") String position_id,
                                      @Query("company_id") String company_id,
                                      @Query("complaint_type") String complaint_type,
                                      @Query("complaint_content") String complaint_content,
                                      @Query("complaint_pic") String complaint_pic
    );


    //投递记录
    @GET("app.php?c=company/position/getInvitationList")
    Observable<DeliverRecordBean> getDeliverRecordZSL(@Query("token") String token,
                                                      @Query("limit") String limit,
                                                      @Query("page") String page,
                                                      @Query("company_id") String company_id
    );


    //获取列表
    @POST("app.php?c=company/position/getInvitationList")
    Observable<ToudiListBean> getToudiList(@Query("token") String token,
                                           @Query("limit") String limit,
                                           @Query("page") String page,
                                           @Query("company_id") String company_id
    );

    //投递的详情投诉
    @POST("app.php?c=company/complaint/addComplaint")
    Observable<BaseBean> getToudiList(@Query("token") String token,
                                      @Query("resume_id") String resume_id,
                                      @Query("user_id") String user_id,
                                      @Query("complaint_type") String complaint_type,
                                      @Query("complaint_content") String complaint_content,
                                      @Query("complaint_pic") String complaint_pic
    );


    //获取公示介绍
    @POST("app.php?c=personal/account/getComBaseInfo")
    Observable<GongsijianJieBean> getGongsiJianjie(@Query("token") String token,
                                                   @Query("company_id") String company_id
    );

    //获取评论
    @POST("app.php?c=personal/account/getComment")
    Observable<CommentBean> getComment(@Query("deliver_id") String deliver_id
    );

    //添加评论
    @GET("app.php?c=personal/account/addComment")
    Observable<BaseBean> addComment(@Query("token") String token,
                                    @Query("deliver_id") String deliver_id,
                                    @Query("comment_position_id") String comment_position_id,
                                    @Query("comment_company_id") String comment_company_id,
                                    @Query("comment_dis_score") String comment_dis_score,
                                    @Query("comment_inv_score") String comment_inv_score,
                                    @Query("comment_hr_score") String comment_hr_score,
                                    @Query("comment_content") String comment_content
    );

    //获取评论列表
    @POST("app.php?c=personal/account/getCommentList")
    Observable<CommentListBean> getcommentlist(@Query("token") String token
            , @Query("company_id") String company_id);

    //获取简历信息回显
    @POST("app.php?c=personal/resume/getUserResume")
    Observable<MyEmployMentBean> getUserResume(@Query("token") String token
    );

    //获取分公司的审核信息
    @POST("app.php?c=common/getSubstationBaseInfo")
    Observable<SubstationErrorBean> getSubstationError(@Query("token") String token
    );

    //审核接口
    @POST("app.php?c=company/substation/auditSubstation")
    Observable<BaseBean> getSubstation(@Query("token") String token
            , @Query("card_index") String card_index);

    //拒绝接口
    @POST("app.php?c=company/substation/noSubstation")
    Observable<BaseBean> getSubstation(@Query("token") String token
            , @Query("card_index") String card_index, @Query("card_refuse_reason") String card_refuse_reason);

    //获取企业数量统计
    @POST("app.php?c=company/account/getComNum")
    Observable<ComCountBean> getCount(@Query("token") String token
    );


    //获取分公司列表
    @POST("app.php?c=company/substation/getSubstationList")
    Observable<SubstationListBean> getSubstationList(@Query("token") String token
            , @Query("limit") String limit
            , @Query("page") String page
            , @Query("type") String type);

    /**
     * Loads the company home index with a GET that has no parameters, not even a token, and parses
     * it into HomeAppIndexBean. The personal counterpart, getJobHome, is a POST to
     * personal/home/appIndex.
     */
    @GET("app.php?c=company/home/appIndex")
    Observable<HomeAppIndexBean> gethomAppIndexZSL();

    //查看职位
    @POST("app.php?c=personal/position/getPositionInfo")
    Observable<jobZhaopininfoBeam> getzhaopinInfo(@Query("token") String token
            , @Query("position_id") String position_id
    );

    /**
     * Posts the token, in the query string, to company/home/getUserBaseInfo and parses the reply
     * into UserInfoBean. The personal-side getUserBaseInfo uses a different controller and a
     * different bean.
     */
    @POST("app.php?c=company/home/getUserBaseInfo")
    Observable<UserInfoBean> getuserinfo(@Query("token") String token);

    //获取企业的招聘岗位
    @POST("app.php?c=personal/account/getComPosition")
    Observable<JobComPositionBean> getjobComPosition(@Query("token") String token
            , @Query("company_id") String company_id
    );

    //创建职位
    @GET("app.php?c=company/position/createPosition")
    Observable<CreatePositionBean> getcreatePositionZSL(@Query("token") String token
            , @Query("position_id") String position_id
            , @Query("position_name") String position_name
            , @Query("position_type") String position_type
            , @Query("salary") String salary
            , @Query("welfare") String welfare
            , @Query("schooling") String schooling
            , @Query("work_age_limit") String work_age_limit
            , @Query("responsibility") String responsibility
            , @Query("job_specification") String job_specification
            , @Query("rank") String rank
    );

    /**
     * Pages through the recruit list filtered by rank. For example, getRecruitList("t", "10", "1",
     * "2") appends &token=t&limit=10&page=1&rank=2 to the path. getRecruitListZSL below calls the
     * same GET endpoint with city in place of rank, so the two methods differ only in that one
     * query name.
     */
    @GET("app.php?c=company/recruit/getRecruitList")
    Observable<RecruitListBean> getRecruitList(@Query("token") String token, @Query("limit") String limit, @Query("page") String page,
                                               @Query("rank") String rank
    );


    /**
     * Uses the same GET endpoint and result type as getRecruitList, but sends the fourth value as
     * city rather than rank. Passing null for city leaves city out of the URL entirely, and token,
     * limit and page are still sent.
     */
    @GET("app.php?c=company/recruit/getRecruitList")
    Observable<RecruitListBean> getRecruitListZSL(@Query("token") String token, @Query("limit") String limit, @Query("page") String page,
                                                  @Query("city") String city
    );

    @FormUrlEncoded
    @POST("app.php?c=company/recruit/getRecruitList")
    Observable<RetireBean> getRecruitListss(
            @Field("token") String token,
            @Field("limit") String limit,
            @Field("page") String page,
            @Field("rank") String rank,
            @Field("work_time") String work_time,
            @Field("education") String education,

            @Field("time_type") String time_type,
            @Field("district") String district,
            @Field("resume_sector") String resume_sector,

            @Query("city") String city
    );


}
