// Stand-in for the host: on a phone ARouter lists its generated route classes from the APK's dex files.
// Under Robolectric there is no dex, so this shadow of dalvik.system.DexFile lists the route classes
// found on the JVM class path (folders, jars and the Class-Path of surefire's manifest-only jar).
package standin.robolectric;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    /**
     * Paths and flags are ignored; no file is opened.
     */
    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        return Shadow.newInstanceOf(DexFile.class);
    }

    /**
     * DexFile.entries lists every class in its dex file; this shadow ignores which file was opened
     * and lists only ARouter's route classes found anywhere on the JVM class path, sorted by name.
     */
    @Implementation
    protected Enumeration<String> entries() {
        Set<String> names = new TreeSet<>();
        Deque<String> paths = new ArrayDeque<>(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
        Set<String> seen = new HashSet<>();
        while (!paths.isEmpty()) {
            String path = paths.pop();
            if (path.isEmpty() || !seen.add(path)) continue;
            Path p = Paths.get(path);
            try {
                if (Files.isDirectory(p.resolve(ROUTES))) {
                    try (Stream<Path> s = Files.list(p.resolve(ROUTES))) {
                        s.forEach(f -> addClass(names, ROUTES + f.getFileName()));
                    }
                } else if (path.endsWith(".jar") && Files.isRegularFile(p)) {
                    try (JarFile jar = new JarFile(p.toFile())) {
                        jar.stream().forEach(e -> addClass(names, e.getName()));
                        String classPath = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue("Class-Path");
                        if (classPath != null) {
                            for (String entry : classPath.trim().split("\\s+")) {
                                paths.add(entry.startsWith("file:") ? Paths.get(java.net.URI.create(entry)).toString() : entry);
                            }
                        }
                    }
                }
            } catch (IOException | IllegalArgumentException ignored) {
                // an unreadable class path entry holds no routes
            }
        }
        return Collections.enumeration(names);
    }

    private static void addClass(Set<String> names, String entry) {
        if (entry.startsWith(ROUTES) && entry.endsWith(".class")) {
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }

    @Implementation
    protected void close() {
    }
}
