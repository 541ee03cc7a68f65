/*
 * Unpacks every .aar file found directly in a directory. The classes.jar and top-level libs jars
 * go entry by entry into one shared classes tree, and every other file entry is copied under
 * OUT/aar/NAME. main walks the archives in sorted order and hands each inner jar stream to unjar.
 * The aar tree is deleted first so each run rebuilds it, but the classes tree is never cleared.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Unpacks each AAR of AAR_DIR into OUT/aar/NAME (for its resources) and the classes of its classes.jar and
 * libs/*.jar into CLASSES, since Maven puts no AAR on a class path.
 *
 * Usage: java UnpackAars.java AAR_DIR OUT CLASSES
 */
public class UnpackAars {
    public static void main(String[] args) throws Exception {
        Path aarDir = Path.of(args[0]), out = Path.of(args[1]).resolve("aar"), classes = Path.of(args[2]);
        // A missing AAR_DIR ends the run before the old aar tree is deleted.
        if (!Files.isDirectory(aarDir)) return;
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                // Reverse order puts children before their parents, so each directory is empty by
                // the time it is deleted.
                for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
            }
        }
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // For example, lib-1.0.aar unpacks into OUT/aar/lib-1.0.
            Path dir = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : zip.stream().map(ZipEntry.class::cast).toList()) {
                    if (e.isDirectory()) continue;
                    // Only jars directly under libs/ match, so libs/x/y.jar is copied as a
                    // resource instead.
                    if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, classes);
                        }
                    } else {
                        Path dest = dir.resolve(e.getName()).normalize();
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path dest = classes.resolve(e.getName()).normalize();
            // The first AAR in sorted order that holds a path keeps it. Without this skip,
            // Files.copy would throw FileAlreadyExistsException.
            if (Files.exists(dest)) continue;
            Files.createDirectories(dest.getParent());
            // ZipInputStream reads only to the end of the current entry, so this copies just that
            // entry.
            Files.copy(in, dest);
        }
    }
}
