package de.taldeno.config.processor;

/**
 * Interface to log (debug/info/...) from the processor
 *
 */
public interface LogWriter {
    
    /**
     * Message with level error
     * @param pMessage the message
     */
    public void error( final CharSequence pMessage );
    
    /**
     * Message with level warning
     * @param pMessage the message
     */
    public void warn( final CharSequence pMessage );

    /**
     * Message with level info
     * @param pMessage the message
     */
    public void info( final CharSequence pMessage );
    
    /**
     * Message with level debug
     * @param pMessage the message
     */
    public void debug( final CharSequence pMessage );
}
