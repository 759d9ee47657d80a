/*
 * Base for frame decoders that turn a width-by-height byte frame into a ZXing Result, also holding
 * a shared frame queue and running flag.
 */
package app.decode;

import com.google.zxing.Result;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseDecoder {

    public final ConcurrentLinkedQueue frameQueue = new ConcurrentLinkedQueue();
    public final AtomicBoolean running = new AtomicBoolean(false);

    public abstract Result decode(int width, int height, byte[] imageFormat);

}
