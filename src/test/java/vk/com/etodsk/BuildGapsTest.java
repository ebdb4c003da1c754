/*
 * Compiles every .java file under src/main/java and stubs with the system compiler, then fails
 * unless each compile error names a symbol or package in HIDDEN. The compile task's diagnostics
 * are reduced to errors and matched against SYMBOL. Any error that is unmatched or names an
 * unlisted symbol is kept as "source:line: message", and the test passes only when none are kept.
 */
package vk.com.etodsk;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.junit.Test;

public class BuildGapsTest {
    // The classes that would decode the hidden strings and link the hidden calls (and the cache
    // that only their cipher tables use), and the RegisterCommand helpers whose hidden call sites
    // are missing: the build may fail on these alone.
    private static final Set<String> HIDDEN = Set.of(
            "ReflectionBridge", "TextDecoder", "CharPacker", "Listener$1$CodeCommand", "MemberTable", "CharCodec",
            "EncodedText", "StringCipher", "StringDecoder", "CharKey", "Registry", "ReflectiveInvoker", "Constants",
            "StringHelper", "CharCipher", "StringCodec", "KeyDecoder", "CallSiteBootstrap", "CacheMap", "util.cache",
            "hashFirstReplace", "hashFirstTarget", "hashFirstReplacement", "createAccount", "hashPassword",
            "hashSecondReplace", "hashSecondTarget", "hashSecondReplacement", "boxNumber", "saveAccount",
            "accountStore", "storeManager", "sendToServer");
    /**
     * The first group takes the name from a symbol line, so "symbol: class Registry" gives
     * Registry. The second takes the package from "package util.cache does not exist".
     */
    private static final Pattern SYMBOL = Pattern.compile("symbol:\\s+\\w+\\s+([\\w$]+)|package ([\\w.]+) does not exist");

    @Test
    public void theOnlyBuildErrorsAreTheHiddenDecodersAndCallSites() throws IOException {
        List<File> sources;
        // Try-with-resources closes both walks, and the walk throws if either directory is absent.
        try (Stream<Path> paths = Stream.concat(Files.walk(Paths.get("src/main/java")), Files.walk(Paths.get("stubs")))) {
            sources = paths.filter(path -> path.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        // Locale.ROOT keeps javac's messages in the default wording that SYMBOL expects.
        StandardJavaFileManager files = compiler.getStandardFileManager(diagnostics, Locale.ROOT, null);
        Path out = Files.createTempDirectory("build-gaps");
        // -Xmaxerrs lifts javac's default cap of 100 errors so every error is reported. The
        // boolean from call() is ignored because only the diagnostics decide the result.
        compiler.getTask(null, files, diagnostics,
                List.of("-d", out.toString(), "-cp", System.getProperty("java.class.path"), "-Xmaxerrs", "100000"),
                null, files.getJavaFileObjectsFromFiles(sources)).call();

        List<String> others = new ArrayList<>();
        for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
            if (diagnostic.getKind() != Diagnostic.Kind.ERROR) {
                continue;
            }
            Matcher symbol = SYMBOL.matcher(diagnostic.getMessage(Locale.ROOT));
            // group(1) is null when the package alternative matched. An error with no symbol text,
            // such as a type mismatch, fails find() and is kept.
            if (!symbol.find() || !HIDDEN.contains(symbol.group(1) != null ? symbol.group(1) : symbol.group(2))) {
                others.add(diagnostic.getSource().getName() + ":" + diagnostic.getLineNumber() + ": " + diagnostic.getMessage(Locale.ROOT));
            }
        }
        // Comparing with an empty list puts every kept error into the failure message.
        assertEquals(List.of(), others);
    }
}
