/*
 * Static arithmetic and string helpers that fold short repeated sequences into single calls.
 * Several size helpers add one or more ints to a value that an SDK method returns for i. Others
 * build strings with StringBuilder and hand them to zzeh.zzc, or store pairs into a map. None of
 * them keeps state.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzeae;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzier;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.play_billing.zzfx;
import com.google.android.recaptcha.internal.zzln;

import java.util.HashMap;
import java.util.List;

public abstract class ProtoSizeUtils {

	/**
	 * Adds the decimal text length of i to a. For i = -42 and a = 3, the text "-42" has 3
	 * characters, giving 6.
	 */
	public static int intTextLength(int i, int a) {
		String w = String.valueOf(i);
		int v1 = w.length();
		return v1 + a;
	}

	public static int varintSize(int i, int a, int b) {
		int v1 = zzada.zzE(i) + a;
		v1 = v1 + b;
		return v1;
	}

	public static int varintSize4(int i, int a, int b, int c) {
		int v1 = zzada.zzE(i) + a;
		v1 = v1 + b;
		v1 = v1 + c;
		return v1;
	}

	/**
	 * Integer division truncates before c is added. For i=10, a=3, b=4, c=1, d=5: 30/4 gives 7,
	 * adding c gives 8, and max(8, 5) is 8. A b of 0 throws ArithmeticException.
	 */
	public static int scaledMax(int i, int a, int b, int c, int d) {
		int v1 = i * a;
		v1 = v1 / b;
		v1 = v1 + c;
		v1 = Math.max(v1, d);
		return v1;
	}

	/**
	 * A null s becomes "null" through String.valueOf, so it counts as 4.
	 */
	public static int stringLengthPlus(int i, String s) {
		String w = String.valueOf(s);
		int v1 = w.length();
		return v1 + i;
	}

	/**
	 * The parcel is recycled after the binder is read, so the caller must not use it afterwards.
	 */
	public static IObjectWrapper readBinderWrapper(Parcel p) {
		IObjectWrapper w = IObjectWrapper.Stub.asInterface(p.readStrongBinder());
		p.recycle();
		return w;
	}

	/**
	 * zzh.zza is called with the enum name, i and the list before the lookup. An idx outside the
	 * list makes List.get throw.
	 */
	public static Object getCheckedListItem(zzbk b, int i, List l, int idx) {
		zzh.zza(b.name(), i, l);
		return l.get(idx);
	}

	/**
	 * i only sets the builder's initial capacity; it does not limit the result.
	 */
	public static String concatThree(int i, String s, String s1, String s2) {
		StringBuilder b = new StringBuilder(i);
		b = b.append(s);
		b = b.append(s1);
		b = b.append(s2);
		return b.toString();
	}

	/**
	 * This appends to the caller's builder, so b still holds the added text after the call.
	 */
	public static String appendAndBuild(StringBuilder b, String s, int i, String s1) {
		b.append(s);
		b.append(i);
		b.append(s1);
		return b.toString();
	}

	public static void logAppendWithTag(int i, int a, String s, String s1) {
		StringBuilder b = new StringBuilder(i);
		b = b.append(s);
		b = b.append(a);
		s = b.toString();
		zzeh.zzc(s1, s);
	}

	public static void putIntPair(int i, HashMap m, String s, int a, String s1) {
		Integer v = i;
		m.put(s, v);
		Integer v2 = a;
		m.put(s1, v2);
	}

	public static void recordCurrentTime(String s, zzeae z) {
		long v = zzt.zzk().currentTimeMillis();
		z.zzf(s, v);
	}

	/**
	 * Builds s1 followed by s, then passes s2 as the first argument to zzeh.zzc.
	 */
	public static void logConcatWithTag(String s, String s1, String s2) {
		String v = String.valueOf(s);
		String s4 = s1.concat(v);
		zzeh.zzc(s2, s4);
	}

	public static void appendAndLog(StringBuilder b, String s, int i, String s1) {
		b.append(s);
		b.append(i);
		String s4 = b.toString();
		zzeh.zzc(s1, s4);
	}

	public static int varintSizeFixed(int i, int a, int b) {
		int v1 = zzfx.zzy(i) + a;
		v1 = v1 + b;
		return v1;
	}

	public static int arithmeticOffset(int i, int a, int b, int c) {
		int v1 = i + a;
		v1 = v1 - b;
		v1 = v1 + c;
		return v1;
	}

	public static int sizeOfRepeated(int i, int a, int b) {
		int v1 = zzier.zzF(i) + a;
		v1 = v1 + b;
		return v1;
	}

	public static int sizeOfVarint4Prefixed(int i, int a, int b, int c) {
		int v1 = zzfx.zzy(i) + a;
		v1 = v1 + b;
		v1 = v1 + c;
		return v1;
	}

	/**
	 * Truncation makes the result differ from a + c. For a=7, b=2, c=1: 7/2 gives 3, doubling
	 * gives 6, and adding c gives 7, whereas a + c would be 8.
	 */
	public static int halfDoubleOffset(int a, int b, int c) {
		int v1 = a / b;
		v1 = v1 + v1;
		v1 = v1 + c;
		return v1;
	}

	public static int sizeOfSignedVarint(int i, int a, int b, int c) {
		int v1 = zzier.zzF(i) + a;
		v1 = v1 + b;
		v1 = v1 + c;
		return v1;
	}

	public static int sizeOfSecureField(int i, int a, int b) {
		int v1 = zzln.zzA(i) + a;
		v1 = v1 + b;
		return v1;
	}

	public static int sizeOfCheckedField(int i, int a, int b) {
		int v1 = zzpv.zzC(i) + a;
		v1 = v1 + b;
		return v1;
	}
}
