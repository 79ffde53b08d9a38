import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Does what Gradle's Jetifier does: every AAR/JAR in the given folder that still refers to the
 * old support library (android.support.*) is rewritten, in place, to use AndroidX.
 * AndroidX's own archives are left alone. Usage: java -cp JETIFIER_CLASSPATH Jetify.java DIR
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false /* reversed */, false /* rewritingSupportLib */, true /* useFallbackIfTypeIsMissing */,
                false /* allowAmbiguousPackages */, false /* stripSignatures */, null /* dataBindingVersion */);
        File[] files = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar") || n.endsWith(".jar"));
        if (files == null) return;
        for (File in : files) {
            int[] found = new int[2]; // [0]: defines androidx/ or android/support/ classes, [1]: refers to android.support
            try (InputStream is = Files.newInputStream(in.toPath())) {
                scan(new ZipInputStream(is), found);
            }
            if (found[0] != 0 || found[1] == 0) continue;
            File out = new File(in.getParentFile(), in.getName() + ".jetified");
            processor.transform2(Set.of(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + in.getName());
        }
    }

    private static void scan(ZipInputStream zip, int[] found) throws Exception {
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String name = e.getName();
            if (name.endsWith(".jar")) {
                scan(new ZipInputStream(zip), found); // classes.jar / libs/*.jar inside an AAR
            } else if (name.endsWith(".class")) {
                if (name.startsWith("androidx/") || name.startsWith("android/support/")) found[0] = 1;
                if (new String(zip.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) found[1] = 1;
            } else if (name.endsWith(".xml") && new String(zip.readAllBytes(), StandardCharsets.ISO_8859_1)
                    .matches("(?s).*<android\\.support\\.(v\\d+|design)\\..*")) {
                found[1] = 1;
            }
        }
    }
}
