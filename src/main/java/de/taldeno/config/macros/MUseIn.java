package de.taldeno.config.macros;

/**
 * The constructor is package-private. MEntry.newUseIn adds an instance to its list only after both
 * null checks pass.
 */
public class MUseIn {

    // Variables describing the object
    private final String pTarget;
    private final String pDescription;
    private final MUseIn mUseIn = this;

    /**
     * Constructor. Used to create a new object
     *
     * @param pTarget
     * @param pDescription
     */
    MUseIn(final String pTarget, final String pDescription) {
        // Check, if variable is not null
        if (pTarget == null) {
            // The target is checked first, so a null target throws before the description is
            // looked at.
            throw new NullPointerException();
        }
        this.pTarget = pTarget;
        // Check, if variable is not null
        if (pDescription == null) {
            throw new NullPointerException();
        }
        this.pDescription = pDescription;
    }

    /**
     *
     * @return target of use in
     */
    String pTarget() {
        return pTarget;
    }

    String pDescription() {
        return pDescription;
    }

    /**
     *
     * @return target of use in
     */
    private String rTarget() {
        return mUseIn.pTarget();
    }

    private String rDescription() {
        return mUseIn.pDescription();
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

        // Both strings go verbatim into string literals, so neither may contain quotes,
        // backslashes or line breaks.
        sb.append("\t\t\t\t\t.addUseIn( \"");
        sb.append(rTarget());
        sb.append("\", \"");
        sb.append(rDescription());
        sb.append("\" )");
        sb.append(System.getProperty("line.separator"));

        // Return object code for generated file
        return sb.toString();
    }
}
