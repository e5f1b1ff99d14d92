/*
 * Prepares Android inputs for a JVM build in one pass driven by main. Each main and test AAR is
 * unpacked under build/aars, and its jar classes are copied into classes or test-classes through
 * the shared REMAPPER, which turns the listed support-library names into AndroidX ones. Main AARs
 * also yield a .stamp time, a manifest package and a res folder. These feed aapt, which rebuilds R
 * sources and resources.ap_ only when some input is newer than the existing package, and
 * testConfig then writes a properties file naming those outputs. main assigns the static base and
 * build paths before unpack, aapt and testConfig read them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step run by maven-antrun (Java source launcher) in generate-sources: unpacks AARs onto the class path,
 * patches their resources for aapt v1, rewrites support-library references to AndroidX, runs aapt for R and the
 * resource package, writes Robolectric's test_config.properties and the ARouter processor jar.
 * Args: basedir buildDir aarClasspath testAarClasspath processorDir ownRPackages
 */
public class AndroidBuild {
    /**
     * Support-library classes in internal slash form, each mapped to its AndroidX replacement;
     * only these eight names are rewritten, so any other android/support class keeps its name
     * after remapping.
     */
    static final Map<String, String> SUPPORT = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
            "android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment",
            "android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
            "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity");
    static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            // Splits off a nested-class suffix at the first '$' so inner classes follow their
            // outer class: android/support/v4/app/Fragment$SavedState looks up
            // android/support/v4/app/Fragment and becomes
            // androidx/fragment/app/Fragment$SavedState.
            int cut = name.indexOf('$');
            String head = cut < 0 ? name : name.substring(0, cut);
            String to = SUPPORT.get(head);
            // A head not found in SUPPORT returns the original name unchanged, suffix included.
            return to == null ? name : to + (cut < 0 ? "" : name.substring(cut));
        }

        @Override
        public Object mapValue(Object value) {
            // Constant strings in dotted form are turned into slash form for the lookup, and a hit
            // is turned back into dotted form: "android.support.v4.content.ContextCompat" becomes
            // "androidx.core.content.ContextCompat". Only exact whole-string matches are
            // rewritten; any other value goes to the default handling.
            if (value instanceof String) {
                String s = ((String) value).replace('.', '/');
                if (SUPPORT.containsKey(s)) return SUPPORT.get(s).replace('/', '.');
            }
            return super.mapValue(value);
        }
    };

    /**
     * Project directory (args[0]) and build output directory (args[1]); the other methods resolve
     * their paths against these.
     */
    static Path base, build;

    /**
     * All six arguments are read by index, so a shorter array fails with
     * ArrayIndexOutOfBoundsException at the first missing index.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        build = Paths.get(args[1]);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        long newest = 0;
        for (int i = 2; i <= 3; i++) {
            Path classes = build.resolve(i == 2 ? "classes" : "test-classes");
            // Entries are split on the platform path separator; blank pieces, such as the single
            // piece an empty argument gives, are skipped.
            for (String aar : args[i].split(File.pathSeparator)) {
                if (aar.isBlank()) continue;
                Path dir = unpack(Paths.get(aar), classes);
                // Test AARs stop here: they add classes only, with no resources, packages or
                // timestamps for aapt.
                if (i == 3) continue;
                // unpack rewrites .stamp whenever it re-extracts an AAR, so the newest stamp time
                // tells aapt that some library changed since resources.ap_ was built.
                newest = Math.max(newest, Files.getLastModifiedTime(dir.resolve(".stamp")).toMillis());
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                // Takes the first package="..." in the manifest text; a manifest without one adds
                // no package for that library.
                var m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
                if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            }
        }
        processor(Paths.get(args[4]));
        // The last argument is split on commas or colons with any surrounding spaces, so "a.b,
        // c.d:e.f" gives a.b, c.d and e.f; these follow the AAR packages.
        packages.addAll(Arrays.asList(args[5].trim().split("\\s*[,:]\\s*")));
        aapt(resDirs, packages, newest);
        testConfig();
    }

    /** Unzips one AAR (when its file changed) and copies its classes to the class folder. */
    static Path unpack(Path aar, Path classes) throws IOException {
        // One folder per AAR file name with a trailing .aar removed, e.g. lib-1.0.aar unpacks into
        // build/aars/lib-1.0.
        Path dir = build.resolve("aars").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        Path stamp = dir.resolve(".stamp");
        // The signature combines path, byte size and modification time; a change in any of them
        // re-extracts the AAR.
        String sig = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
        // Also requires the class folder to exist, so after classes or test-classes is deleted
        // every AAR is unpacked and copied again even with a matching stamp.
        if (Files.exists(stamp) && Files.readString(stamp).equals(sig) && Files.isDirectory(classes)) return dir;
        // Clears the previous extraction, stamp included, so files dropped from a new AAR version
        // do not linger.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<Path> jars = new ArrayList<>();
        // Classes come from classes.jar plus the .jar files directly inside libs; Files.list does
        // not descend into subfolders.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        }
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                    Path out = classes.resolve(e.getName()).normalize();
                    Files.createDirectories(out.getParent());
                    // Files.write truncates, so a same-named entry from a later jar or a later AAR
                    // replaces the earlier copy in the shared class folder.
                    byte[] bytes = zip.readAllBytes();
                    if (e.getName().endsWith(".class")) bytes = remap(bytes);
                    Files.write(out, bytes);
                }
            }
        }
        if (Files.isDirectory(dir.resolve("res"))) patchRes(dir.resolve("res"));
        // The stamp is written last: if extraction or copying throws, no matching stamp exists and
        // the next run redoes this AAR.
        Files.writeString(stamp, sig);
        return dir;
    }

    static byte[] remap(byte[] bytes) {
        // ISO-8859-1 maps each byte to one char, so this finds the ASCII text android/support/ in
        // the constant pool without parsing; classes lacking it are returned unchanged.
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) return bytes;
        ClassReader reader = new ClassReader(bytes);
        // Flag 0 on both reader and writer copies stack map frames and max stack and locals as
        // they are, instead of recomputing them, so no referenced class has to be loaded.
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, REMAPPER), 0);
        return writer.toByteArray();
    }

    /** Rewrites what aapt v1 cannot read in AndroidX resources. */
    static void patchRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(p), was = text;
                // In order: drops format from <attr> entries naming android: attributes, in either
                // attribute order (<attr name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>); turns <id name="x"/> into <item type="id"
                // name="x"/>; removes whole lines that declare or set android:lStar and any
                // remaining inline android:lStar attribute; and renames support widget class
                // prefixes in layouts to their AndroidX packages.
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(?m)^.*<attr name=\"android:lStar\"\\s*/>.*\\R", "")
                        .replaceAll("(?m)^.*<item name=\"android:lStar\">.*\\R", "")
                        .replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                        .replace("android.support.v7.widget.", "androidx.appcompat.widget.")
                        .replace("android.support.v4.widget.", "androidx.core.widget.");
                if (!text.equals(was)) Files.writeString(p, text);
            }
        }
    }

    /** Merges the ARouter processor and its libraries into one jar, AndroidX names in place of support ones. */
    static void processor(Path dir) throws IOException {
        // The merged jar sits in a rewritten subfolder, and Files.list below reads only the top
        // level, so a previous output is never merged into itself.
        Path out = dir.resolve("rewritten/processors.jar");
        // An existing output is kept as it is, even if the source jars changed; deleting it forces
        // a rebuild.
        if (Files.exists(out)) return;
        Files.createDirectories(out.getParent());
        Set<String> seen = new HashSet<>();
        try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out)); Stream<Path> s = Files.list(dir)) {
            // Jars are taken in sorted path order, so the first jar in that order wins when
            // several contain the same entry name.
            for (Path jar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar")).sorted()::iterator) {
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        // seen drops duplicate entry names, which ZipOutputStream would reject
                        // with a ZipException.
                        if (e.isDirectory() || !seen.add(e.getName())) continue;
                        byte[] bytes = zip.readAllBytes();
                        if (e.getName().endsWith(".class")) {
                            ClassWriter writer = new ClassWriter(0);
                            new ClassReader(bytes).accept(new ClassRemapper(writer, REMAPPER), 0);
                            bytes = writer.toByteArray();
                        }
                        zos.putNextEntry(new ZipEntry(e.getName()));
                        zos.write(bytes);
                    }
                }
            }
        }
    }

    static void aapt(List<String> resDirs, List<String> packages, long newest) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets"), ap = build.resolve("resources.ap_");
        Path rDir = build.resolve("generated-sources/r");
        newest = Math.max(newest, Files.getLastModifiedTime(manifest).toMillis());
        // Files.walk on pom.xml yields just that file, while on res and assets it covers every
        // file and folder; missing paths are skipped.
        for (Path p : List.of(res, assets, base.resolve("pom.xml"))) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s::iterator) newest = Math.max(newest, Files.getLastModifiedTime(f).toMillis());
            }
        }
        // aapt is skipped only when resources.ap_ and the R folder both exist and the package is
        // strictly newer than every input; a layout edited after the last run has a later time and
        // forces a rebuild.
        if (Files.exists(ap) && Files.isDirectory(rDir) && Files.getLastModifiedTime(ap).toMillis() > newest) return;
        // The R folder is emptied first so classes for packages or resources that are gone do not
        // remain.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m writes R.java under package folders inside -J, -f overwrites resources.ap_, and
        // --auto-add-overlay lets the later -S folders add resources absent from earlier ones; the
        // app's own res is the first -S.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", res.toString()));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // LinkedHashSet drops repeated packages but keeps first-seen order: [a.b, c.d, a.b]
        // becomes "a.b:c.d".
        cmd.addAll(List.of("-J", rDir.toString(), "-F", ap.toString(), "--extra-packages", String.join(":", new LinkedHashSet<>(packages))));
        // stderr is merged into stdout and read to the end before waitFor, so aapt cannot block on
        // a full output pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // Deleting the package makes the next run's freshness check fail, so aapt runs again
            // instead of relying on a partial or stale file.
            Files.deleteIfExists(ap);
            System.err.println(out);
            throw new IllegalStateException("aapt failed:\n" + out);
        }
    }

    static void testConfig() throws IOException {
        Path file = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        String manifest = new String(Files.readAllBytes(base.resolve("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        var m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        // The paths point at the unmerged src/main inputs and at the resources.ap_ from aapt; a
        // manifest without a package attribute gives an empty custom package value.
        String text = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_resources=" + base.resolve("src/main/res") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + build.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + (m.find() ? m.group(1) : "") + "\n";
        // Writes only when the file is absent or different, leaving its timestamp alone across
        // unchanged runs.
        if (!Files.exists(file) || !Files.readString(file).equals(text)) Files.writeString(file, text);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // A child path sorts after its parent, so reverse order deletes children first and
            // each folder is already empty when its delete is attempted.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
