package app.clear;

import com.zalvenor.kreplacement.entity.SmsDataBean;

import types.TypeHolder;

import java.util.List;

/**
 * Type token for a list of SMS beans, used where a generic list type must be kept at runtime.
 */
public final class SmsDataListType extends TypeHolder<List<? extends SmsDataBean>> {
}
