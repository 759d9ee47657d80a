/*
 * Pairs a RecordDaoProvider with a boolean flag, both fixed at construction.
 */
package record;

public final class RecordHolder {
    public final RecordDaoProvider provider;

    public final boolean flag;

    public RecordHolder(RecordDaoProvider recordDaoProvider, boolean z) {
        this.provider = recordDaoProvider;
        this.flag = z;
    }
}
