/*
 * A fallback ObjectEncoder that refuses every value: both kinds throw EncodingException naming the
 * value's canonical class, as in "Couldn't find encoder for type java.util.UUID".
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnknownTypeEncoder implements ObjectEncoder {
   public final int kind;

   public UnknownTypeEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void a(Object value, Object context) {
      switch(this.kind) {
         case 0:
            UnknownTypeEncoder encoder = JsonDataEncoderBuilder.e;
            // A null value throws NullPointerException from getClass before the message is built.
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
         default:
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      }
   }
}
