// Stand-in for Decoder.BASE64Encoder (the jar that copies sun.misc.BASE64Encoder): Base64 with line breaks.
package Decoder;

import android.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
