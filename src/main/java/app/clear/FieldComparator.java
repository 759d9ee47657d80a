/*
 * The ordering is fixed at construction by the field code. Most cases swap the arguments before
 * calling compareValues, which gives descending order and puts null fields last.
 */
package app.clear;

import com.zalvenor.kreplacement.entity.CommonLocationModel;
import com.zalvenor.kreplacement.entity.CommonSmsChildModel;
import com.zalvenor.kreplacement.entity.FileInformationModel;

import java.util.Comparator;

import app.data.FileEntry;
import kotlin.comparisons.ComparisonsKt;
import pairs.IntPair;

/**
 * Comparator picked by a selector: cases 0-2 and 4 sort descending by one field,
 * case 3 uses the natural order, the default case sorts pairs.
 */
public final class FieldComparator implements Comparator {
    /**
     * Picks the comparison; any value outside 0 to 4 falls through to the pair ordering.
     */
    public final int field;

    public FieldComparator(int i) {
        this.field = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int f;
        switch (this.field) {
            case 0:
                // obj2 is compared against obj, so larger phone values come first. The same swap
                // is used for createTime, file size and entry size.
                CommonSmsChildModel commonSmsChildModel = (CommonSmsChildModel) obj2;
                f = ComparisonsKt.compareValues(commonSmsChildModel.getPhone(), ((CommonSmsChildModel) obj).getPhone());
                break;
            case 1:
                CommonLocationModel commonLocationModel = (CommonLocationModel) obj2;
                f = ComparisonsKt.compareValues(commonLocationModel.getCreateTime(), ((CommonLocationModel) obj).getCreateTime());
                break;
            case 2:
                FileInformationModel fileInformationModel = (FileInformationModel) obj2;
                f = ComparisonsKt.compareValues(fileInformationModel.getFileSize(), ((FileInformationModel) obj).getFileSize());
                break;
            case 3:
                // Plain ascending natural order; both arguments must be Comparable or a
                // ClassCastException is thrown.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 4:
                FileEntry fileEntry = (FileEntry) obj2;
                f = ComparisonsKt.compareValues(fileEntry.size, ((FileEntry) obj).size);
                break;
            default:
                IntPair left = (IntPair) obj;
                IntPair right = (IntPair) obj2;
                int i = left.first;
                int i2 = right.first;
                // ascending by first, then descending by second
                f = i < i2 ? -1 : i > i2 ? 1 : left.second < right.second ? 1 : left.second > right.second ? -1 : 0;
                break;
        }
        return f;
    }
}
