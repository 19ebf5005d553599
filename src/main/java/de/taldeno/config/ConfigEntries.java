package de.taldeno.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Service implemented by every class that the processor generates: it lists the configuration
 * entries that the code of one package needs.
 *
 */
public interface ConfigEntries {

    /**
     *
     * @return the entries, one per distinct name
     */
    Entry[] getEntry();

    /**
     * One configuration entry: its name, where it is used and which values are suggested.
     */
    final class Entry {

        private final String name;
        private final Map<String, String> useIn = new LinkedHashMap<String, String>();
        private final List<String> suggestValue = new ArrayList<String>();

        /**
         * Constructor. Used to create a new entry
         *
         * @param pName name of the entry
         */
        public Entry(final String pName) {
            this.name = pName;
        }

        /**
         * Adds a place where this entry is used
         *
         * @param pTarget the element that uses the entry
         * @param pDescription what the element uses it for
         * @return this entry
         */
        public Entry addUseIn(final String pTarget, final String pDescription) {
            useIn.put(pTarget, pDescription);
            return this;
        }

        /**
         * Adds a suggested value
         *
         * @param pValue the value
         * @return this entry
         */
        public Entry addSuggestValue(final String pValue) {
            suggestValue.add(pValue);
            return this;
        }

        /**
         *
         * @return name of the entry
         */
        public String getName() {
            return name;
        }

        /**
         *
         * @return target to description, in the order added
         */
        public Map<String, String> getUseIn() {
            return Collections.unmodifiableMap(useIn);
        }

        /**
         *
         * @return suggested values, in the order added
         */
        public List<String> getSuggestValue() {
            return Collections.unmodifiableList(suggestValue);
        }
    }
}
