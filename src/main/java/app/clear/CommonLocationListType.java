/*
 * Captures the generic type List of CommonLocationModel subtypes so Gson can deserialize it.
 */
package app.clear;

import com.zalvenor.kreplacement.entity.CommonLocationModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CommonLocationListType extends TypeToken<List<? extends CommonLocationModel>> {
}
