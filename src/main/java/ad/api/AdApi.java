/*
 * Declares the Retrofit endpoints the ad code calls, each a form-encoded POST to a path relative
 * to the client's base URL. Every method takes its fields as a map plus a Continuation, which is
 * how a Kotlin suspend function looks from Java. Each returns an ApiResponse wrapping the
 * endpoint's bean, or an untyped body where no bean is named. No state or call order lives here;
 * the Retrofit instance that builds the implementation supplies the base URL and converters.
 */
package ad.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.AdConfigBean;
import com.ralterix.android.ad.repository.model.AdLoopPlayBean;
import com.ralterix.android.ad.repository.model.BlackBean;
import com.ralterix.android.ad.repository.model.FeedBean;
import com.ralterix.android.ad.repository.model.InsertBean;
import com.ralterix.android.ad.repository.model.ReportBehaviorBean;
import com.ralterix.android.ad.repository.model.SplashBean;
import com.ralterix.android.ad.repository.model.VideoBean;

import java.util.HashMap;
import java.util.Map;

public interface AdApi {


    /**
     * Retrofit sends each map entry as one form field; a null key or null value in the map makes
     * the call fail with IllegalArgumentException before any request goes out.
     */
    @POST("ad/saveDeviceInfo")
    @FormUrlEncoded
    Object saveDeviceInfo(@FieldMap Map<String, String> param, Continuation<? super ApiResponse<? extends Object>> continuation);

    /**
     * Shares its path, field type and result type with getAdSwitchV6Config below, so both post to
     * ad/getAdSwitchV6 and decode an AdConfigBean.
     */
    @POST("ad/getAdSwitchV6")
    @FormUrlEncoded
    Object getAdSwitchV6(@FieldMap Map<String, String> param, Continuation<? super ApiResponse<AdConfigBean>> continuation);



    /**
     * 查询 oaid/serial id 黑名单
     *
     */
    @FormUrlEncoded
    @POST("ad/oaidOrSerialIdBlackV6")
    Object checkOaidOrSerialIdBlack(@FieldMap HashMap<String, Object> param,
                                    Continuation<? super ApiResponse<BlackBean>> continuation);

    @FormUrlEncoded
    @POST("ad/getAdSwitchV6")
    Object getAdSwitchV6Config(@FieldMap Map<String, String> param,
                               Continuation<? super ApiResponse<AdConfigBean>> continuation);

    /**
     * From here on, parameters are declared as HashMap rather than Map, so callers must pass a
     * HashMap. The blacklist check above also takes Object values, which Retrofit turns into form
     * strings through its converter, by default with toString.
     */
    @FormUrlEncoded
    @POST("app/ad/randomAdSplash")
    Object randomAdSplash(@FieldMap HashMap<String, String > param,
                          Continuation<? super ApiResponse<SplashBean>> continuation);

    @FormUrlEncoded
    @POST("app/ad/randomAdInsert")
    Object randomAdInsert(@FieldMap HashMap<String, String > param,
                          Continuation<? super ApiResponse<InsertBean>> continuation);

    /**
     * 启动上报
     *
     */
    @FormUrlEncoded
    @POST("v3/report/launch")
    Object reportLaunch(@FieldMap HashMap<String, String > param,
                        Continuation<? super ApiResponse<ReportBehaviorBean>> continuation);

    /**
     * ECPM数据回传
     *
     */
    @FormUrlEncoded
    @POST("v3/report/reportCpm")
    Object reportCpm(@FieldMap HashMap<String, String> param,
                     Continuation<? super ApiResponse<? extends Object>> continuation);
    /**
     * 查询广告配置
     *
     */
    @FormUrlEncoded
    @POST("app/ad/getShuquAdPlayConfig")
    Object getShuquAdPlayConfig(@FieldMap HashMap<String, String > param,
                                Continuation<? super ApiResponse<AdLoopPlayBean>> continuation);


    /**
     * 行为上报
     */
    @FormUrlEncoded
    @POST("v3/report/behavior")
    Object reportBehavior(@FieldMap HashMap<String, String > param,
                          Continuation<? super ApiResponse<? extends Object>> continuation);


    /**
     * 随机视频广告
     *
     */
    @FormUrlEncoded
    @POST("app/ad/randomAdVideo")
    Object randomAdVideo(@FieldMap HashMap<String, String > param,
                         Continuation<? super ApiResponse<VideoBean>> continuation);


    /**
     *信息流后台获取广告
     *
     */
    @FormUrlEncoded
    @POST("app/ad/randomAdFeed")
    Object randomAdFeed(@FieldMap HashMap<String, String > param,
                        Continuation<? super ApiResponse<FeedBean>> continuation);



    /**
     *  广告加载数据上报
     */
    @FormUrlEncoded
    @POST("v3/report/reportLoadData")
    Object reportLoadData(@FieldMap HashMap<String, String > param,
                        Continuation<? super ApiResponse<? extends Object>> continuation);
}
