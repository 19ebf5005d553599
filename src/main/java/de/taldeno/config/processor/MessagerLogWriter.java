package de.taldeno.config.processor;

import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

/**
 * LogWriter that reports through javac's Messager
 *
 */
public class MessagerLogWriter implements LogWriter {

    private final Messager messager;

    /**
     * Constructor. Used to create a new object
     *
     * @param pMessager the processing environment's messager
     */
    public MessagerLogWriter(final Messager pMessager) {
        this.messager = pMessager;
    }

    @Override
    public void error(final CharSequence pMessage) {
        messager.printMessage(Diagnostic.Kind.ERROR, pMessage);
    }

    @Override
    public void warn(final CharSequence pMessage) {
        messager.printMessage(Diagnostic.Kind.WARNING, pMessage);
    }

    @Override
    public void info(final CharSequence pMessage) {
        messager.printMessage(Diagnostic.Kind.NOTE, pMessage);
    }

    @Override
    public void debug(final CharSequence pMessage) {
        messager.printMessage(Diagnostic.Kind.OTHER, pMessage);
    }
}
