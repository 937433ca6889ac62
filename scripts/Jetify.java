// What a Gradle build's jetifier does for uCrop 2.2.0, the one library here built on the old support
// library: its classes (unzipped into target/classes) are rewritten to name the AndroidX classes.
// usage: java -cp <asm> scripts/Jetify.java <dir of class files>
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v7/app/", "androidx/appcompat/app/",
            "android/support/v7/widget/", "androidx/appcompat/widget/");

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                return name;
            }
        };
        List<Path> classes;
        try (var files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            ClassWriter out = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(out, remapper), 0);
            Files.write(file, out.toByteArray());
        }
    }
}
