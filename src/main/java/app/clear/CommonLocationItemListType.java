/*
 * Gson type token capturing List<CommonLocationItemModel> for parsing a JSON array.
 */
package app.clear;

import com.zalvenor.kreplacement.entity.CommonLocationItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CommonLocationItemListType extends TypeToken<List<CommonLocationItemModel>> {
}
