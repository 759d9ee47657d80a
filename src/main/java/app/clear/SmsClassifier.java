/*
 * Coroutine body that sorts the activity's messages into category lists by keyword. When smsFlow
 * holds a non-empty list, those messages are first added to the excluded list and removed from
 * allSms by matching id. Each remaining message then goes into exactly one of codeSms, carrierSms,
 * bankSms, expressSms, mobileSms, serviceSms or otherSms. The body adds to these category lists
 * without clearing them first.
 */
package app.clear;

import android.util.Log;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.entity.SmsDataBean;
import com.zalvenor.kreplacement.ui.clear.MainSmsClearActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmsClassifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainSmsClearActivity activity;

    public SmsClassifier(MainSmsClearActivity mainSmsClearActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainSmsClearActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SmsClassifier(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SmsClassifier smsClassifier = (SmsClassifier) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        smsClassifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(result);
        MainSmsClearActivity mainSmsClearActivity = this.activity;
        // smsFlow is a Kotlin Lazy, so its list is built on the first getValue and the same value
        // is returned by later reads.
        Lazy smsFlow = mainSmsClearActivity.smsFlow;
        CopyOnWriteArrayList allSms = mainSmsClearActivity.allSms;
        if (!((List) smsFlow.getValue()).isEmpty()) {
            try {
                // Exclusion and removal share one try, so an exception stops them part way. It is
                // logged under the tag TAG, and classification still runs on whatever allSms then
                // holds.
                mainSmsClearActivity.getExcludedSms().addAll((List) smsFlow.getValue());
                // drop messages whose id is in the excluded list
                for (SmsDataBean smsDataBean : (Iterable<SmsDataBean>) allSms) {
                    Iterable<SmsDataBean> iterable = (List) smsFlow.getValue();
                    for (SmsDataBean excludedSms : iterable) {
                        if (Intrinsics.areEqual(smsDataBean.getId(), excludedSms.getId())) {
                            // allSms is a CopyOnWriteArrayList, so removing while iterating does
                            // not throw; the loop carries on over the array as it was when the
                            // loop began.
                            allSms.remove(smsDataBean);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("TAG", "error=" + e.getMessage());
            }
            // The order of checks sets priority and the first match wins; for example, a bank
            // message that contains the verification-code keyword lands in codeSms, not bankSms.
            for (SmsDataBean sms : (Iterable<SmsDataBean>) allSms) {
                if (StringsKt.contains(sms.getBody(), "验证码", false)) {
                    mainSmsClearActivity.codeSms.add(sms);
                } else if (StringsKt.contains(sms.getBody(), "移动", false) || StringsKt.contains(sms.getBody(), "电信", false) || StringsKt.contains(sms.getBody(), "联通", false)) {
                    mainSmsClearActivity.carrierSms.add(sms);
                } else if (StringsKt.contains(sms.getBody(), "银行", false)) {
                    mainSmsClearActivity.bankSms.add(sms);
                } else if (StringsKt.contains(sms.getBody(), "快递", false)) {
                    mainSmsClearActivity.expressSms.add(sms);
                } else if (StringsKt.contains(sms.getBody(), "+86", false)) {
                    mainSmsClearActivity.mobileSms.add(sms);
                } else if (StringsKt.startsWith(sms.getAddress(), "106", false)) {
                    mainSmsClearActivity.serviceSms.add(sms);
                } else {
                    mainSmsClearActivity.otherSms.add(sms);
                }
            }
        } else {
            // With no excluded messages, allSms is classified as it stands, using the same tests
            // in the same order as above.
            for (SmsDataBean sms : (Iterable<SmsDataBean>) allSms) {
                if (StringsKt.contains(sms.getBody(), "验证码", false)) {
                    mainSmsClearActivity.codeSms.add(sms);
                } else if (StringsKt.contains(sms.getBody(), "移动", false) || StringsKt.contains(sms.getBody(), "电信", false) || StringsKt.contains(sms.getBody(), "联通", false)) {
                    mainSmsClearActivity.carrierSms.add(sms);
                } else if (StringsKt.contains(sms.getBody(), "银行", false)) {
                    mainSmsClearActivity.bankSms.add(sms);
                } else if (StringsKt.contains(sms.getBody(), "快递", false)) {
                    mainSmsClearActivity.expressSms.add(sms);
                } else if (StringsKt.contains(sms.getBody(), "+86", false)) {
                    mainSmsClearActivity.mobileSms.add(sms);
                } else if (StringsKt.startsWith(sms.getAddress(), "106", false)) {
                    mainSmsClearActivity.serviceSms.add(sms);
                } else {
                    mainSmsClearActivity.otherSms.add(sms);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
