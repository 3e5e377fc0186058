// Build helper (run by tools/android-prepare.sh as `java tools/Jetify.java CLASSESDIR`): what the Android Gradle
// plugin's Jetifier does for libraries still built against the old support library. Rewrites, in the constant pool
// of every class file under CLASSESDIR (except android/support itself), the support-library names that the unpacked
// AARs use to their androidx names, so that e.g. SmartRefreshLayout's `instanceof NestedScrollingParent` finds
// androidx's interface at run time. Only the names in MAP are rewritten.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class Jetify {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
        {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
        {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/media/ExifInterface", "androidx/exifinterface/media/ExifInterface"},
    };
    static final List<Map.Entry<Pattern, String>> RULES = new ArrayList<>();
    static {
        for (String[] m : MAP) {
            String tail = m[0].endsWith("/") ? "" : "(?=[;$<.]|$)";
            RULES.add(Map.entry(Pattern.compile(Pattern.quote(m[0]) + tail), Matcher.quoteReplacement(m[1])));
        }
    }
    static final byte[] NEEDLE = "android/support/".getBytes(StandardCharsets.ISO_8859_1);

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        int[] n = {0};
        try (var files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class") && !root.relativize(p).toString().startsWith("android/support/"))
                 .forEach(p -> {
                     try {
                         byte[] in = Files.readAllBytes(p);
                         if (indexOf(in, NEEDLE) < 0) return;
                         byte[] out = rewrite(in);
                         if (!Arrays.equals(in, out)) { Files.write(p, out); n[0]++; }
                     } catch (IOException e) {
                         throw new UncheckedIOException(e);
                     }
                 });
        }
        System.out.println("jetify: " + n[0] + " classes rewritten");
    }

    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    String str = new String(s, StandardCharsets.ISO_8859_1);
                    if (str.contains("android/support/")) {
                        for (var r : RULES) str = r.getKey().matcher(str).replaceAll(r.getValue());
                        s = str.getBytes(StandardCharsets.ISO_8859_1);
                    }
                    out.writeShort(s.length);
                    out.write(s);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break;
                case 15: copy(in, out, 3); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: copy(in, out, 4); break;
                case 5: case 6: copy(in, out, 8); i++; break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }

    static void copy(DataInputStream in, DataOutputStream out, int len) throws IOException {
        byte[] buf = new byte[len];
        in.readFully(buf);
        out.write(buf);
    }

    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
