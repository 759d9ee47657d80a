package ad.api;

import aa.d_2;
import aa.e_2;
import aa.o_2;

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

/**
 * Every endpoint takes its request fields as one map. The reply type is set by the ApiResponse
 * argument of the last parameter.
 */
public interface AdApi {


    /**
     * Accepts a reply of any body type, so no typed result is read.
     */
    @o_2("ad/saveDeviceInfo")
    @e_2
    Object saveDeviceInfo(@d_2 Map<String, String> param, d7.e_2<? super ApiResponse<? extends Object>> continuation);

    /**
     * Uses the same path and reply type as getAdSwitchV6Config, so the two must change together.
     */
    @o_2("ad/getAdSwitchV6")
    @e_2
    Object getAdSwitchV6(@d_2 Map<String, String> param, d7.e_2<? super ApiResponse<AdConfigBean>> continuation);



    /**
     * 查询 oaid/serial id 黑名单
     *
     */
    @e_2
    @o_2("ad/oaidOrSerialIdBlackV6")
    Object checkOaidOrSerialIdBlack(@d_2 HashMap<String, Object> param,
                                    d7.e_2<? super ApiResponse<BlackBean>> continuation);

    @e_2
    @o_2("ad/getAdSwitchV6")
    Object getAdSwitchV6Config(@d_2 Map<String, String> param,
                               d7.e_2<? super ApiResponse<AdConfigBean>> continuation);

    /**
     * Takes a HashMap rather than a Map, so callers must pass that type.
     */
    @e_2
    @o_2("app/ad/randomAdSplash")
    Object randomAdSplash(@d_2 HashMap<String, String > param,
                          d7.e_2<? super ApiResponse<SplashBean>> continuation);

    @e_2
    @o_2("app/ad/randomAdInsert")
    Object randomAdInsert(@d_2 HashMap<String, String > param,
                          d7.e_2<? super ApiResponse<InsertBean>> continuation);

    /**
     * 启动上报
     *
     */
    @e_2
    @o_2("v3/report/launch")
    Object reportLaunch(@d_2 HashMap<String, String > param,
                        d7.e_2<? super ApiResponse<ReportBehaviorBean>> continuation);

    /**
     * ECPM数据回传
     *
     */
    @e_2
    @o_2("v3/report/reportCpm")
    Object reportCpm(@d_2 HashMap<String, String> param,
                     d7.e_2<? super ApiResponse<? extends Object>> continuation);
    /**
     * 查询广告配置
     *
     */
    @e_2
    @o_2("app/ad/getShuquAdPlayConfig")
    Object getShuquAdPlayConfig(@d_2 HashMap<String, String > param,
                                d7.e_2<? super ApiResponse<AdLoopPlayBean>> continuation);


    /**
     * 行为上报
     */
    @e_2
    @o_2("v3/report/behavior")
    Object reportBehavior(@d_2 HashMap<String, String > param,
                          d7.e_2<? super ApiResponse<? extends Object>> continuation);


    /**
     * 随机视频广告
     *
     */
    @e_2
    @o_2("app/ad/randomAdVideo")
    Object randomAdVideo(@d_2 HashMap<String, String > param,
                         d7.e_2<? super ApiResponse<VideoBean>> continuation);


    /**
     *信息流后台获取广告
     *
     */
    @e_2
    @o_2("app/ad/randomAdFeed")
    Object randomAdFeed(@d_2 HashMap<String, String > param,
                        d7.e_2<? super ApiResponse<FeedBean>> continuation);



    /**
     *  广告加载数据上报
     */
    @e_2
    @o_2("v3/report/reportLoadData")
    Object reportLoadData(@d_2 HashMap<String, String > param,
                        d7.e_2<? super ApiResponse<? extends Object>> continuation);
}
