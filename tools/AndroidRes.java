/*
 * Builds the resources that Robolectric loads for the app and its AAR libraries. main first writes
 * a test manifest, which is the app manifest plus extra entries. It then asks aapt2 for the
 * framework's attribute names and runs each library's filter-and-compile step on a thread pool,
 * while the app's resources compile on the main thread. Every compiled zip goes into one aapt2
 * link, which writes the package, the app R and an R.txt of final ids. That R.txt must exist
 * before writeLibraryR runs, because each library R takes its values from it. Finally main writes
 * the properties file that names the manifest, package and resource APK.
 */
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Links the app's resources with those of its AARs, as the Android Gradle plugin would, using Debian's aapt2:
 * writes target/resources.ap_ (the resource package Robolectric loads), the app's R (com.soltarel.R, from aapt2)
 * and each library's R (from the library's R.txt, with the app's ids), and the test_config.properties that
 * points Robolectric at them and at the manifest that tests see.
 *
 * Usage: java AndroidRes.java MANIFEST APP_RES AAR_DIR... TARGET FRAMEWORK_APK
 */
public class AndroidRes {
    /**
     * Group 2 is the bare attribute name. The alternatives are tried left to right, so
     * "?android:attr/colorPrimary" yields colorPrimary, not "attr" as the shorter "?android:"
     * alternative would give.
     */
    static final Pattern FRAMEWORK_ATTR = Pattern.compile("(<attr name=\"android:|<item name=\"android:|\\?android:attr/|\\?android:)([A-Za-z_]+)");

    /**
     * The first two and last two arguments are fixed, and every argument between them is a folder
     * of unpacked AARs. An argument that is not a directory is silently skipped.
     */
    public static void main(String[] args) throws Exception {
        Path manifest = Path.of(args[0]).toAbsolutePath();
        Path appRes = Path.of(args[1]).toAbsolutePath();
        Path target = Path.of(args[args.length - 2]).toAbsolutePath();
        Path framework = Path.of(args[args.length - 1]);
        List<Path> aars = new ArrayList<>();
        for (int i = 2; i < args.length - 2; i++) {
            Path dir = Path.of(args[i]);
            if (Files.isDirectory(dir)) {
                try (Stream<Path> s = Files.list(dir)) {
                    // Sorting keeps the AAR order, and so the registrar order and the -R order
                    // given to link, the same on every run.
                    s.filter(Files::isDirectory).sorted().forEach(aars::add);
                }
            }
        }
        // Robolectric runs the app as a debug build with ui-test-manifest merged in: with the host activity of
        // createComposeRule.
        // As the manifest merger would, the Firebase component registrars that the libraries declare on
        // ComponentDiscoveryService are merged in, so that FirebaseApp finds Crashlytics, Messaging and the rest;
        // and ML Kit's, on its own discovery service, with the provider that starts ML Kit. So are androidx.startup's
        // provider with WorkManager's initializer (work-runtime), the Play services version (play-services-basement)
        // and the measurement receiver and services that Firebase Analytics starts its collection with.
        StringBuilder registrars = new StringBuilder();
        StringBuilder mlKitRegistrars = new StringBuilder();
        // Group 2 picks the discovery service: a name under com.google.mlkit goes to the ML Kit
        // service, and one under com.google.firebase goes to the Firebase one.
        Pattern registrar = Pattern.compile("<meta-data\\s+android:name=\"(com\\.google\\.firebase\\.components:com\\.google\\.(firebase|mlkit)\\.[^\"]+)\"");
        for (Path aar : aars) {
            Path libManifest = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(libManifest)) continue;
            Matcher m = registrar.matcher(Files.readString(libManifest));
            while (m.find()) {
                (m.group(2).equals("mlkit") ? mlKitRegistrars : registrars)
                        .append("            <meta-data android:name=\"").append(m.group(1))
                        .append("\" android:value=\"com.google.firebase.components.ComponentRegistrar\" />\n");
            }
        }
        Path testManifest = target.resolve("test-manifest/AndroidManifest.xml");
        Files.createDirectories(testManifest.getParent());
        // Every "</application>" is replaced by the new entries followed by the closing tag again.
        // If the manifest lacks that tag, nothing is added.
        Files.writeString(testManifest, Files.readString(manifest).replace("</application>",
                "    <activity android:name=\"androidx.activity.ComponentActivity\" android:exported=\"true\" />\n"
                + "        <service android:name=\"com.google.firebase.components.ComponentDiscoveryService\" android:exported=\"false\">\n"
                + registrars + "        </service>\n"
                + "        <provider android:name=\"com.google.mlkit.common.internal.MlKitInitProvider\""
                + " android:authorities=\"com.soltarel.mlkitinitprovider\" android:exported=\"false\" android:initOrder=\"99\" />\n"
                + "        <service android:name=\"com.google.mlkit.common.internal.MlKitComponentDiscoveryService\" android:exported=\"false\">\n"
                + mlKitRegistrars + "        </service>\n"
                + "        <provider android:name=\"androidx.startup.InitializationProvider\""
                + " android:authorities=\"com.soltarel.androidx-startup\" android:exported=\"false\">\n"
                + "            <meta-data android:name=\"androidx.work.WorkManagerInitializer\" android:value=\"androidx.startup\" />\n"
                + "        </provider>\n"
                + "        <meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\" />\n"
                + "        <receiver android:name=\"com.google.android.gms.measurement.AppMeasurementReceiver\" android:enabled=\"true\" android:exported=\"false\" />\n"
                + "        <service android:name=\"com.google.android.gms.measurement.AppMeasurementService\" android:enabled=\"true\" android:exported=\"false\" />\n"
                + "        <service android:name=\"com.google.android.gms.measurement.AppMeasurementJobService\" android:enabled=\"true\""
                + " android:exported=\"false\" android:permission=\"android.permission.BIND_JOB_SERVICE\" />\n    </application>"));
        Path work = target.resolve("aapt");
        // The work folder must start empty, because copyFiltered uses Files.copy without
        // REPLACE_EXISTING and would throw on a file left from an earlier run.
        deleteTree(work);
        Files.createDirectories(work);
        // The framework dump happens only when the cache file is missing, so later runs just read
        // target/framework-attrs.txt.
        Set<String> frameworkAttrs = frameworkAttrs(framework, target.resolve("framework-attrs.txt"));

