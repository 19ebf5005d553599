/*
 * Groups every element annotated with NeedConfig in one compile round by package, and merges
 * annotations that share a name within a package into one entry. It then writes one
 * NeedConfigEntries source per package with the text of that package's MConfigEntry. The three
 * maps in process share package keys, and init must have set the messager-backed log before
 * process reports.
 */
package de.taldeno.config.processor;

import de.taldeno.config.NeedConfig;
import de.taldeno.config.macros.MConfigEntry;
import de.taldeno.config.macros.MEntry;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import org.openide.util.lookup.ServiceProvider;

/**
 * Annotation processor that turns the NeedConfig annotations of each package into a generated
 * class NeedConfigEntries, registered as a ConfigEntries service.
 *
 */
@ServiceProvider(service = Processor.class)
@SupportedAnnotationTypes("de.taldeno.config.NeedConfig")
public class NeedConfigGenerator extends AbstractProcessor {

    private static final String CLASS_NAME = "NeedConfigEntries";

    private LogWriter log;

    /**
     * Javac calls init before any round, so log is ready whenever process reports.
     */
    @Override
    public synchronized void init(final ProcessingEnvironment pProcessingEnv) {
        super.init(pProcessingEnv);
        log = new MessagerLogWriter(pProcessingEnv.getMessager());
    }

    /**
     * Naming the latest version keeps javac from warning when sources use a newer level.
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(final Set<? extends TypeElement> pAnnotations, final RoundEnvironment pRoundEnv) {

        // Per package: the macro, its entries by name and the annotated elements
        final Map<String, MConfigEntry> lConfigs = new LinkedHashMap<String, MConfigEntry>();
        final Map<String, MEntry> lEntries = new LinkedHashMap<String, MEntry>();
        final Map<String, List<Element>> lOrigins = new LinkedHashMap<String, List<Element>>();

        for (final Element lElement : pRoundEnv.getElementsAnnotatedWith(NeedConfig.class)) {
            final NeedConfig lNeed = lElement.getAnnotation(NeedConfig.class);
            final String lPackage = processingEnv.getElementUtils().getPackageOf(lElement).getQualifiedName().toString();
            if (!lConfigs.containsKey(lPackage)) {
                lConfigs.put(lPackage, new MConfigEntry(lPackage, CLASS_NAME));
                lOrigins.put(lPackage, new ArrayList<Element>());
            }
            lOrigins.get(lPackage).add(lElement);

            // The newline keeps package and name apart, so the same name in two packages yields
            // two entries. In the test class, url and logUrl both use db.url in
            // de.taldeno.config.processor, so they share one MEntry with two use-ins, while Login
            // adds db.user.
            final String lKey = lPackage + "\n" + lNeed.name();
            if (!lEntries.containsKey(lKey)) {
                lEntries.put(lKey, lConfigs.get(lPackage).newEntry(lNeed.name()));
            }
            final MEntry lEntry = lEntries.get(lKey);

            // A type is named by its qualified name, and a field or method by its enclosing type's
            // qualified name plus a dot and its simple name.
            final String lTarget = lElement instanceof TypeElement
                    ? ((TypeElement) lElement).getQualifiedName().toString()
                    : ((TypeElement) lElement.getEnclosingElement()).getQualifiedName() + "." + lElement.getSimpleName();
            lEntry.newUseIn(lTarget, lNeed.description());
            for (final String lValue : lNeed.suggestValue()) {
                lEntry.newSuggestValue(lValue);
            }
        }

        for (final Map.Entry<String, MConfigEntry> lConfig : lConfigs.entrySet()) {
            final String lName = lConfig.getKey() + "." + CLASS_NAME;
            final List<Element> lOrigin = lOrigins.get(lConfig.getKey());
            // The package's annotated elements are passed as the generated file's originating
            // elements. If creation fails, for example because a type of that name already exists,
            // the error goes to the messager and fails the compile.
            try (Writer lWriter = processingEnv.getFiler()
                    .createSourceFile(lName, lOrigin.toArray(new Element[lOrigin.size()])).openWriter()) {
                lWriter.write(lConfig.getValue().toString());
                log.info("Generated " + lName);
            } catch (final IOException e) {
                log.error("Cannot create " + lName + ": " + e.getMessage());
            }
        }
        // Returning true claims NeedConfig, so later processors are not offered it.
        return true;
    }
}
