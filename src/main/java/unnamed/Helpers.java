package unnamed;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Shared helpers for composer calls, surface combinations and string building.
 */
public abstract class Helpers {

    /** Calls updateRememberedValue(key) and then apply(changed, content) on the composer. */
    public static void composeWithKey(int key, Composer c, int changed, Function2 content) {
        c.updateRememberedValue(Integer.valueOf(key));
        c.apply(Integer.valueOf(changed), content);
    }

    /** Same pattern with explicit ComposerImpl receiver (which javac can't read: passed as Object). */
    public static void composeWithKeyImpl(int key, Object c, int changed, Function2 content) {
        ((Composer) c).updateRememberedValue(Integer.valueOf(key));
        ((Composer) c).apply(Integer.valueOf(changed), content);
    }

    /** Adds two surface configs to the combination. */
    public static void addConfigPairs(
        SurfaceConfig.ConfigType type0,
        SurfaceConfig.ConfigSize size0,
        SurfaceCombination combo,
        SurfaceConfig.ConfigType type1,
        SurfaceConfig.ConfigSize size1) {
        combo.addSurfaceConfig(SurfaceConfig.create(type0, size0));
        combo.addSurfaceConfig(SurfaceConfig.create(type1, size1));
    }

    /** a + b + c. */
    public static String concatThreeStrings(String a, String b, String c) {
        // Concatenation turns a null argument into "null" rather than throwing.
        return a + b + c;
    }

    /** (a - index) * scale + offset. */
    public static float scaleOffset(float a, float index, float scale, float offset) {
        // Example: a=5, index=2, scale=3, offset=1 gives (5-2)*3+1 = 10.
        return (a - index) * scale + offset;
    }

    /** a + b + c + d. */
    public static int sumInts(int a, int b, int c, int d) {
        // Overflow wraps silently: Integer.MAX_VALUE plus 1 plus two zeros gives
        // Integer.MIN_VALUE.
        return a + b + c + d;
    }

    /** Adds a surface config, collects the finished combination and starts a new one. */
    public static SurfaceCombination addConfigAndCollect(
        SurfaceConfig.ConfigType type,
        SurfaceConfig.ConfigSize size,
        SurfaceCombination combo,
        ArrayList acc,
        SurfaceCombination next) {
        combo.addSurfaceConfig(SurfaceConfig.create(type, size));
        // acc keeps a reference to next, so later changes to next still show through acc.
        acc.add(next);
        // The returned combination is empty, and callers continue with it for the next group.
        return new SurfaceCombination();
    }

    /** Collects the finished combination and starts a new one. */
    public static SurfaceCombination addAndCreateCombination(
        ArrayList acc, SurfaceCombination next) {
        acc.add(next);
        return new SurfaceCombination();
    }

    /** Emits a spacer sized from base, then returns a sized modifier. */
    public static Modifier spacerWithSize(
        Modifier.Companion base, float heightPx, Composer c, Modifier.Companion withWidth, float widthPx) {
        SpacerKt.Spacer(ModifiersKt.height(base, heightPx), c, 0);
        return SizeKt.fillMaxWidth(withWidth, widthPx);
    }

    /** list.get(list.size() - i). */
    public static Object getFromEnd(int i, ArrayList list) {
        // i counts from the end starting at 1, so size 4 and i=1 reads index 3. i=0, or i greater
        // than size, throws IndexOutOfBoundsException.
        return list.get(list.size() - i);
    }

    /** s + i. */
    public static String appendInt(int i, String s) {
        // new StringBuilder(s) throws NullPointerException for a null s, unlike + concatenation.
        // Example: appendInt(7, "id") gives "id7".
        return new StringBuilder(s).append(i).toString();
    }

    /** s + i + suffix. */
    public static String buildIntString(int i, String s, String suffix) {
        return new StringBuilder(s).append(i).append(suffix).toString();
    }

    /** Appends i and s to sb and returns its content. */
    public static String appendIntAndString(int i, String s, StringBuilder sb) {
        // Mutates the caller's builder. Its earlier content stays at the front, and the appended
        // text remains after return.
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    /** Appends the exception message to sb and returns its content. */
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        // A null message is appended as "null".
        sb.append(e.getMessage());
        return sb.toString();
    }

    /** a + b. */
    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }

    /** a + b + c. */
    public static String buildThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /** a + b + c + d. */
    public static String buildFourStrings(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /** a + b + c + d + e. */
    public static String buildFiveStrings(
        String a,
        String b,
        String c,
        String d,
        String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /** return sb.append(i).append(c).toString(). */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        return sb.append(i).append(c).toString();
    }

    /** return sb.append(s).append(c).toString(). */
    public static String appendStringAndChar(StringBuilder sb, String s, char c) {
        return sb.append(s).append(c).toString();
    }

    /** return sb.append(a).append(b).toString(). */
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** return sb.append(a).append(b).append(c).toString(). */
    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    /** return sb.append(list).append(s).toString(). */
    public static String appendListAndString(StringBuilder sb, List list, String s) {
        // The list is appended through its toString(), for example "[1, 2]" for an ArrayList.
        return sb.append(list).append(s).toString();
    }

    /** return sb.append(z).append(c).toString(). */
    public static String appendBooleanAndChar(StringBuilder sb, boolean z, char c) {
        return sb.append(z).append(c).toString();
    }

    /** return sb.append(z).append(s).toString(). */
    public static String appendBooleanAndString(StringBuilder sb, boolean z, String s) {
        return sb.append(z).append(s).toString();
    }

    /** return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix). */
    public static StringBuilder newMixedBuilder(int first, String prefix, int second, String middle, String suffix) {
        // Append order differs from parameter order: (3, "x=", 4, ",y=", ";") builds "x=3,y=4;".
        // Returns the builder so callers can keep appending.
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /** return new StringBuilder(prefix).append(i).append(suffix). */
    public static StringBuilder newIntStringBuilder(int i, String prefix, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix);
    }

    /** return new StringBuilder().append(a).append(b). */
    public static StringBuilder newStringBuilder(String a, String b) {
        // Starting from an empty builder, a null a becomes "null" instead of throwing as the other
        // new-builder helpers do.
        return new StringBuilder().append(a).append(b);
    }

    /** return new StringBuilder(a).append(b).append(c). */
    public static StringBuilder newThreeStringBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** return new StringBuilder(a).append(b).append(c).append(d).append(e). */
    public static StringBuilder newFiveStringBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
