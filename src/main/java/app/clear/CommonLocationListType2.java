/*
 * Gson type token capturing a list of CommonLocationModel or its subtypes for JSON parsing.
 */
package app.clear;

import com.zalvenor.kreplacement.entity.CommonLocationModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CommonLocationListType2 extends TypeToken<List<? extends CommonLocationModel>> {
}
