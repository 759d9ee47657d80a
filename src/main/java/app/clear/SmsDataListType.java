/*
 * Gson type token for parsing JSON into a list of SmsDataBean.
 */
package app.clear;

import com.zalvenor.kreplacement.entity.SmsDataBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SmsDataListType extends TypeToken<List<? extends SmsDataBean>> {
}
