/*
 * Tests the processor in two ways. The first test reads, through ServiceLoader, the entries
 * generated from this class's own annotations at test-compile. The second compiles two in-memory
 * sources with javac and expects failure because the generated class name is already taken.
 */
package de.taldeno.config.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.taldeno.config.ConfigEntries;
import de.taldeno.config.NeedConfig;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;
import org.junit.Test;

/**
 * The processor as javac runs it: on this class at test-compile, and on sources compiled here.
 */
public class NeedConfigGeneratorTest {

    /**
     * With logUrl, two elements use the same name, which must end up as one entry.
     */
    @NeedConfig(name = "db.url", description = "opens the connection", suggestValue = {"jdbc:h2:mem:"})
    private String url;

    @NeedConfig(name = "db.url", description = "shown in the log")
    void logUrl() {
    }

    @NeedConfig(name = "db.user", description = "login")
    static class Login {
    }

    @Test
    public void generatedEntriesAreFoundAsServices() {
        final Map<String, ConfigEntries.Entry> lEntries = new HashMap<String, ConfigEntries.Entry>();
        int lCount = 0;
        for (final ConfigEntries lConfig : ServiceLoader.load(ConfigEntries.class)) {
            for (final ConfigEntries.Entry lEntry : lConfig.getEntry()) {
                lEntries.put(lEntry.getName(), lEntry);
                lCount++;
            }
        }
        // The assertion fails if any other generated entries are on the test class path.
        assertEquals(new HashSet<String>(Arrays.asList("db.url", "db.user")), lEntries.keySet());
        // Two entries for three annotations shows that the db.url uses were merged.
        assertEquals(2, lCount);

        // Map equality ignores order, so only targets and descriptions are compared.
        final Map<String, String> lUrlUse = new LinkedHashMap<String, String>();
        lUrlUse.put(NeedConfigGeneratorTest.class.getName() + ".url", "opens the connection");
        lUrlUse.put(NeedConfigGeneratorTest.class.getName() + ".logUrl", "shown in the log");
        assertEquals(lUrlUse, lEntries.get("db.url").getUseIn());
        assertEquals(Arrays.asList("jdbc:h2:mem:"), lEntries.get("db.url").getSuggestValue());
        // Nested types are named with dots, which matches the canonical name plus .Login, not
        // getName with its dollar sign.
        assertEquals(NeedConfigGeneratorTest.class.getCanonicalName() + ".Login",
                lEntries.get("db.user").getUseIn().keySet().iterator().next());
    }

    private static JavaFileObject source(final String pName, final String pCode) {
        return new SimpleJavaFileObject(URI.create("string:///" + pName + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(final boolean pIgnoreEncodingErrors) {
                return pCode;
            }
        };
    }

    @Test
    public void existingClassNeedConfigEntriesFailsTheCompile() throws Exception {
        final JavaCompiler lCompiler = ToolProvider.getSystemJavaCompiler();
        final DiagnosticCollector<JavaFileObject> lDiagnostics = new DiagnosticCollector<JavaFileObject>();
        // The current class path lets javac resolve NeedConfig and find the processor. Output goes
        // to a fresh temporary folder.
        final boolean lCompiled = lCompiler.getTask(null, null, lDiagnostics,
                Arrays.asList("-d", Files.createTempDirectory("needconfig").toString(),
                        "-classpath", System.getProperty("java.class.path")),
                null,
                Arrays.asList(source("p/NeedConfigEntries", "package p; class NeedConfigEntries {}"),
                        source("p/A", "package p; @de.taldeno.config.NeedConfig(name = \"n\", description = \"d\") class A {}")))
                .call();

        // p.NeedConfigEntries is already an input, so creating the class for A's package fails and
        // the processor reports an error.
        assertFalse(lCompiled);
        boolean lReported = false;
        for (final Diagnostic<? extends JavaFileObject> lDiagnostic : lDiagnostics.getDiagnostics()) {
            // One error diagnostic with the processor's prefix is enough. The exception text after
            // it is not checked.
            lReported |= lDiagnostic.getKind() == Diagnostic.Kind.ERROR
                    && lDiagnostic.getMessage(null).startsWith("Cannot create p.NeedConfigEntries: ");
        }
        assertTrue(lDiagnostics.getDiagnostics().toString(), lReported);
    }
}
