/*
 * Declares the Retrofit endpoints for phone, guest and WeChat sign-up, profile fetch and edit,
 * account cancellation and SMS code requests. Each one is a POST relative to the base URL the
 * Retrofit instance is built with. Every method ends in a Continuation, so Kotlin callers use them
 * as suspend functions, and each result comes back wrapped in ApiResponse.
 */
package com.ralterix.android.repository.network.api.service;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import java.util.Map;

/**
 * All methods except guestRegister are form-encoded, and guestRegister sends no fields. The
 * FieldMap methods send whatever keys the caller puts in the map, so that map must already hold
 * the parameters the server expects. getUserInfo's payload is a map from string keys to
 * UserInfoResponse.
 */
public interface LoginService {
    
    // 手机号注册
    @POST("/login/doRegisterByMobile")
    @FormUrlEncoded
    Object phoneRegister(
        @Field("mobile") String phone,
        @Field("verifyCode") String smsCode,
        Continuation<? super ApiResponse<LoginResponse>> continuation
    );
    
    // 游客注册
    @POST("/login/doRegisterTourist")
    Object guestRegister(Continuation<? super ApiResponse<LoginResponse>> continuation);
    
    // 微信注册
    @POST("/login/doRegisterByWechat")
    @FormUrlEncoded
    Object wechatRegister(@Field("code") String code, Continuation<? super ApiResponse<LoginResponse>> continuation);
    
    // 获取用户信息
    @POST("/center/mineInfo")
    @FormUrlEncoded
    Object getUserInfo(@FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<? extends Map<String, UserInfoResponse>>> continuation);
    
    // 修改用户信息
    @POST("/center/editMineInfo")
    @FormUrlEncoded
    Object updateUserInfo(@FieldMap Map<String, String> params, Continuation<? super ApiResponse<? extends Object>> continuation);
    
    // 注销账号
    @POST("/center/unregister")
    @FormUrlEncoded
    Object unregister(@FieldMap Map<String, String> params, Continuation<? super ApiResponse<LoginResponse>> continuation);
    
    // 获取短信验证码
    @POST("/login/sendVerifyCode")
    @FormUrlEncoded
    Object sendVerifyCode(@Field("mobile") String mobile, Continuation<? super ApiResponse<? extends Object>> continuation);
}
