/*
 * Prepares the Android side of a Maven test build from the project directory given as the first
 * argument. main unpacks test-scope AARs and then main-scope AARs. It merges their jar contents
 * into test-classes and classes, and collects each main AAR's res directory and, when its R.txt is
 * non-empty, its manifest package. It then runs aapt once over the project's resources and the
 * collected ones, writing R sources and a resource package, and finally writes a properties file
 * naming the manifest, that package and the app package. The two lists are the only data carried
 * from unpacking to the aapt command.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step that stands in for the Android Gradle plugin: explodes the AARs that Maven copied into
 * target/aar, puts their classes on the class path, runs Debian's aapt to make R and the resource
 * package, and tells Robolectric where both are.
 */
public class AndroidResources {

    public static void main(String[] args) throws Exception {
        // Every later path derives from this absolute base, so the tool can run from any working
        // directory; a missing argument ends in ArrayIndexOutOfBoundsException.
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Test AARs pass null lists, so their resources are neither rewritten nor handed to aapt;
        // both scopes unpack into the same exploded directory.
        explode(target.resolve("aar/test"), target.resolve("aar/exploded"), target.resolve("test-classes"), null, null);
        explode(target.resolve("aar/main"), target.resolve("aar/exploded"), target.resolve("classes"), resDirs, packages);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path resourceApk = target.resolve("resources.ap_");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m with -J writes R sources into package directories under generated-sources/r, -F
        // writes the compiled resources, and -I links against the framework resources so android:
        // references resolve; the project's own res is the first -S, and each AAR's follows in
        // sorted file order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", rDir.toString(), "-F", resourceApk.toString(), "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // --extra-packages makes aapt also emit an R class in each collected package, joined as
        // for example "a.b:c.d" for two libraries.
        cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString(), "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's output to the build log, and a non-zero exit stops the build
        // before the properties file is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + resourceApk + "\n"
                + "android_custom_package=com.sg.melnovel\n");
    }

    /**
     * Unpacks each .aar in aars into its own directory under exploded and copies its classes.jar
     * and libs jars into classes; when resDirs is non-null it also records the AAR's res directory
     * and R package. A missing aars directory means there is nothing to do.
     */
    private static void explode(Path aars, Path exploded, Path classes, List<String> resDirs, List<String> packages)
            throws IOException {
        if (!Files.isDirectory(aars)) {
            return;
        }
        Pattern packagePattern = Pattern.compile("package=\"([^\"]+)\"");
        try (Stream<Path> list = Files.list(aars)) {
            // Sorting fixes the order of the -S directories and of overwrites in classes, where a
            // later jar replaces earlier entries with the same name.
            for (Path aar : list.sorted().toList()) {
                // For example, core-1.0.aar unpacks to exploded/core-1.0.
                Path dir = exploded.resolve(aar.getFileName().toString().replace(".aar", ""));
                unzip(Files.newInputStream(aar), dir, false);
                try (Stream<Path> jars = Files.walk(dir)) {
                    // A jar directly in the AAR counts only if it is classes.jar, and a deeper jar
                    // counts only when its directory is named libs: libs/x.jar is taken, other.jar
                    // at the top is not.
                    for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")
                            && (p.getParent().equals(dir) ? p.endsWith("classes.jar") : p.getParent().endsWith("libs"))).toList()) {
                        unzip(Files.newInputStream(jar), classes, true);
                    }
                }
                Path res = dir.resolve("res");
                if (resDirs == null || !Files.isDirectory(res)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(res)) {
                    // Rewrites files in values* directories so a self-closing <id name="x"/>
                    // becomes <item type="id" name="x"/>; all other text is written back
                    // unchanged.
                    for (Path xml : files.filter(p -> p.getParent().getFileName().toString().startsWith("values")).toList()) {
                        String text = Files.readString(xml);
                        Files.writeString(xml, text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"));
                    }
                    resDirs.add(res.toString());
                }
                Path rTxt = dir.resolve("R.txt");
                // An empty or missing R.txt lists no resource symbols, so no R class is requested
                // for that library; otherwise the first package="…" in its manifest is used, and a
                // manifest without one adds nothing.
                if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                    Matcher m = packagePattern.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
            }
        }
    }

    private static void unzip(InputStream in, Path to, boolean classesOnly) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                // With classesOnly, META-INF entries are dropped except the services entries, and
                // any module-info.class is skipped.
                if (classesOnly && ((name.startsWith("META-INF/") && !name.startsWith("META-INF/services/"))
                        || name.endsWith("module-info.class"))) {
                    continue;
                }
                Path out = to.resolve(name).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created for each file because a jar need not list its directory
                    // entries first, or at all.
                    Files.createDirectories(out.getParent());
                    // Copies only the current entry's bytes, since the zip stream stops at the
                    // entry boundary; REPLACE_EXISTING lets reruns and duplicate names overwrite.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
