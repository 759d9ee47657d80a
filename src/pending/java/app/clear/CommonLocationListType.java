package app.clear;

import com.zalvenor.kreplacement.entity.CommonLocationModel;

import java.util.List;

import reflect.GenericType;

/**
 * Type token keeping the generic element type List of CommonLocationModel at runtime.
 */
public final class CommonLocationListType extends GenericType<List<? extends CommonLocationModel>> {
}
