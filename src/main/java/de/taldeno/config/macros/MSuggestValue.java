package de.taldeno.config.macros;

/**
 * The constructor is package-private, so code outside this package gets instances only through
 * MEntry.newSuggestValue.
 */
public class MSuggestValue {

    // Variables describing the object
    private final String pValue;
    private final MSuggestValue mSuggestValue = this;

    /**
     * Constructor. Used to create a new object
     *
     * @param pValue
     */
    MSuggestValue(final String pValue) {
        // Check, if variable is not null
        if (pValue == null) {
            throw new NullPointerException();
        }
        this.pValue = pValue;
    }

    String pValue() {
        return pValue;
    }

    private String rValue() {
        return mSuggestValue.pValue();
    }

    /**
     * Outputs the macro-object as text for the generated java file
     *
     * @return Text representation of the object
     */
    @Override
    public String toString() {

        // StringBuilder to append the macro-object
        final StringBuilder sb = new StringBuilder();

        // The value goes verbatim into a string literal, so it must not contain quotes,
        // backslashes or line breaks.
        sb.append("\t\t\t\t\t.addSuggestValue(\"");
        sb.append(rValue());
        sb.append("\")");
        sb.append(System.getProperty("line.separator"));

        // Return object code for generated file
        return sb.toString();
    }
}
