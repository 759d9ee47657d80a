package app.decode;

import e3.g_2;
import e3.i_2;
import e3.j_2;
import e3.l_2;

import i3.f;

import java.util.Map;

public final class BarcodeDecoder extends CropDecoder {
    public int mode;
    public final j_2 reader;

    /**
     * Mode 1 gets an x3.a_2 reader, and any other value gets a g_2.
     */
    public BarcodeDecoder(p5.a_2 config, int mode) {
        super(config);
        this.mode = mode;
        if (mode != 1)
        {
            reader = new g_2();
            return;
        }
        this.reader = new x3.a_2();
    }
    public BarcodeDecoder()
    {
        this(null, 0);
        mode = 0;
    }

    @Override
    public final l_2 decodeRegion(
            int width,
            int height,
            int region_x,
            int region_y,
            int region_width,
            int region_height,
            byte[] imageFormat) {
        p5.a_2 _c = config;
        boolean harder = tryHarder;
        int mode_ = mode;
        l_2 result = null;
        // Mode 0 calls the g_2 reader directly. Every other mode goes through reader.a with hints.
        switch (mode_) {
            case 0:
                // reset() runs in the finally block on every exit, whether or not a code is found.
                try {
                    long startTime = System.currentTimeMillis();
                    ((g_2) reader).c(hints);
                    i_2 source = new i_2(imageFormat, width, height, region_x, region_y, region_width, region_height);
                    l_2 decoded = null;
                    try {
                        g_2 this_reader = (g_2) reader;
                        x8.i_2 bitmap = new x8.i_2(new i3.g_2(source));
                        // Calls c(null) only while b is still null, so a b already set is left in
                        // place.
                        if (this_reader.b == null) {
                            this_reader.c(null);
                        }
                        // An exception here is swallowed and leaves decoded null, which is what
                        // allows the second attempt.
                        decoded = this_reader.b(bitmap);
                    } catch (Exception ignored) {

                    }
                    // harder is the value of tryHarder captured on entry. The f-wrapped source is
                    // tried only after the first attempt yields nothing.
                    if (harder && decoded == null) {
                        try {
                            g_2 this_reader = (g_2) reader;
                            x8.i_2 bitmap = new x8.i_2(new f(source));
                            if (this_reader.b == null) {
                                this_reader.c(null);
                            }
                            decoded = this_reader.b(bitmap);
                        } catch (Exception ignored) {

                        }
                    }
                    result = decoded;
                    if (result != null) {
                        // The elapsed time covers both attempts and includes setting hints.
                        com.bumptech.glide.f.v(3, "Found barcode in " + (System.currentTimeMillis() - startTime) + " ms");
                    }
                } catch (Exception ignored) {

            } finally {
                    ((g_2) reader).reset();
                     }
                // Null when nothing decoded or any step threw.
                return result;
            default:
                if (this.reader != null) {
                    try {
                        long start_time = System.currentTimeMillis();
                        i_2 source = new i_2(imageFormat, width, height, region_x, region_y, region_width, region_height);
                        Map hints_ = this.hints;
                        try {
                            result = this.reader.a(new x8.i_2(new i3.g_2(source)), hints_);
                        } catch (Exception ignored) {

                        }
                        // Second attempt with the f wrapper, made only when the first gave no
                        // result.
                        if (tryHarder && result == null) {
                            try {
                                result = this.reader.a(new x8.i_2(new f(source)), hints_);
                            } catch (Exception ignored) {

                            }
                        }
                        // Logs only on success, with time measured from before the source was
                        // built.
                        if (result != null) {
                            com.bumptech.glide.f.v(
                                    3,
                                    "Found barcode in "
                                            + (System.currentTimeMillis() - start_time)
                                            + " ms");
                        }
                    } catch (Exception ignored) {

                } finally {
                        this.reader.reset();
                    }

                }
                return result;
        }
    }
}
