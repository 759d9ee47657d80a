package app.clear;

import com.zalvenor.kreplacement.entity.CommonLocationItemModel;

import types.TypeHolder;

import java.util.List;

/**
 * Type token carrying the generic list type, which plain Class objects cannot express because of
 * erasure.
 */
public final class CommonLocationItemListType extends TypeHolder<List<CommonLocationItemModel>> {
}
