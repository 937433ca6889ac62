/*
 * Adapts a held ad object of type b into an androidx Function. apply returns the result of one of
 * twelve static methods on b, chosen by kind. Every branch passes the same held ad plus the input,
 * which is cast to m5 except in kind 8, where it must be a JSONArray.
 */
package unnamed;

import androidx.arch.core.util.Function;

import org.json.JSONArray;

public final class AdRequestMapper implements Function {
   public final int kind;
   public final com.applovin.impl.sdk.ad.b ad;

   public AdRequestMapper(com.applovin.impl.sdk.ad.b ad, int kind) {
      this.kind = kind;
      this.ad = ad;
   }

   @Override
   public final Object apply(Object value) {
      // Kinds 0 to 10 each pick one method, and 11 or any other value, negatives included, fall to
      // b.c. An input of the wrong type for the chosen kind throws ClassCastException.
      switch(this.kind) {
         case 0:
            return com.applovin.impl.sdk.ad.b.y(this.ad, (com.applovin.impl.m5)value);
         case 1:
            return com.applovin.impl.sdk.ad.b.t(this.ad, (com.applovin.impl.m5)value);
         case 2:
            return com.applovin.impl.sdk.ad.b.v(this.ad, (com.applovin.impl.m5)value);
         case 3:
            return com.applovin.impl.sdk.ad.b.D(this.ad, (com.applovin.impl.m5)value);
         case 4:
            return com.applovin.impl.sdk.ad.b.u(this.ad, (com.applovin.impl.m5)value);
         case 5:
            return com.applovin.impl.sdk.ad.b.w(this.ad, (com.applovin.impl.m5)value);
         case 6:
            return com.applovin.impl.sdk.ad.b.d(this.ad, (com.applovin.impl.m5)value);
         case 7:
            return com.applovin.impl.sdk.ad.b.B(this.ad, (com.applovin.impl.m5)value);
         case 8:
            return com.applovin.impl.sdk.ad.b.s(this.ad, (JSONArray)value);
         case 9:
            return com.applovin.impl.sdk.ad.b.q(this.ad, (com.applovin.impl.m5)value);
         case 10:
            return com.applovin.impl.sdk.ad.b.a(this.ad, (com.applovin.impl.m5)value);
         default:
            return com.applovin.impl.sdk.ad.b.c(this.ad, (com.applovin.impl.m5)value);
      }
   }
}
