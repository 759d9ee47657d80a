/*
 * Describes one span of the input text along with its mode and ECI value. It reads the text and
 * the charset table through context whenever it needs the data length or a readable form.
 */
package app.segment;

import java.nio.charset.Charset;

import p.p_2;

public final class SegmentView {
    public final p_2 context;
    public final y3.d_2 mode;
    public final int offset;
    public final int eciValue;
    public final int length;

    public SegmentView(p_2 context, y3.d_2 mode, int offset, int eciValue, int length) {
        this.context = context;
        this.mode = mode;
        this.offset = offset;
        this.eciValue = eciValue;
        this.length = length;
    }

    // encoded byte count in byte mode, character count otherwise
    public final int dataLength() {
        // In byte mode the span is encoded with the charset at index eciValue, so 2 characters
        // taking 3 bytes give 3. Other modes return length unchanged.
        int byteLength = this.length;
        if (this.mode == y3.d_2.BYTE) {
            i.d_2 input = (i.d_2) context.d;
            i3.e_2 encoders = (i3.e_2) input.d;
            byteLength = ((String) input.c_3).substring(this.offset, this.offset + byteLength).getBytes(encoders.a[this.eciValue].charset()).length;
        }

        return byteLength;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        // The output has the form mode(content), where content is the charset display name for an
        // ECI span and the span text otherwise.
        result.append(this.mode).append('(');
        CharSequence chars;
        if (this.mode == y3.d_2.ECI) {
            Charset charset = ((i3.e_2) ((i.d_2) context.d).d).a[this.eciValue].charset();
            result.append(charset.displayName());
        }
        else {
            chars = ((String) ((i.d_2) context.d).c_3).substring(this.offset, this.offset + this.length);
            StringBuilder printable = new StringBuilder();
            for (int index = 0; index < chars.length(); ++index) {
                // Characters from space to tilde are kept and all others become '.', so A,
                // newline, B prints as A.B.
                if (chars.charAt(index) >= ' ' && chars.charAt(index) <= '~') {
                    printable.append(chars.charAt(index));
                }
                else {
                    printable.append('.');
                }
            }
            result.append(printable.toString());
        }
        result.append(')');
        return result.toString();
    }
}
