package de.taldeno.config.macros;

import java.util.LinkedList;
import java.util.List;

/**
 * One Entry element of the generated array, with its use-in and suggested-value calls chained onto
 * the constructor call.
 */
public class MEntry {

    // Variables describing the object
    private final String pName;
    private final MEntry mEntry = this;
    private final List<Object> eUseIn = new LinkedList< Object>();
    private final List<Object> eSuggestValue = new LinkedList< Object>();

    /**
     * Constructor. Used to create a new object
     *
     * @param pName
     */
    public MEntry(final String pName) {
        // Check, if variable is not null
        if (pName == null) {
            throw new NullPointerException();
        }
        this.pName = pName;
    }

    /**
     * Create a new child-object of type "use in"
     *
     * @param pTarget
     * @param pDescription
     * @return the new child-object
     */
    public MUseIn newUseIn(final String pTarget, final String pDescription) {

        // Create object
        final MUseIn lUseIn = new MUseIn(pTarget, pDescription);

        // Save object in the list
        eUseIn.add(lUseIn);

        // Return object
        return lUseIn;
    }

    /**
     * Create a new child-object of type "Suggest value"
     *
     * @param pValue
     * @return the new child-object
     */
    public MSuggestValue newSuggestValue(final String pValue) {

        // Create object
        final MSuggestValue lSuggestValue = new MSuggestValue(pValue);

        // Save object in the list
        eSuggestValue.add(lSuggestValue);

        // Return object
        return lSuggestValue;
    }

    String pName() {
        return pName;
    }

    private String rName() {
        return mEntry.pName();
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

        // The name is placed verbatim inside a string literal, so it must not contain quotes,
        // backslashes or line breaks.
        sb.append("\t\t\t\tnew Entry(\"");
        sb.append(rName());
        sb.append("\")");
        sb.append(System.getProperty("line.separator"));

        // All use-in calls are printed before any suggested value, whatever order they were added
        // in.
        for (final Object oUseIn : eUseIn) {
            sb.append(oUseIn.toString());
        }
        for (final Object oSuggestValue : eSuggestValue) {
            sb.append(oSuggestValue.toString());
        }

        // Return object code for generated file
        return sb.toString();
    }
}
