package de.taldeno.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares that the annotated element needs a configuration entry. Read at compile time by
 * de.taldeno.config.processor.NeedConfigGenerator.
 *
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface NeedConfig {

    /**
     *
     * @return name of the entry
     */
    String name();

    /**
     *
     * @return what the annotated element uses the entry for
     */
    String description();

    /**
     *
     * @return suggested values
     */
    String[] suggestValue() default {};
}
