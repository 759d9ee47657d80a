/*
 * Suspend block that keeps a paging source and the load parameters for one page load. create
 * copies both into a fresh instance bound to the given completion. invoke builds that copy and
 * runs its invokeSuspend, so each invocation starts from a new instance.
 */
package app.media.query;

import androidx.paging.PagingSource;

import com.ralterix.android.filemanager.paging.MediaPagingSource;

import f7.i_2;

import m7.p_2;

import app.util2.m_2;

public final class LoadPageBlock extends i_2 implements p_2 {
    public final MediaPagingSource this_loadPageBlock;
    public final PagingSource.LoadParams $params;

    public LoadPageBlock(MediaPagingSource this_loadPageBlock, PagingSource.LoadParams params, d7.e_2 completion) {
        super(2, completion);
        this.this_loadPageBlock = this_loadPageBlock;
        this.$params = params;
    }

    @Override
    public final d7.e_2 create(Object value, d7.e_2 $completion) {
        return new LoadPageBlock(this.this_loadPageBlock, this.$params, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadPageBlock) this.create(p1, (d7.e_2) p2)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        e7.a_2 suspended = e7.a_2.COROUTINE_SUSPENDED;
        h8.b.T($result);
        throw null;
    }
}
