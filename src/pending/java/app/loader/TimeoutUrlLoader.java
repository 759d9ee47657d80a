/*
 * Runs each URL model through an optional cache so that equal URLs share one instance, then pairs
 * that instance with a fetcher built with the timeout read from the options.
 */
package app.loader;

import java.util.ArrayDeque;

import k1.j_2;

import q0.l_2;
import q0.m_2;

import v.k_2;

import w0.t_2;
import w0.u_2;
import w0.v_2;

/**
 * 按 URL 加载数据的 ModelLoader，超时时间取自选项（默认 2500ms），
 * 设置了模型缓存时会复用缓存中相同的 URL 对象。
 */
public final class TimeoutUrlLoader implements v_2 {

    /** 超时选项，默认 2500ms。 */
    public static final l_2 TIMEOUT_OPTION = l_2.a(2_500,
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final k_2 modelCache;

    public TimeoutUrlLoader(k_2 modelCache) {
        this.modelCache = modelCache;
    }

    /**
     * Accepts every model, with no check on the source.
     */
    @Override
    public final boolean a(Object source) {
        return true;
    }

    @Override
    public final u_2 b(Object source, int width, int height, m_2 options) {
        w0.l_2 model = (w0.l_2) source;
        // 有模型缓存时先查缓存：命中则复用缓存的 URL，否则把当前 URL 放入缓存
        if (modelCache != null) {
            t_2 key = t_2.a(model);
            j_2 lruCache = (j_2) modelCache.b;
            Object cached = lruCache.a(key);
            // 查询用过的 key 放回复用队列
            ArrayDeque queue = t_2.d;
            synchronized (queue) {
                queue.offer(key);
            }
            w0.l_2 cachedUrl = (w0.l_2) cached;
            if (cachedUrl == null) {
                // The lookup key was already offered back to the queue, so a new key is built for
                // the insert.
                lruCache.d(t_2.a(model), model);
            } else {
                model = cachedUrl;
            }
        }
        // The option value is unboxed from Integer. The pair that is returned uses the possibly
        // cached model as its key.
        int timeout = (Integer) options.c(TIMEOUT_OPTION);
        return new u_2(model, new com.bumptech.glide.load.data.l_2(model, timeout));
    }
}
