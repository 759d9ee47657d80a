package app.decode;

import e3.l_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseDecoder {

    /**
     * Uses concurrent types so that frames and the running flag can be touched from other threads.
     */
    public final ConcurrentLinkedQueue frameQueue = new ConcurrentLinkedQueue();
    public final AtomicBoolean running = new AtomicBoolean(false);

    public abstract l_2 decode(int width, int height, byte[] imageFormat);

}