        // Daemon threads matter here: if a task fails, f.get throws before pool.shutdown is
        // reached, and the idle threads must not keep the JVM alive.
        ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
        List<Future<Path>> compiled = new ArrayList<>();
        Map<String, List<Path>> libPackages = new TreeMap<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            // This is recorded even for AARs with no resources, because they may still need an R
            // class. Several AARs with the same package share one entry, and their R.txt files are
            // merged later.
            if (pkg != null && Files.exists(aar.resolve("R.txt"))) libPackages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(aar.resolve("R.txt"));
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            String name = aar.getFileName().toString();
            compiled.add(pool.submit(() -> {
                Path copy = work.resolve("res-" + name);
                copyFiltered(res, copy, frameworkAttrs);
                return compile(copy, work.resolve(name + ".zip"));
            }));
        }
        // The app's resources compile here on the main thread, while the pool handles the AARs.
        Path appZip = Files.isDirectory(appRes) ? compile(appRes, work.resolve("app.zip")) : null;
        // With overlay semantics the last conflicting -R wins. The app zip is added after all
        // library zips, so app resources override library ones.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", framework.toString(),
                "--manifest", testManifest.toString(), "-o", target.resolve("resources.ap_").toString(),
                "--java", target.resolve("generated-sources/r").toString(),
                "--output-text-symbols", work.resolve("R.txt").toString(), "--auto-add-overlay", "--no-version-vectors"));
        // get waits for each task in submission order. A failure in copying or compiling comes
        // back here as an ExecutionException.
        for (Future<Path> f : compiled) {
            link.add("-R");
            link.add(f.get().toString());
        }
        pool.shutdown();
        if (appZip != null) {
            link.add("-R");
            link.add(appZip.toString());
        }
        run(link);

        Map<String, String> appSymbols = symbols(work.resolve("R.txt"));
        String appPackage = manifestPackage(manifest);
        for (Map.Entry<String, List<Path>> lib : libPackages.entrySet()) {
            // The app's own package is skipped because aapt2's --java output already holds its R.
            if (!lib.getKey().equals(appPackage)) writeLibraryR(lib.getKey(), lib.getValue(), appSymbols, target.resolve("generated-sources/r"));
        }
        Path config = target.resolve("generated-test-resources/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + testManifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + manifestPackage(manifest) + "\n");
    }

    /** The framework's attribute names, so that attributes newer than framework-res.apk are dropped from AARs. */
    static Set<String> frameworkAttrs(Path framework, Path cache) throws Exception {
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt2", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
            Set<String> attrs = new TreeSet<>();
            // The merged output is read to its end before waitFor, so that a full pipe cannot
            // block aapt2.
            String out = new String(p.getInputStream().readAllBytes());
            // This matches dump lines such as "resource 0x01010000 attr/theme".
            Matcher m = Pattern.compile("resource 0x[0-9a-f]+ attr/([A-Za-z_]+)").matcher(out);
            while (m.find()) attrs.add(m.group(1));
            if (p.waitFor() != 0) throw new IllegalStateException("aapt2 dump failed:\n" + out);
            Files.createDirectories(cache.getParent());
            Files.write(cache, attrs);
        }
        return new TreeSet<>(Files.readAllLines(cache));
    }

    /**
     * Filtering works line by line. A line that names an attribute missing from the framework is
     * dropped only if it is a whole element, either ending in "/>" or holding "</item>". For
     * example, a line with <item name="android:foo">true</item> is dropped when foo is unknown.
     * Lines of elements that span several lines are kept as they are.
     */
    static void copyFiltered(Path from, Path to, Set<String> frameworkAttrs) {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(dest);
                } else if (f.toString().endsWith(".xml")) {
                    List<String> kept = new ArrayList<>();
                    for (String line : Files.readAllLines(f)) {
                        Matcher m = FRAMEWORK_ATTR.matcher(line);
                        boolean unknown = false;
                        while (m.find()) unknown |= !frameworkAttrs.contains(m.group(2));
                        if (unknown && line.trim().endsWith("/>")) continue;
                        if (unknown && line.contains("</item>")) continue;
                        kept.add(line);
                    }
                    Files.write(dest, kept);
                } else {
                    // Non-XML files, such as images, are copied byte for byte.
                    Files.copy(f, dest);
                }
            }
        } catch (IOException e) {
            // Wrapped because the method declares no checked exceptions. When it runs inside a
            // pool task, the exception reaches main through Future.get.
            throw new UncheckedIOException(e);
        }
    }

    static Path compile(Path res, Path zip) throws Exception {
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
        return zip;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // The error names the first two words of the command, for example "aapt2 link failed",
        // followed by the tool's output.
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Only the first package="..." found anywhere in the file counts. The result is null when
        // the file or the attribute is missing.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** "type name" to the rest of each R.txt line ("int anim abc_fade_in 0x7f010000" -> "int", "0x7f010000"). */
    static Map<String, String> symbols(Path rTxt) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps an array value with spaces whole. "int[] styleable Foo { 0x1,
            // 0x2 }" maps key "styleable Foo" to "int[] { 0x1, 0x2 }", and lines with fewer than
            // four parts are ignored.
            String[] p = line.split(" ", 4);
            if (p.length == 4) out.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return out;
    }

    /**
     * Each symbol is written with the value found in the app's linked R.txt, so library ids match
     * resources.ap_. TreeMaps keep the types and names sorted, which makes the output stable.
     */
    static void writeLibraryR(String pkg, List<Path> rTxts, Map<String, String> app, Path outDir) throws IOException {
        Map<String, String> lib = new TreeMap<>();
        // When several R.txt files list the same symbol, the last file read wins, though only the
        // key matters unless the app lacks it.
        for (Path rTxt : rTxts) lib.putAll(symbols(rTxt));
        Map<String, List<String>> byType = new TreeMap<>();
        for (Map.Entry<String, String> symbol : lib.entrySet()) {
            String key = symbol.getKey();
            String[] tn = key.split(" ");
            // Example: the library lists "int attr foo 0x7f040001" and the app's R.txt has "attr
            // foo" as "int 0x7f040123", so foo = 0x7f040123 is written. A symbol the app lacks
            // gets 0, or {} if it is an array.
            String value = app.getOrDefault(key, symbol.getValue().startsWith("int[]") ? "int[] {}" : "int 0");
            boolean array = value.startsWith("int[]");
            // This keeps what follows the first space: "int[] { 0x1 }" gives "{ 0x1 }", and "int
            // 0x7f010000" gives "0x7f010000".
            String v = value.substring(value.indexOf(' ') + 1);
            byType.computeIfAbsent(tn[0], k -> new ArrayList<>()).add(
                    "    public static final " + (array ? "int[] " : "int ") + tn[1] + " = " + v + ";");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            sb.append(e.getValue().stream().collect(Collectors.joining("\n"))).append("\n  }\n");
        }
        Path file = outDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("}\n").toString());
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // A parent path sorts before its children, so reversed order deletes files before the
            // folders that hold them.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
